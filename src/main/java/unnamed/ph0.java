package unnamed;

import android.net.Uri;

import java.util.List;

/** The local side of the binder interface impression-URL updates report to (IUpdateImpressionUrlsCallback). */
public abstract class ph0 extends BinderBase {
    public ph0() {
        super("com.google.android.gms.ads.internal.signals.IUpdateImpressionUrlsCallback");
    }

    /** The updated URLs. */
    public abstract void V5(List<Uri> uris);

    /** The update failed with this message. */
    public abstract void c0(String message);
}
