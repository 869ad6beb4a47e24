/*
 * Only ever read from a parcel: its creator comes from ParcelReader.skippingCreator, and the class
 * has no write method.
 */
package unnamed;

import android.os.Parcelable;

/** The result of an account authorisation; none of its fields is read here. */
public final class AuthResultData {
    public static final Parcelable.Creator<AuthResultData> CREATOR =
            ParcelReader.skippingCreator(AuthResultData::new, AuthResultData[]::new);
}
