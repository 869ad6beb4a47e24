package unnamed;

import android.os.IInterface;

/** Told of an ad load across the binder (IAdLoadCallback); nothing here calls it. */
public interface AdLoadCallback extends IInterface {
}
