/*
 * Parcelable wrapper for a single int, written in the safe-parcel layout as field 2 and read back
 * through IntParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator();
    public final int value;

    public IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finish needs the position that begin returned, so every field write must sit between
        // these two calls.
        int position = ParcelWriter.begin(parcel);
        ParcelWriter.writeInt(parcel, 2, this.value);
        ParcelWriter.finish(parcel, position);
    }
}
