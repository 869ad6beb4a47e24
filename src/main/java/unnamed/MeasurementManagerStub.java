/*
 * Binder stub base for a measurement manager interface. asInterface returns null for a null
 * binder, the in-process implementation when the binder has one, and otherwise a
 * MeasurementManagerProxy around the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MeasurementManagerStub extends BinderBase implements MeasurementManager {
    public static MeasurementManager asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
        if (queryLocalInterface instanceof MeasurementManager) {
            return (MeasurementManager) queryLocalInterface;
        }
        return new MeasurementManagerProxy(iBinder);
    }

    protected MeasurementManagerStub() {
        // The base receives null here, while asInterface looks the interface up by its full
        // descriptor string.
        super(null);
    }
}
