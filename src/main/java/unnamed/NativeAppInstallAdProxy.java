/*
 * A binder proxy for the native app-install ad, bound to that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class NativeAppInstallAdProxy extends BinderProxyBase implements INativeAppInstallAd {
    public NativeAppInstallAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }
}
