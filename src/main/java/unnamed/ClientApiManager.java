/*
 * Holds an optional factory for making the ads client in this process, and logs when that local
 * path is used.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Reaches the ads client, remote or made in this process. */
public final class ClientApiManager {
    public LocalFactory localFactory;

    public interface LocalFactory {
        Object create(Context context, AdRequestConfig request);
    }

    /**
     * This is static access to the field. It returns null until something sets localFactory.
     */
    public static LocalFactory getLocalFactory(ClientApiManager manager) {
        return manager.localFactory;
    }

    /** Notes that an ad of this kind is made locally because the remote client is missing. */
    public static void recordFallback(Context context, String kind) {
        Log.i("Ads", "Using local client for " + kind);
    }
}
