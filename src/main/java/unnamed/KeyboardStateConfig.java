package unnamed;

/** How a keyboard switcher moves between its keyboards. */
public final class KeyboardStateConfig {
    public static final KeyboardStateConfig DEFAULT = new KeyboardStateConfig(300, true);

    private final int doubleTapShiftTimeout;
    private final boolean returnsToAlphabetAfterSpace;

    /**
     * @param doubleTapShiftTimeout milliseconds within which a second shift locks the capitals
     * @param returnsToAlphabetAfterSpace a space or enter typed on the symbols goes back to the letters
     */
    public KeyboardStateConfig(int doubleTapShiftTimeout, boolean returnsToAlphabetAfterSpace) {
        this.doubleTapShiftTimeout = doubleTapShiftTimeout;
        this.returnsToAlphabetAfterSpace = returnsToAlphabetAfterSpace;
    }

    public int getDoubleTapShiftTimeout() {
        return doubleTapShiftTimeout;
    }

    public boolean returnsToAlphabetAfterSpace() {
        return returnsToAlphabetAfterSpace;
    }
}
