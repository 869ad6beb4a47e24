/*
 * Holds only a Parcelable creator, which ParcelReader.skippingCreator builds from the no-argument
 * constructor and an array factory.
 */
package unnamed;

import android.os.Parcelable;

/** How a connection to Play services ended (gms ConnectionResult); none of its fields is read here. */
public final class ConnectionOutcome {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR =
            ParcelReader.skippingCreator(ConnectionOutcome::new, ConnectionOutcome[]::new);
}
