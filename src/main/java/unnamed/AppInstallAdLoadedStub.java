/*
 * Receives the app-install-ad-loaded callback over Android Binder IPC. asAdLoadedListener turns a
 * raw IBinder into a listener, using the local object when it lives in this process and a proxy
 * otherwise. dispatchTransaction unpacks incoming call code 1, resolves the ad binder the same way
 * and hands it to the abstract onAppInstallAdLoaded.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppInstallAdLoadedStub extends BinderBase implements IOnAppInstallAdLoadedListener {

    public AppInstallAdLoadedStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    /**
     * Returns null for a null binder, so callers must null-check the result.
     */
    public static IOnAppInstallAdLoadedListener asAdLoadedListener(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
        if (queryLocalInterface instanceof IOnAppInstallAdLoadedListener) {
            return (IOnAppInstallAdLoadedListener) queryLocalInterface;
        }
        return new AppInstallAdLoadedListenerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        INativeAppInstallAd ad;
        // Any other transaction code is reported as unhandled by returning false.
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder becomes a null ad, so onAppInstallAdLoaded must accept null.
        if (readStrongBinder == null) {
            ad = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
            if (queryLocalInterface instanceof INativeAppInstallAd) {
                ad = (INativeAppInstallAd) queryLocalInterface;
            } else {
                ad = new NativeAppInstallAdProxy(readStrongBinder);
            }
        }
        onAppInstallAdLoaded(ad);
        reply.writeNoException();
        return true;
    }
}
