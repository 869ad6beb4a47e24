package unnamed;

import android.os.IInterface;

/** Told across the binder that a unified native ad loaded. */
public interface UnifiedNativeAdLoadedCallback extends IInterface {
}
