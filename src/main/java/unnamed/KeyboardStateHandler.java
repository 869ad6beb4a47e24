package unnamed;

import android.os.SystemClock;

/**
 * The shift and symbols state of a {@link KeyboardHolder}: shift shifts one letter, a second
 * shift within the double-tap time locks capitals, the mode key switches letters and symbols.
 */
public class KeyboardStateHandler {
    private static final int SHIFT_OFF = 0;
    private static final int SHIFT_MANUAL = 1;
    private static final int SHIFT_AUTOMATIC = 2;
    private static final int SHIFT_LOCKED = 3;

    private final KeyboardHolder holder;
    private boolean symbols;
    private boolean symbolsShifted;
    private int shift = SHIFT_OFF;
    private long lastShiftTime = Long.MIN_VALUE / 2;

    public KeyboardStateHandler(KeyboardHolder holder) {
        this.holder = holder;
    }

    /** Back to the plain letters. */
    public void reset() {
        symbols = false;
        symbolsShifted = false;
        shift = SHIFT_OFF;
        show();
    }

    public void onEvent(KeyboardInputEvent event, int autoCapsFlags, int recapitalizeMode) {
        if (event.isFunctionalKeyEvent()) {
            switch (event.getKeyCode()) {
                case KeyCodes.SHIFT:
                    onShift();
                    break;
                case KeyCodes.CAPS_LOCK:
                    shift = shift == SHIFT_LOCKED ? SHIFT_OFF : SHIFT_LOCKED;
                    break;
                case KeyCodes.SWITCH_ALPHA_SYMBOL:
                    symbols = !symbols;
                    symbolsShifted = false;
                    if (shift != SHIFT_LOCKED) {
                        shift = SHIFT_OFF;
                    }
                    break;
                default:
                    return;
            }
            show();
            return;
        }
        int code = event.getCodePoint();
        if (symbols) {
            if ((code == KeyCodes.SPACE || code == KeyCodes.ENTER) && holder.getConfig().returnsToAlphabetAfterSpace()) {
                symbols = false;
                show();
            }
        } else if ((shift == SHIFT_MANUAL || shift == SHIFT_AUTOMATIC) && Character.isLetter(code)) {
            shift = SHIFT_OFF;
            show();
        } else {
            onUpdateShiftState(autoCapsFlags, recapitalizeMode);
        }
    }

    /** Automatic capitals: on when {@code autoCapsFlags} is not 0, unless shift was set by hand. */
    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        if (symbols || shift == SHIFT_MANUAL || shift == SHIFT_LOCKED) {
            return;
        }
        int next = autoCapsFlags != 0 ? SHIFT_AUTOMATIC : SHIFT_OFF;
        if (next != shift) {
            shift = next;
            show();
        }
    }

    private void onShift() {
        if (symbols) {
            symbolsShifted = !symbolsShifted;
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (shift == SHIFT_LOCKED) {
            shift = SHIFT_OFF;
        } else if (shift == SHIFT_MANUAL && now - lastShiftTime < holder.getConfig().getDoubleTapShiftTimeout()) {
            shift = SHIFT_LOCKED;
        } else {
            shift = shift == SHIFT_OFF ? SHIFT_MANUAL : SHIFT_OFF;
        }
        lastShiftTime = now;
    }

    private void show() {
        int index;
        if (symbols) {
            index = symbolsShifted ? KeyboardHolder.SYMBOLS_SHIFTED : KeyboardHolder.SYMBOLS;
        } else if (shift == SHIFT_MANUAL) {
            index = KeyboardHolder.ALPHABET_MANUAL_SHIFTED;
        } else if (shift == SHIFT_AUTOMATIC) {
            index = KeyboardHolder.ALPHABET_AUTOMATIC_SHIFTED;
        } else if (shift == SHIFT_LOCKED) {
            index = KeyboardHolder.ALPHABET_SHIFT_LOCKED;
        } else {
            index = KeyboardHolder.ALPHABET;
        }
        holder.loadKeyboard(index);
    }
}
