/*
 * Provides one shared DEFAULT instance that carries no extra requests.
 */
package unnamed;

/** The sign-in client's options (gms SignInOptions); the default asks for nothing more. */
public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();
}
