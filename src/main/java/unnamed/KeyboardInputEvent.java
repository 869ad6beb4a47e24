/*
 * Immutable input event built by createSoftwareKeypressEvent. The sign of the code decides whether
 * the event carries a code point or a key code. The flags bitmask records a key repeat, whether
 * the event was consumed, and whether the character may swap with a space typed before it.
 */
package unnamed;

/**
 * One input from a keyboard: a code point typed, or a function key (negative key code). Events
 * can be chained (a composed sequence), read with {@link #getNextEvent()}.
 */
public final class KeyboardInputEvent {
    public static final int NOT_A_CODE_POINT = -1;
    public static final int NOT_A_KEY_CODE = 0;
    /**
     * Each flag owns one bit; flags are combined with | and tested with &.
     */
    private static final int FLAG_CONSUMED = 1;
    private static final int FLAG_SWAP_SPACE = 2;
    private static final int FLAG_REPEAT = 4;

    private final int codePoint;
    private final int keyCode;
    private final int x;
    private final int y;
    private final int flags;
    private final KeyboardInputEvent nextEvent;

    private KeyboardInputEvent(int codePoint, int keyCode, int x, int y, int flags, KeyboardInputEvent nextEvent) {
        this.codePoint = codePoint;
        this.keyCode = keyCode;
        this.x = x;
        this.y = y;
        this.flags = flags;
        this.nextEvent = nextEvent;
    }

    /** A key typed on a soft keyboard: a negative code is a function key, any other a code point. */
    public static KeyboardInputEvent createSoftwareKeypressEvent(int code, int x, int y, boolean isKeyRepeat) {
        int flags = isKeyRepeat ? FLAG_REPEAT : 0;
        // Code -5 gives codePoint -1 and keyCode -5, which is a function key. Code 97 gives
        // codePoint 97, keyCode 0 and the swap-space flag. Only characters get the swap flag,
        // never function keys.
        return code < 0 ? new KeyboardInputEvent(NOT_A_CODE_POINT, code, x, y, flags, null)
                : new KeyboardInputEvent(code, NOT_A_KEY_CODE, x, y, flags | FLAG_SWAP_SPACE, null);
    }

    /** Already handled by whoever produced it; only its text is shown. */
    public boolean isConsumed() {
        return (flags & FLAG_CONSUMED) != 0;
    }

    public boolean isFunctionalKeyEvent() {
        // Both conditions must hold, so an event built from code 0 counts as a character, not a
        // function key.
        return codePoint == NOT_A_CODE_POINT && keyCode != NOT_A_KEY_CODE;
    }

    public KeyboardInputEvent getNextEvent() {
        return nextEvent;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public int getCodePoint() {
        return codePoint;
    }

    public boolean isKeyRepeat() {
        return (flags & FLAG_REPEAT) != 0;
    }

    /** The text the event types, or null for a function key. */
    public CharSequence getTextToCommit() {
        // Character.toChars gives one char or a surrogate pair, so 97 gives "a"; it throws for
        // values that are not valid code points.
        return codePoint == NOT_A_CODE_POINT ? null : new String(Character.toChars(codePoint));
    }

    /** The character may trade places with a space typed just before it (". " after "word "). */
    public boolean isSwapSpaceEvent() {
        return (flags & FLAG_SWAP_SPACE) != 0;
    }
}
