/*
 * Builds the service client, passing the context, looper, settings and callbacks straight through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ServiceApi.ClientBuilder {
  @Override
  public final ServiceApi.ServiceClient buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectedCallback connectedCallbacks, ConnectionFailedCallback connectionFailedListener) {
    // Null options become ClientOptions.DEFAULT; any other value must be a ClientOptions, or the
    // cast throws ClassCastException.
    return new ServiceClientImpl(context, looper, true, clientSettings, options == null ? ClientOptions.DEFAULT : (ClientOptions)options, connectedCallbacks, connectionFailedListener);
  }
}
