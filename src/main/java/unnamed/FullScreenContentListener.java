package unnamed;

import android.os.IInterface;

/** Told of a full-screen ad's showing across the binder (IFullScreenContentCallback). */
public interface FullScreenContentListener extends IInterface {
}
