/*
 * The wire form of an ad request: 23 public final fields, each set once by the constructor from
 * the argument of the same name. An instance never changes after creation. Lists, bundles and the
 * location are stored as passed, without copying, and nothing is checked, so a null argument stays
 * null. Compared with AdRequestInfo, it adds a version code, the requesting package, a ping flag
 * and query info. It also holds the birthday as a long and search settings as SearchParams.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/** An ad request's parameters as sent to the ads service. */
public final class AdRequestParams {
    public final int versionCode;
    /**
     * A plain long where AdRequestInfo has a Date; this class stores whatever value it is given,
     * with no conversion.
     */
    public final long birthday;
    public final Bundle networkExtras;
    public final int gender;
    public final List<String> keywords;
    public final boolean isTestDevice;
    public final int tagForChildDirectedTreatment;
    public final boolean isDesignedForFamilies;
    public final String publisherProvidedId;
    public final SearchParams searchParams;
    public final Location location;
    public final String contentUrl;
    public final Bundle mediationExtras;
    public final Bundle publisherExtras;
    public final List<String> contentUrls;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean schedulePingAtStart;
    public final AdQueryInfo queryInfo;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final int requestId;

    /**
     * Arguments come in field order, and several share a type: five ints, five Strings, three
     * Bundles, three Lists and three booleans. So swapping gender and
     * tagForChildDirectedTreatment, or networkExtras and mediationExtras, still compiles but files
     * the values under the wrong fields.
     */
    public AdRequestParams(int versionCode, long birthday, Bundle networkExtras, int gender, List<String> keywords,
            boolean isTestDevice, int tagForChildDirectedTreatment, boolean isDesignedForFamilies,
            String publisherProvidedId, SearchParams searchParams, Location location, String contentUrl,
            Bundle mediationExtras, Bundle publisherExtras, List<String> contentUrls, String requestAgent,
            String requestPackage, boolean schedulePingAtStart, AdQueryInfo queryInfo, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List<String> testDeviceIds, int requestId) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.networkExtras = networkExtras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.publisherProvidedId = publisherProvidedId;
        this.searchParams = searchParams;
        this.location = location;
        this.contentUrl = contentUrl;
        this.mediationExtras = mediationExtras;
        this.publisherExtras = publisherExtras;
        this.contentUrls = contentUrls;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.schedulePingAtStart = schedulePingAtStart;
        this.queryInfo = queryInfo;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.requestId = requestId;
    }
}
