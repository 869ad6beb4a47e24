/*
 * Base for the local end of an impression-URL update callback: it hands the interface descriptor
 * to BinderBase, and subclasses handle success with a URI list or failure with a message.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/** The local side of the binder interface impression-URL updates report to (IUpdateImpressionUrlsCallback). */
public abstract class UpdateImpressionUrlsCallbackBinder extends BinderBase {
    public UpdateImpressionUrlsCallbackBinder() {
        // The descriptor must equal the one the remote side uses, or its calls will not match this
        // interface.
        super("com.google.android.gms.ads.internal.signals.IUpdateImpressionUrlsCallback");
    }

    /** The updated URLs. */
    public abstract void onSuccess(List<Uri> uris);

    /** The update failed with this message. */
    public abstract void onFailure(String message);
}
