/*
 * Builds the shifted symbols page through SymbolsKeyboardFactory.page, the same builder the plain
 * symbols page uses, here with the MORE_SYMBOLS layout.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

/** Builds the shifted symbols page of the page keyboards. */
public final class ShiftSymbolsKeyboardFactory {
    private ShiftSymbolsKeyboardFactory() {
    }

    /** More symbols; shift goes back to the symbols, the key labelled {@code letterLabel} to the letters. */
    public static PageKeyboard create(Resources resources, String letterLabel, Typeface typeface, int dimensionId) {
        // Passes null extra keys, unlike the plain page; the key height is the dimension resource
        // read as whole pixels.
        return SymbolsKeyboardFactory.page("symbols_shift", KeyboardLayoutSources.MORE_SYMBOLS, "?123", letterLabel,
                typeface, resources.getDimensionPixelSize(dimensionId), null);
    }
}
