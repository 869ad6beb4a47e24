/*
 * One binder call sends an event, the caller's context passed as an opaque handle.
 */
package unnamed;

import android.os.IInterface;

/** The ads measurement service across the binder (IMeasurementManager). */
public interface MeasurementManager extends IInterface {
    void sendEvent(ObjectWrapper context, MeasurementParams params);
}
