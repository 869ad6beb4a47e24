/*
 * Wraps a binder as the native custom-template ad interface, with BinderProxyBase identifying
 * calls by that interface's descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class CustomTemplateAdProxy extends BinderProxyBase implements INativeCustomTemplateAd {
    public CustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }
}
