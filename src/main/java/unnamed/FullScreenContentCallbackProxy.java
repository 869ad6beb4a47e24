/*
 * Binder proxy for full-screen content callbacks: hands the IBinder and its interface descriptor
 * string to the proxy base.
 */
package unnamed;

import android.os.IBinder;

public final class FullScreenContentCallbackProxy extends BinderProxyBase implements FullScreenContentListener {
    public FullScreenContentCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }
}
