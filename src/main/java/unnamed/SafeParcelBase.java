package unnamed;

import android.os.Parcelable;

/**
 * A Parcelable written as a SafeParcel: a header, then each field under its id (see
 * {@link ParcelWriter}). The local form of the Play services base class.
 */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
