/*
 * Immutable option for a keyboard switcher. DEFAULT returns to the letters after space or enter on
 * the symbols, and KeyboardStateHandler reads it through its holder's config.
 */
package unnamed;

/** How a keyboard switcher moves between its keyboards. */
public final class KeyboardStateConfig {
    public static final KeyboardStateConfig DEFAULT = new KeyboardStateConfig(true);

    private final boolean returnsToAlphabetAfterSpace;

    /** @param returnsToAlphabetAfterSpace a space or enter typed on the symbols goes back to the letters */
    public KeyboardStateConfig(boolean returnsToAlphabetAfterSpace) {
        this.returnsToAlphabetAfterSpace = returnsToAlphabetAfterSpace;
    }

    public boolean returnsToAlphabetAfterSpace() {
        return returnsToAlphabetAfterSpace;
    }
}
