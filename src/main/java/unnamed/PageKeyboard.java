/*
 * A KeyboardModel that keeps its shift flag on the page itself: isShifted reads the flag and
 * setShifted changes it, redrawing the keys only when the value actually changes.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A page of the page keyboards (the syllabary pages, symbols and abc; PageKeyboardController and
 * MyKeyboardView): a keyboard that keeps its own shift state, as the pages are kept and reused.
 */
public class PageKeyboard extends KeyboardModel {
    private boolean shifted;

    public PageKeyboard(String name, KeyboardLayout layout, Typeface typeface, int keyHeight) {
        // Every page gets id number 0, so pages differ only by the name in their KeyboardId.
        super(new KeyboardId(0, name), layout, typeface, keyHeight);
    }

    @Override
    public boolean isShifted() {
        return shifted;
    }

    /** Returns true when the state changed. */
    public boolean setShifted(boolean shifted) {
        if (this.shifted == shifted) {
            // False tells the caller that nothing changed and that the keys were not redrawn.
            return false;
        }
        this.shifted = shifted;
        invalidateKeys();
        return true;
    }
}
