package unnamed;

import android.os.IInterface;

/** Told across the binder that a custom-template ad loaded. */
public interface CustomAdLoadedCallback extends IInterface {
}
