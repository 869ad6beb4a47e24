/*
 * Wraps a remote app-open ad binder under its descriptor and adds no calls.
 */
package unnamed;

import android.os.IBinder;

public final class AppOpenAdProxy extends BinderProxyBase implements AppOpenAdBinder {
    public AppOpenAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }
}
