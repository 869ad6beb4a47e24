/*
 * Singleton giving the app's invalid layout id, which is -1, and its layout source, which is the
 * QWERTY one.
 */
package unnamed;

/** The keyboards the app knows. */
public final class KeyboardRegistry {
    public static final KeyboardRegistry INSTANCE = new KeyboardRegistry();

    private KeyboardRegistry() {
    }

    /** The id of no layout set. */
    public int getInvalidId() {
        return -1;
    }

    public KeyboardLayoutSource getLayoutProvider() {
        return KeyboardLayoutSources.QWERTY;
    }
}
