package unnamed;

import android.os.IInterface;

/** Controls a loaded ad's video across the binder. */
public interface VideoControllerBinder extends IInterface {
}
