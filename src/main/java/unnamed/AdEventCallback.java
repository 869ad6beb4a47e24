package unnamed;

import android.os.IInterface;

/** The listener an ad loader reports ad events to, as the binder carries it. */
public interface AdEventCallback extends IInterface {
}
