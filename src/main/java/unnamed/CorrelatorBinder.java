package unnamed;

import android.os.IInterface;

/** Ties the ad requests of one page view together, across the binder. */
public interface CorrelatorBinder extends IInterface {
}
