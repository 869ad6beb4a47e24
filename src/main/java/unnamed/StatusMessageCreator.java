/*
 * Parcelable creator that walks the fields of a parcelled object up to its end position and
 * matches each field by its id. Ids 1 and 2 fill the two ints, 3 the string and 4 the long. A
 * field absent from the parcel keeps its default of 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the fields of a DataRecord from a parcel.
 */
public final class StatusMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String text = null;
        long longValue = 0L;
        int firstInt = 0;
        int secondInt = 0;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their header, so parcels that carry extra fields
                    // can still be read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at the recorded end before the record is built.
        ParcelReader.checkEnd(parcel, end);
        return new DataRecord(firstInt, secondInt, text, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements are typed as DataRecord, matching what createFromParcel returns.
        return new DataRecord[size];
    }
}
