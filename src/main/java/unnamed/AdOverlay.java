package unnamed;

import android.os.IInterface;

/** A full-screen ad overlay across the binder (IAdOverlay). */
public interface AdOverlay extends IInterface {
}
