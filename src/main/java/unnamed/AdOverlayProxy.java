/*
 * Wraps a remote overlay binder under its descriptor and adds no calls of its own.
 */
package unnamed;

import android.os.IBinder;

public final class AdOverlayProxy extends BinderProxyBase implements AdOverlay {
    public AdOverlayProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }
}
