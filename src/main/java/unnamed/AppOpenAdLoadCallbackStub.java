/*
 * Receiving side of a binder interface for app-open ad load callbacks. Incoming transactions are
 * decoded by code and forwarded to the abstract callback methods: code 1 carries an ad binder,
 * code 2 an int status, and code 3 a typed AdConfigParcel. asInterface does the reverse and turns
 * a raw IBinder into that callback interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdLoadCallbackStub extends BinderBase implements AppOpenAdLoadCallback {

    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    public static AppOpenAdLoadCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process yields its local object directly; otherwise calls are
        // wrapped in a proxy that marshals them across the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        return queryLocalInterface instanceof AppOpenAdLoadCallback ? (AppOpenAdLoadCallback) queryLocalInterface : new AppOpenAdLoadCallbackProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(
            int code, Parcel parcel, Parcel reply, int flags) {
        // Any code other than 1, 2 or 3 returns false and writes nothing to the reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                onAdConfigParcel(ParcelHelper.readTyped(parcel, AdConfigParcel.CREATOR));
            } else {
                onAdLoadStatus(parcel.readInt());
            }
        } else {
            AppOpenAdBinder appOpenAdBinder;
            // A null binder reaches onAdLoaded as a null ad rather than being wrapped, so
            // implementations must accept null there.
            IBinder iBinder = parcel.readStrongBinder();
            if (iBinder == null) {
                appOpenAdBinder = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                appOpenAdBinder = queryLocalInterface instanceof AppOpenAdBinder ? (AppOpenAdBinder) queryLocalInterface : new AppOpenAdProxy(iBinder);
            }
            onAdLoaded(appOpenAdBinder);
        }
        // Only the three handled codes reach this point, and they mark the call as completed
        // without an exception for the caller reading the reply.
        reply.writeNoException();
        return true;
    }
}
