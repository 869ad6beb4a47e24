/*
 * Wraps an IBinder as an AdLoadCallback, handing the base class the interface descriptor string
 * below.
 */
package unnamed;

import android.os.IBinder;

public final class AdLoadCallbackProxy extends BinderProxyBase implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }
}
