/*
 * Static helpers for a flat parcel form: booleans travel as ints, and nullable parcelables as a 0
 * or 1 flag followed by the value. The reader must make the same calls, in the same order, as the
 * writer.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** How the binder proxies and stubs put values into a parcel and read them back. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** A presence flag, then the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }

    /** Reads what writeParcelable wrote; null when the flag says none. */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // The creator reads right after the flag, so it must consume exactly what writeToParcel
        // wrote, or later reads go out of step.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
