/*
 * Tells a remote listener that an app-install ad has loaded. ParcelHelper writes the ad's
 * interface into the parcel, which then goes out as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppInstallAdLoadedListenerProxy extends BinderProxyBase implements IOnAppInstallAdLoadedListener {
    public AppInstallAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    @Override
    public void onAppInstallAdLoaded(INativeAppInstallAd ad) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, ad);
        transact(1, parcel);
    }
}
