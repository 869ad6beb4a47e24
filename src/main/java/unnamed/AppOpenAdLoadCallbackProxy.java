/*
 * Sends each app-open load callback to a remote binder, with one transaction code per method: 1
 * for the ad, 2 for the status and 3 for the configuration.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppOpenAdLoadCallbackProxy extends BinderProxyBase implements AppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public void onAdLoaded(AppOpenAdBinder ad) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, ad);
        transact(1, parcel);
    }

    @Override
    public void onAdLoadStatus(int status) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(status);
        transact(2, parcel);
    }

    @Override
    public void onAdConfigParcel(AdConfigParcel config) {
        Parcel parcel = obtainParcel();
        // Written as a Parcelable; AdConfigParcel's own writeToParcel puts no fields between begin
        // and finish.
        ParcelHelper.writeParcelable(parcel, config);
        transact(3, parcel);
    }
}
