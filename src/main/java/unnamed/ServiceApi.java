/*
 * Groups the client marker interface and the builder base; the class itself cannot be
 * instantiated, since its only constructor is private.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** A Play services API (gms Api): how its client is built. */
public final class ServiceApi {
    private ServiceApi() {
    }

    /** The client of one API, connected to Play services. */
    public interface ServiceClient {
    }

    /** Builds an API's client; a builder that cannot build one throws. */
    public abstract static class ClientBuilder {
        public ServiceClient buildClient(Context context, Looper looper, ClientConfig config, Object options,
                ConnectedCallback connectedCallback, ConnectionFailedCallback failedCallback) {
            // Subclasses override buildClient; this base version throws
            // UnsupportedOperationException on every call.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
