/*
 * Opens an object header and closes it at once, so the parcel holds an object with no fields.
 */
package unnamed;

import android.os.Parcel;

/** The parameters of a measurement event; it carries none of its own here. */
public final class MeasurementParams extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finish(parcel, ParcelWriter.begin(parcel));
    }
}
