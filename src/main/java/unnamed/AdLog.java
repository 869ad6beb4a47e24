/*
 * Static logging under the one tag Ads: exceptions go out as warnings and failures as errors, each
 * with its stack trace.
 */
package unnamed;

import android.util.Log;

/** The ads code's log. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void reportException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void reportFailure(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
