/*
 * State machine behind the keyboard switcher. It tracks symbols, shifted symbols, the abc keyboard
 * and a four-valued shift, and after each change calls show, which maps the state to exactly one
 * holder call. Function keys, typed characters, cursor moves and the editor's capitals flags drive
 * the transitions, and automatic capitals never override manual or locked shift. save and prepare
 * carry symbols, abc and the capitals lock across a reload, dropping one-letter and automatic
 * shift.
 */
package unnamed;

/**
 * The shift and symbols state of a {@link KeyboardHolder}: shift shifts one letter, a second
 * shift within the double-tap time locks capitals, the mode key switches letters and symbols,
 * the abc key the letters and the layout's other letters (the abc keyboard). It asks its holder
 * to show the keyboard of each state ({@link KeyboardSwitcherActions}). The pairs
 * (autoCaps, recapitalize) are the editor's automatic-capitals flags and recapitalize mode.
 */
public class KeyboardStateHandler {
    private static final int SHIFT_OFF = 0;
    private static final int SHIFT_MANUAL = 1;
    private static final int SHIFT_AUTOMATIC = 2;
    private static final int SHIFT_LOCKED = 3;

    private final KeyboardHolder holder;
    private boolean symbols;
    private boolean symbolsShifted;
    private boolean abc;
    /**
     * Holds one of the four constants. Only onUpdateShiftState sets automatic shift, and only keys
     * set manual shift or the lock.
     */
    private int shift = SHIFT_OFF;
    private int mode;
    /**
     * True from save until the next prepare uses it up, so a snapshot is restored at most once.
     */
    private boolean saved;
    private boolean savedSymbols;
    private boolean savedAbc;
    private boolean savedLocked;

    public KeyboardStateHandler(KeyboardHolder holder) {
        this.holder = holder;
    }

    /** Back to the plain letters. */
    public void reset() {
        symbols = false;
        symbolsShifted = false;
        abc = false;
        shift = SHIFT_OFF;
        show();
    }

    /** The keyboards were (re)loaded: the state kept by {@link #save()}, else the letters. */
    public void prepare(int autoCaps, int recapitalize) {
        if (!saved) {
            resetToAlphabet(autoCaps, recapitalize);
            return;
        }
        saved = false;
        symbols = savedSymbols;
        // Shifted symbols and a one-letter shift are not restored; only the lock survives. A
        // manual shift before save comes back off, and automatic capitals may then turn it on
        // again.
        symbolsShifted = false;
        abc = savedAbc;
        shift = savedLocked ? SHIFT_LOCKED : SHIFT_OFF;
        show();
        onUpdateShiftState(autoCaps, recapitalize);
    }

    /** A new field starts: the plain letters, shifted as the editor asks. */
    public void resetToAlphabet(int autoCaps, int recapitalize) {
        reset();
        onUpdateShiftState(autoCaps, recapitalize);
    }

    /** Keeps letters or symbols and the capitals lock for the next {@link #prepare}. */
    public void save() {
        saved = true;
        savedSymbols = symbols;
        savedAbc = abc;
        savedLocked = shift == SHIFT_LOCKED;
    }

    /** The cursor moved: shift follows the editor. */
    public void onCursorMoved(int autoCaps, int recapitalize) {
        onUpdateShiftState(autoCaps, recapitalize);
    }

    /** A sliding input ended: shift follows the editor. */
    public void onFinishSlidingInput(int autoCaps, int recapitalize) {
        onUpdateShiftState(autoCaps, recapitalize);
    }

    /** A key went down on the keyboard of editor mode {@code mode}. */
    public void onPressKey(int code, boolean singlePointer, int mode, int keyboardId) {
        // Records the mode that later shifted-letter keyboards are shown for.
        this.mode = mode;
    }

    /** A key went up; shift slid off onto another key ends a one-letter shift. */
    public void onRelease(int code, boolean withSliding, int mode, int keyboardId) {
        // After a slide, a shift released on another key has served one letter. Only a one-letter
        // shift is cleared; a lock stays.
        if (withSliding && code == KeyCodes.SHIFT && shift == SHIFT_MANUAL) {
            shift = SHIFT_OFF;
            show();
        }
    }

    /** The editor mode whose keyboards show (see {@link KeyboardTypeMapper}). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void onEvent(KeyboardInputEvent event, int autoCapsFlags, int recapitalizeMode) {
        if (event.isFunctionalKeyEvent()) {
            switch (event.getKeyCode()) {
                case KeyCodes.SHIFT:
                    onShift();
                    break;
                case KeyCodes.CAPS_LOCK:
                    // Caps lock toggles between locked and off, dropping a manual or automatic
                    // shift.
                    shift = shift == SHIFT_LOCKED ? SHIFT_OFF : SHIFT_LOCKED;
                    break;
                case KeyCodes.SWITCH_ALPHA_SYMBOL:
                    // Example: letters go to symbols and symbols back to letters. The abc keyboard
                    // goes to the letters, not the symbols, because a set abc forces false.
                    symbols = !symbols && !abc;
                    symbolsShifted = false;
                    abc = false;
                    unshiftUnlessLocked();
                    break;
                case KeyCodes.SWITCH_ABC:
                    // Since symbols is cleared, the abc key pressed on the symbols lands on the
                    // abc keyboard.
                    abc = !abc;
                    symbols = false;
                    unshiftUnlessLocked();
                    break;
                default:
                    // Other function keys change nothing and skip show.
                    return;
            }
            show();
            return;
        }
        int code = event.getCodePoint();
        if (symbols) {
            // Only space and enter leave the symbols, and only when the holder's config allows it;
            // any other character keeps the page.
            if ((code == KeyCodes.SPACE || code == KeyCodes.ENTER) && holder.getConfig().returnsToAlphabetAfterSpace()) {
                symbols = false;
                show();
            }
        } else if ((shift == SHIFT_MANUAL || shift == SHIFT_AUTOMATIC) && Character.isLetter(code)) {
            shift = SHIFT_OFF;
            show();
        } else {
            // In every other case, such as a digit or a letter typed while unshifted, the editor's
            // flags decide automatic capitals.
            onUpdateShiftState(autoCapsFlags, recapitalizeMode);
        }
    }

    /** Automatic capitals: on when {@code autoCapsFlags} is not 0, unless shift was set by hand. */
    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        // Symbols and hand-set shift are left alone, so flags of 0 after a manual shift keep it
        // manual.
        if (symbols || shift == SHIFT_MANUAL || shift == SHIFT_LOCKED) {
            return;
        }
        int next = autoCapsFlags != 0 ? SHIFT_AUTOMATIC : SHIFT_OFF;
        // show runs only on a real change, so repeated cursor moves with the same flags do not
        // show again.
        if (next != shift) {
            shift = next;
            show();
        }
    }

    /** Shows the keyboard of the state again (after a page of the layout showed in its place). */
    public void show() {
        if (symbols) {
            if (symbolsShifted) {
                holder.showSymbolsShifted();
            } else {
                holder.showSymbols();
            }
        } else if (abc) {
            // On the abc keyboard, any shift (manual, automatic or locked) picks the single
            // shifted abc keyboard.
            if (shift == SHIFT_OFF) {
                holder.showAbcKeyboard();
            } else {
                holder.loadKeyboard(KeyboardHolder.ABC_SHIFTED, SwitcherState.ABC);
            }
        } else if (shift == SHIFT_MANUAL) {
            holder.showAlphabetManualShifted(mode);
        } else if (shift == SHIFT_AUTOMATIC) {
            holder.showAlphabetAutomaticShifted(mode);
        } else if (shift == SHIFT_LOCKED) {
            holder.showAlphabetShiftLocked(mode);
        } else {
            holder.showAlphabetKeyboard();
        }
    }

    private void onShift() {
        // On the symbols, shift only flips between the two symbol pages and leaves letter shift
        // untouched.
        if (symbols) {
            symbolsShifted = !symbolsShifted;
            return;
        }
        if (shift == SHIFT_LOCKED) {
            shift = SHIFT_OFF;
        } else if (shift == SHIFT_MANUAL && holder.isDoubleTapShiftPending()) {
            shift = SHIFT_LOCKED;
        } else {
            shift = shift == SHIFT_OFF ? SHIFT_MANUAL : SHIFT_OFF;
        }
    }

    private void unshiftUnlessLocked() {
        // Switching pages clears one-letter and automatic shift but keeps the lock.
        if (shift != SHIFT_LOCKED) {
            shift = SHIFT_OFF;
        }
    }
}
