/*
 * Gives the platform a Parcelable.Creator that builds instances with the no-argument constructor
 * and arrays with the array constructor, through ParcelReader.skippingCreator.
 */
package unnamed;

import android.os.Parcelable;

/** A device registered for test ads; none of its fields is read here. */
public final class TestDeviceInfo {
    public static final Parcelable.Creator<TestDeviceInfo> CREATOR =
            ParcelReader.skippingCreator(TestDeviceInfo::new, TestDeviceInfo[]::new);
}
