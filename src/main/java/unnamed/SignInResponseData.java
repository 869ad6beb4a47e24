/*
 * CREATOR makes each instance with the no-argument constructor through
 * ParcelReader.skippingCreator; the class keeps no parcel fields.
 */
package unnamed;

import android.os.Parcelable;

/** The sign-in service's answer; none of its fields is read here. */
public final class SignInResponseData {
    public static final Parcelable.Creator<SignInResponseData> CREATOR =
            ParcelReader.skippingCreator(SignInResponseData::new, SignInResponseData[]::new);
}
