/*
 * Holds the negative codes of the function keys, along with ENTER and SPACE, which equal their
 * characters' code points. It also builds KeyboardKey specs for function and text keys. Both
 * factories fill KeyboardKey's long constructor by position. functionKey gives the key
 * FUNCTION_BACKGROUND, which Key.isFunctional reads to choose the function-key colour.
 */
package unnamed;

/** Codes of the function keys of the keyboards; letters send their code points. */
public final class KeyCodes {
    public static final int SHIFT = -1;
    public static final int CAPS_LOCK = -2;
    public static final int SWITCH_ALPHA_SYMBOL = -3;
    public static final int DELETE = -5;
    /** The close key: the system keyboard hides (KeyboardServiceBase.onCloseKeyboard), the card goes away. */
    public static final int DISMISS = -10;
    /** Between the letters and the abc keyboard (the layout's other letters). */
    public static final int SWITCH_ABC = -11;
    /** The page keyboards' mode key: symbols and back (PageKeyboardController). */
    public static final int MODE_CHANGE = -2;
    /** The abc page's rank among the page keyboards' pages (KeyboardLayoutProvider.buildKeyboardPages). */
    public static final int ABC_PAGE = 123;
    public static final int ENTER = 10;
    public static final int SPACE = 32;

    /** Background id of keys drawn in the function-key colour. */
    public static final int FUNCTION_BACKGROUND = 1;

    private KeyCodes() {
    }

    /** A function key of {@code width} percent; shift is sticky (drawn pressed while shifted). */
    public static KeyboardKey functionKey(String label, int code, float width, boolean repeatable) {
        // code == SHIFT fills the sticky argument, so only the shift key gets it.
        return new KeyboardKey(null, label, null, null, null, null, width, code == SHIFT, repeatable, false, 0,
                FUNCTION_BACKGROUND, 0, 0, 0, code, -1f, 0, null, null, 0, null, 0, false);
    }

    /** A key that types {@code label} and takes {@code width} percent. */
    public static KeyboardKey textKey(String label, float width) {
        return new KeyboardKey(null, label, null, null, null, null, width, false, false, false, 0, 0, 0, 0, 0, 0,
                -1f, 0, null, null, 0, null, 0, false);
    }
}
