/*
 * Assembles syllabics page keyboards: a LayoutBuilder configured for the page is fed the series
 * heads from SyllabicAlphabet, its key lists become rows, and a KeyboardLayout inside a
 * PageKeyboard wraps them. The mask overload resolves default arguments and delegates to the first
 * method.
 */
package unnamed;

import android.graphics.Typeface;

/** Builds the Cree syllabics pages of the page keyboards. */
public final class ThemedKeyboardFactory {
    /** The width in percent of a syllabics page's keys: eight to a row. */
    private static final float ROW_KEY_WIDTH = 12.5f;

    private ThemedKeyboardFactory() {
    }

    /**
     * A syllabics page (LayoutBuilder): the 15 consonant series heads over three rows (a head
     * opens its series' page), the syllables of series {@code index} (the vowels for none) in
     * the second and third rows, then the bottom row; see {@link KeyboardFactory#createLetterPage}.
     */
    public static PageKeyboard createThemedPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys) {
        // Character marks show when ids are shown or when alwaysShowCharacterMarks is set.
        LayoutBuilder builder = new LayoutBuilder(index, displayIds || alwaysShowCharacterMarks, typeface, true,
                displayIds, true, ROW_KEY_WIDTH);
        PhonemeSymbol[] heads = SyllabicAlphabet.INSTANCE.getArray();
        KeyboardRow[] rows = builder.toKeyRows(builder.buildAllKeys(index, heads), builder.buildPaddedRows(index, heads),
                builder.buildRows(index), builder.buildBottomRow());
        // Pages are named by index, so page 3 is "52_3"; the layout reuses the builder's key
        // width.
        return new PageKeyboard("52_" + index, new KeyboardLayout(ROW_KEY_WIDTH, 0, 0, 0, 0, 0, rows, false),
                typeface, keyHeight);
    }

    /**
     * The default-argument form: bits 4 to 6 of {@code mask} make allowKeyTints and
     * alwaysShowCharacterMarks false and useRoundedKeys true.
     */
    public static PageKeyboard createThemedPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys, int mask, Object marker) {
        // A clear bit passes its argument through: mask 112 with true, true, false builds the page
        // with false, false, true.
        return createThemedPage(index, displayIds, keyHeight, typeface, (mask & 16) == 0 && allowKeyTints,
                (mask & 32) == 0 && alwaysShowCharacterMarks, (mask & 64) != 0 || useRoundedKeys);
    }
}
