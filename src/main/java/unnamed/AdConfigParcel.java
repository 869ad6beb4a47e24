/*
 * Makes the ad configuration parcelable. Writing calls ParcelWriter.begin and then finish with no
 * fields in between. Reading goes through a creator from ParcelReader.skippingCreator, built from
 * the class's constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The configuration that comes with a loaded app-open ad; none of its fields is read here. */
public final class AdConfigParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AdConfigParcel> CREATOR =
            ParcelReader.skippingCreator(AdConfigParcel::new, AdConfigParcel[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finish(parcel, ParcelWriter.begin(parcel));
    }
}
