/*
 * Builds the symbols pages of the page keyboards; page is the shared builder, which the shifted
 * page uses too, and it gives each page a shift key and a letters key on its left.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

/** Builds the symbols page of the page keyboards. */
public final class SymbolsKeyboardFactory {
    private SymbolsKeyboardFactory() {
    }

    /**
     * Digits and punctuation; shift shows the shifted symbols, the key labelled
     * {@code letterLabel} goes back to the letters, {@code extraKeys} go beside enter.
     */
    public static PageKeyboard create(Resources resources, String letterLabel, Typeface typeface, int dimensionId,
            KeyboardCell[] extraKeys) {
        // The shift label here is =\<, while the shifted page passes ?123.
        return page("symbols", KeyboardLayoutSources.SYMBOLS, "=\\<", letterLabel, typeface,
                resources.getDimensionPixelSize(dimensionId), extraKeys);
    }

    /**
     * keyHeight is in pixels; extraKeys may be null, as the shifted page passes it.
     */
    static PageKeyboard page(String name, String[] symbols, String shiftLabel, String letterLabel, Typeface typeface,
            int keyHeight, KeyboardCell[] extraKeys) {
        KeyboardCell[] left = { KeyCodes.functionKey(shiftLabel, KeyCodes.SHIFT, 15f, false),
                KeyLabelFactory.create(letterLabel, KeyCodes.MODE_CHANGE) };
        KeyboardLayout layout = KeyboardLayouts.buildKeyboard(0, symbols, null, null, 1, left, extraKeys, false, true,
                false, null, KeyCodes.ENTER);
        return new PageKeyboard(name, layout, typeface, keyHeight);
    }
}
