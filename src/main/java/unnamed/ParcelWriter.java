/*
 * begin writes an object header with a size of 0 and returns the data position, each write adds a
 * field header and value, and finish seeks back to fill in the real size. Every field's id and
 * size must come out exactly as ParcelReader expects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes Play services' safe-parcel form: an object header, then each field as an id and size
 * header followed by its value, so that a reader can skip fields it does not know.
 */
public final class ParcelWriter {
    /** The id of an object header. */
    static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {
    }

    /** Opens an object; returns the position that finish needs. */
    public static int begin(Parcel parcel) {
        // An object is framed just like a nested field, under the id OBJECT_HEADER.
        return beginField(parcel, OBJECT_HEADER);
    }

    /** Closes the object opened at start by writing its size. */
    public static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the 4 bytes just before start, which beginField wrote last.
        parcel.setDataPosition(start - 4);
        // Example: with start 8 and end 40, size 32 is written at position 4.
        parcel.writeInt(end - start);
        // Restores the position, so later writes append after the object.
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /** A null value is written as an empty field when writeNull is set, and left out otherwise. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // An empty field is a header with size 0, which ParcelReader reads back as null.
                writeHeader(parcel, id, 0);
            }
            return;
        }
        // A nested parcelable uses the long header form, because its size is known only after it
        // is written.
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        finish(parcel, start);
    }

    private static int beginField(Parcel parcel, int id) {
        // The high 16 bits all set mark that the size follows as its own int, filled in later by
        // finish.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more cannot go in the high 16 bits, and 0xFFFF there would read as
        // the long-form mark, so such sizes take the long form.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // Example: id 2 with size 4 gives the header 0x00040002.
            parcel.writeInt((size << 16) | id);
        }
    }
}
