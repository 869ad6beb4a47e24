package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Builds the "abc" page of the page keyboards: QWERTY letters. */
public final class AbcKeyboardFactory {
    private AbcKeyboardFactory() {
    }

    /**
     * @param scrambleLetters the letters take their keys in a random order
     * @param dimensionId     the key height
     * @param useRoundedKeys  keys are drawn rounded in every case
     * @param withPunctuation comma and full stop beside the space bar
     * @param letters         the labels by the position of the letter whose key they take (a to z)
     * @param data            extra data of every letter key
     * @param extraKeys       keys put beside shift in the bottom row (the key back to the syllabary pages)
     */
    public static PageKeyboard create(Resources resources, Typeface typeface, boolean scrambleLetters, int dimensionId,
            boolean useRoundedKeys, boolean withPunctuation, String[] letters, Object data, KeyboardCell[] extraKeys) {
        String[] labels = letters;
        if (scrambleLetters) {
            List<String> shuffled = Arrays.asList(letters.clone());
            Collections.shuffle(shuffled);
            labels = shuffled.toArray(new String[0]);
        }
        KeyboardCell[] left = new KeyboardCell[extraKeys.length + 1];
        left[0] = KeyCodes.functionKey("\u21e7", KeyCodes.SHIFT, 15f, false);
        System.arraycopy(extraKeys, 0, left, 1, extraKeys.length);
        KeyboardLayout layout = KeyboardLayouts.buildKeyboard(0, labels, data, null, 1, left, null, withPunctuation, true,
                withPunctuation, null, KeyCodes.ENTER);
        return new PageKeyboard("abc", layout, typeface, resources.getDimensionPixelSize(dimensionId));
    }
}
