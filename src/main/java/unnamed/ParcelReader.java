/*
 * Parses the field-header form. Each header int holds a field id in its low 16 bits, and in its
 * high 16 bits either the size or, when those bits are all ones, a mark that the size follows as a
 * separate int. readObjectEnd checks the object header and returns where the object ends; callers
 * then read one header per field, read or skip that field, and call checkEnd to confirm they
 * stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/** Reads what ParcelWriter wrote. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads an object header; returns the position where the object ends. */
    public static int readObjectEnd(Parcel parcel) {
        int header = readFieldHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Rejects a wrong id, a negative size, or a size that runs past the parcel's data, so the
        // end returned lies within the data.
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER || size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalArgumentException("Bad object header at " + start);
        }
        return start + size;
    }

    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // Example: header 0x00040002 gives id 2.
        return header & 0xFFFF;
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A size of 0 means null; either way, the position then moves to the field's end, whatever
        // readString consumed.
        String value = size == 0 ? null : parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        T value = size == 0 ? null : creator.createFromParcel(parcel);
        // Jumping to start + size keeps the reader lined up with the next header, even when the
        // creator reads less than the field holds.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // The value is passed over by its size alone, so an unknown field needs no decoding.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkEnd(Parcel parcel, int end) {
        // A position short of end or past it means the fields did not fill the object exactly.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /** A creator for an object whose fields nothing here reads: it skips them. */
    public static <T> Parcelable.Creator<T> skippingCreator(Supplier<T> create, IntFunction<T[]> newArray) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                // Jumps straight past the whole object, so create builds a fresh instance without
                // reading any parcel data.
                parcel.setDataPosition(readObjectEnd(parcel));
                return create.get();
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }

    private static int readSize(Parcel parcel, int header) {
        // Example: header 0x00040002 gives size 4 with no further read, while header 0xFFFF0002
        // takes the size from the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }
}
