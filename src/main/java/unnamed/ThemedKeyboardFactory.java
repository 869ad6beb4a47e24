package unnamed;

import android.graphics.Typeface;

/** Builds the Cree syllabics pages of the page keyboards. */
public final class ThemedKeyboardFactory {
    private ThemedKeyboardFactory() {
    }

    /**
     * A syllabics page: the consonant series on two rows (keys open their pages), then shift
     * and the syllables of series {@code index} (the vowels for none), then delete, space,
     * symbols, comma and enter; see {@link KeyboardFactory#createLetterPage}.
     */
    public static KeyboardView2 createThemedPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys) {
        return KeyboardFactory.syllabaryPage("52_" + index, SyllabicAlphabet.INSTANCE.get2DArray(),
                SyllabicAlphabet.INSTANCE.getVowelLetters(), index, false, displayIds || alwaysShowCharacterMarks,
                allowKeyTints, typeface, keyHeight);
    }

    /**
     * The default-argument form: bits 4 to 6 of {@code mask} make allowKeyTints and
     * alwaysShowCharacterMarks false and useRoundedKeys true.
     */
    public static KeyboardView2 createThemedPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys, int mask, Object marker) {
        return createThemedPage(index, displayIds, keyHeight, typeface, (mask & 16) == 0 && allowKeyTints,
                (mask & 32) == 0 && alwaysShowCharacterMarks, (mask & 64) != 0 || useRoundedKeys);
    }
}
