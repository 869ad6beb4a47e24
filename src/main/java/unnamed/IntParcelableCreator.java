/*
 * Reads one header-framed record from a Parcel. It checks the object marker, finds where the
 * record ends, and then walks the field headers. It keeps field 2's int and skips every other
 * field by its size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an {@link IntParcelable} as {@link ParcelWriter} wrote it: the int of field 2; other fields are skipped. */
public final class IntParcelableCreator implements Parcelable.Creator<IntParcelable> {
    @Override
    public IntParcelable createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != ParcelWriter.OBJECT_HEADER) {
            throw new IllegalArgumentException("Not a SafeParcel object: " + Integer.toHexString(header));
        }
        // sizeOf may consume an extra int, so the end is measured from the first field.
        int end = sizeOf(header, parcel) + parcel.dataPosition();
        int value = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = sizeOf(field, parcel);
            if ((field & 0xFFFF) == 2) {
                value = parcel.readInt();
            } else {
                parcel.setDataPosition(parcel.dataPosition() + size);
            }
        }
        // Leaves the parcel exactly at the record's end for the next read. With no field 2, the
        // value stays 0.
        parcel.setDataPosition(end);
        return new IntParcelable(value);
    }

    /** The size in a field's header, or the int after it. */
    private static int sizeOf(int header, Parcel parcel) {
        return header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
    }

    @Override
    public IntParcelable[] newArray(int size) {
        return new IntParcelable[size];
    }
}
