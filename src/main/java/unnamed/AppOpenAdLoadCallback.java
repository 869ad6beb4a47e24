/*
 * Three remote callbacks for one app-open load: the loaded ad, a numeric status, and the ad's
 * configuration.
 */
package unnamed;

import android.os.IInterface;

/** Told across the binder how an app-open ad load went (IAppOpenAdLoadCallback). */
public interface AppOpenAdLoadCallback extends IInterface {
    void onAdLoaded(AppOpenAdBinder ad);

    void onAdLoadStatus(int status);

    void onAdConfigParcel(AdConfigParcel config);
}
