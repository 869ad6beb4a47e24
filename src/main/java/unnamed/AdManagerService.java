/*
 * Binder interface whose one method takes a wrapped object, a string, a request configuration and
 * an int, and returns an IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AdManagerService extends IInterface {
    IBinder createAdManagerBinder(ObjectWrapper wrappedObject, String str, RequestConfiguration2 requestConfiguration, int i);
}
