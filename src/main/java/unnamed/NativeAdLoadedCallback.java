package unnamed;

import android.os.IInterface;

/** Told across the binder that a native ad loaded. */
public interface NativeAdLoadedCallback extends IInterface {
}
