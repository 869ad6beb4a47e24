/*
 * wrap puts any object in a local binder under the wrapper descriptor; the value stays in its
 * public field, so code in the same process reads it back directly.
 */
package unnamed;

import android.os.IInterface;

/**
 * An object handed across a binder interface as an opaque handle (Play services' IObjectWrapper);
 * only the process that wrapped it can unwrap it.
 */
public interface ObjectWrapper extends IInterface {
    static ObjectWrapper wrap(Object value) {
        return new Local(value);
    }

    final class Local extends BinderBase implements ObjectWrapper {
        public final Object value;

        Local(Object value) {
            super("com.google.android.gms.dynamic.IObjectWrapper");
            this.value = value;
        }
    }
}
