/*
 * Client builder whose buildClient always throws NoSuchMethodError, so no service client is ever
 * produced through it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class AdapterClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.ServiceClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object o,
                    ConnectedCallback connectionListener, ConnectionFailedCallback failureListener) {
        throw new NoSuchMethodError();
    }
}
