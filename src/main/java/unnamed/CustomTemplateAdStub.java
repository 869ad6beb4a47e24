/*
 * Turns an IBinder into an INativeCustomTemplateAd. A null binder gives null, and a binder whose
 * local interface already has that type is returned directly. Any other binder is wrapped in a
 * CustomTemplateAdProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTemplateAdStub extends BinderBase implements INativeCustomTemplateAd {
    /**
     * Cast an {@link android.os.IBinder} to an {@link INativeCustomTemplateAd} interface,
     * generating a proxy if needed.
     */
    public static INativeCustomTemplateAd asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iinterface =
            binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (iinterface instanceof INativeCustomTemplateAd) {
            return (INativeCustomTemplateAd) iinterface;
        }
        return new CustomTemplateAdProxy(binder);
    }

    protected CustomTemplateAdStub() {
        super(null);
    }
}
