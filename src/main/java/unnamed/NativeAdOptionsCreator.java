/*
 * Rebuilds native ad options from a parcel by reading field headers up to the object's end,
 * keeping ints by id and the video options as a nested parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the fields ParceledNativeAdOptions writes, by their ids 1 to 8. */
public final class NativeAdOptionsCreator implements Parcelable.Creator<ParceledNativeAdOptions> {
    @Override
    public ParceledNativeAdOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Nine slots let ids 1 to 8 index directly; slots 0 and 6 stay unused.
        int[] ints = new int[9];
        ParceledVideoOptions videoOptions = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            if (id == 6) {
                videoOptions = ParcelReader.createParcelable(parcel, header, ParceledVideoOptions.CREATOR);
            } else if (id >= 1 && id <= 8) {
                ints[id] = ParcelReader.readInt(parcel, header);
            } else {
                // Ids outside 1 to 8 are skipped, so fields this reader doesn't know don't break
                // the read.
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Ids 2, 4 and 7 become booleans, non-zero being true; absent fields stay 0 or false,
        // absent video options null.
        return new ParceledNativeAdOptions(ints[1], ints[2] != 0, ints[3], ints[4] != 0, ints[5], videoOptions, ints[7] != 0, ints[8]);
    }

    @Override
    public ParceledNativeAdOptions[] newArray(int size) {
        return new ParceledNativeAdOptions[size];
    }
}
