/*
 * Supplies describeContents as 0, so subclasses need only Parcelable's writing methods.
 */
package unnamed;

import android.os.Parcelable;

/** Base of the values written in the safe-parcel form; they hold no file descriptors. */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
