/*
 * A ServiceApi.ServiceClient that stores the context, looper, settings flag, config, options and
 * both connection callbacks it is built with. Each is kept in a public final field that is set
 * once in the constructor. It has no methods of its own, so callers read the fields directly.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** The sign-in client; it never connects here, as Play services are not on this device. */
public final class ServiceClientImpl implements ServiceApi.ServiceClient {
    public final Context context;
    public final Looper looper;
    public final boolean requireClientSettings;
    public final ClientConfig config;
    public final ClientOptions options;
    public final ConnectedCallback connectedCallback;
    public final ConnectionFailedCallback failedCallback;

    public ServiceClientImpl(Context context, Looper looper, boolean requireClientSettings, ClientConfig config,
            ClientOptions options, ConnectedCallback connectedCallback, ConnectionFailedCallback failedCallback) {
        this.context = context;
        this.looper = looper;
        this.requireClientSettings = requireClientSettings;
        this.config = config;
        this.options = options;
        this.connectedCallback = connectedCallback;
        this.failedCallback = failedCallback;
    }
}
