/*
 * Client proxy over an IBinder for a measurement-manager interface descriptor; sendEvent writes
 * the wrapped object, then the params, into a parcel from obtainParcel and sends it with
 * transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MeasurementManagerProxy extends BinderProxyBase implements MeasurementManager {
    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void sendEvent(ObjectWrapper objectWrapper, MeasurementParams params) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        ParcelHelper.writeParcelable(parcel, params);
        transact(2, parcel);
    }
}
