package unnamed;

import android.os.IInterface;

/** A native ad of a custom template across the binder. */
public interface INativeCustomTemplateAd extends IInterface {
}
