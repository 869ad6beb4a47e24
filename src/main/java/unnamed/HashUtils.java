/*
 * Joins three Build strings into one id and reduces that id's hash to a single digit.
 */
package unnamed;

import android.os.Build;

/** The device check digit that a licence's expiry code must match. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Identifies this device build. */
    public static String currentId() {
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
    }

    public static int checkDigit(String id) {
        // floorMod keeps the result in 0..9 even when the hash is negative; for example, a hash of
        // -13 gives 7.
        return Math.floorMod(id.hashCode(), 10);
    }
}
