/*
 * A binder callback that is handed the INativeAppInstallAd once it has loaded.
 */
package unnamed;

import android.os.IInterface;

public interface IOnAppInstallAdLoadedListener extends IInterface {
    void onAppInstallAdLoaded(INativeAppInstallAd ad);
}
