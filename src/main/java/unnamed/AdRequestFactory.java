/*
 * Turns an AdRequestInfo into an AdRequestParams bundle, and buildAdRequest pairs that bundle with
 * an ad unit ID in a PreparedAdRequest. buildRequestConfig reads each field from the info and
 * resolves optional ad query info through QueryInfoCache. It merges the child-directed, under-age
 * and content-rating settings with the global MobileAds RequestConfiguration. When an application
 * context exists, it also takes a caller class name from the current thread's stack trace. It
 * calls QueryInfoCache.ensureInitialized just before that stack lookup.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.search.SearchAdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class AdRequestFactory {
    /**
     * Both methods are static, so this shared instance carries no state.
     */
    public static final AdRequestFactory instance = new AdRequestFactory();

    public static PreparedAdRequest buildAdRequest(Context context, AdRequestInfo adRequestInfo,
                                      String adUnitId) {
        // The params are built first and then wrapped; adUnitId is passed through unchanged.
        AdRequestParams adRequestParams = buildRequestConfig(context, adRequestInfo);
        return new PreparedAdRequest(adRequestParams, adUnitId);
    }

    public static AdRequestParams buildRequestConfig(Context context, AdRequestInfo adRequestInfo) {
        Date birthdayDate = adRequestInfo.getBirthday();
        // A null birthday becomes -1; otherwise the value is milliseconds since the epoch from
        // Date.getTime.
        long birthday = birthdayDate != null ? birthdayDate.getTime() : -1L;

        String contentUrl = adRequestInfo.getContentUrl();

        int gender = adRequestInfo.getGender();

        Set<String> keywordSet = adRequestInfo.getKeywords();
        // An empty keyword set becomes null rather than an empty list. A non-empty set is copied
        // into a list that cannot be modified, so later changes to the info's set do not reach the
        // params.
        List<String> keywords = keywordSet.isEmpty()
                ? null
                : Collections.unmodifiableList(new ArrayList<String>(keywordSet));

        boolean isTestDevice = adRequestInfo.isTestDevice(context);

        Location location = adRequestInfo.getLocation();

        // Only extras stored under the AdMobAdapter class are taken as network extras.
        Bundle networkExtras =
                adRequestInfo.getNetworkExtras(AdMobAdapter.class);

        AdQueryInfo adQueryInfo = null;
        // AdQueryInfo stays null unless the info carries ad info.
        if (adRequestInfo.getAdInfo() != null) {
            String queryInfoString = "";
            // Look up the cached value for the ad info's query info; empty string if none is cached.
            if (QueryInfoCache.getQueryInfoMap().containsKey(adRequestInfo.getAdInfo().getQueryInfo())){
                queryInfoString = (String) QueryInfoCache.getQueryInfoMap().get(adRequestInfo.getAdInfo().getQueryInfo());
            }
            // A cache miss still yields an AdQueryInfo, with the ad string paired with empty
            // query-info text.
            adQueryInfo =
                    new AdQueryInfo(adRequestInfo.getAdInfo().getAdString(),
                            queryInfoString);

        }
        boolean isDesignedForFamilies = adRequestInfo.isDesignedForFamilies();
        String publisherProvidedId = adRequestInfo.getPublisherProvidedId();

        SearchParams searchParams = null;
        SearchAdRequest searchRequest = adRequestInfo.getSearchAdRequest();
        if (searchRequest != null) {
            searchParams = new SearchParams(searchRequest);
        }

        // Determine the request's originating package name
        String requestAgent = null;
        // Without an application context the caller lookup is skipped and requestAgent stays null.
        // This local value is separate from adRequestInfo.getRequestAgent(), and both are passed
        // to the params.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            String contextPackageName = appContext.getPackageName();
            QueryInfoCache.ensureInitialized();
            // The current stack trace and the app's package name go to findCallerClassName, and
            // its result becomes the second request-agent argument.
            requestAgent = StackTraceUtils.findCallerClassName(Thread.currentThread().getStackTrace(),
                    contextPackageName);
        }

        // Test mode is carried into the params as schedulePingAtStart.
        boolean schedulePingAtStart = adRequestInfo.isTestMode();

        RequestConfiguration requestConfiguration =
                MobileAds.getRequestConfiguration();
        // Each tag takes the larger of the per-request and global values: a request value of 0 and
        // a global value of 1 give 1.
        int tagForChildDirectedTreatment = Math.max(adRequestInfo.getChildDirectedTreatment(),
                requestConfiguration.getTagForChildDirectedTreatment());
        int tagForUnderAgeOfConsent = Math.max(adRequestInfo.getUnderAgeOfConsent(),
                requestConfiguration.getTagForUnderAgeOfConsent());

        List<String> contentRatingLevels = Arrays.asList(
                adRequestInfo.getRequestedContentRating(),
                requestConfiguration.getMaxAdContentRating());
        // Picks whichever of the per-request and global ratings sits later in
        // RequestConfiguration.zzadp. A rating not in that list has index -1, so it loses to any
        // listed one.
        String maxAdContentRating = Collections.max(contentRatingLevels,
                (o1, o2) -> RequestConfiguration.zzadp
                        .indexOf(o1) - RequestConfiguration.zzadp.indexOf(o2));

        List<String> testDeviceIds = adRequestInfo.getTestDeviceIds();

        // Arguments must follow the AdRequestParams constructor order. Content URLs are copied
        // into a list that cannot be modified, while test device IDs are passed as returned.
        return new AdRequestParams(8, birthday,
                networkExtras,
                gender, keywords, isTestDevice,
                tagForChildDirectedTreatment, isDesignedForFamilies,
                publisherProvidedId, searchParams, location,
                contentUrl,  adRequestInfo.getMediationExtras(),
                adRequestInfo.getPublisherExtras(), Collections.unmodifiableList(new ArrayList<>(adRequestInfo.getContentUrls())),
                adRequestInfo.getRequestAgent(), requestAgent,schedulePingAtStart, adQueryInfo,
                tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds,
                adRequestInfo.getRequestId());
    }
}
