/*
 * Read-only view of an ad request as the app built it. It covers targeting (birthday, gender,
 * keywords, location, content URLs), test settings and child and under-age treatment flags. It
 * also gives the content-rating cap, extras per network adapter or for mediation, and bookkeeping
 * such as the request agent and id. Only isTestDevice needs a Context, and nothing here changes
 * the request.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.search.SearchAdRequest;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** What the app put into an ad request. */
public interface AdRequestInfo {
    Date getBirthday();

    String getContentUrl();

    int getGender();

    Set<String> getKeywords();

    boolean isTestDevice(Context context);

    Location getLocation();

    Bundle getNetworkExtras(Class<?> adapterClass);

    AdInfo getAdInfo();

    boolean isDesignedForFamilies();

    String getPublisherProvidedId();

    SearchAdRequest getSearchAdRequest();

    boolean isTestMode();

    int getChildDirectedTreatment();

    int getUnderAgeOfConsent();

    String getRequestedContentRating();

    List<String> getTestDeviceIds();

    Bundle getMediationExtras();

    Bundle getPublisherExtras();

    Collection<String> getContentUrls();

    String getRequestAgent();

    int getRequestId();
}
