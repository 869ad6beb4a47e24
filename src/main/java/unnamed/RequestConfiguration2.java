package unnamed;

import android.os.IInterface;

/** The global ad request configuration as the binder carries it. */
public interface RequestConfiguration2 extends IInterface {
}
