package unnamed;

import android.os.Parcel;

/**
 * Writes and reads SafeParcel fields: each field is an int header (its id in the low 16 bits,
 * its size in the high ones, or 0xFFFF and a size int after it), then its data. The whole object
 * is such a field, with id {@link #OBJECT_HEADER}.
 */
public final class ParcelWriter {
    public static final int OBJECT_HEADER = 0x4F45;

    private ParcelWriter() {
    }

    /** Starts an object; returns where its data starts, for {@link #finish}. */
    public static int begin(Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | OBJECT_HEADER);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /** Ends the object started at {@code start}: its size goes before its data. */
    public static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
