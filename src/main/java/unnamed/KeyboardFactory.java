package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds the syllabary pages of the page keyboards and the symbol groups of the syllabaries
 * (a group: the syllables of one consonant, by the first of them).
 */
public final class KeyboardFactory {
    /** Code of the first group key of the first row; the second row starts at +10, shifted pages at +20. */
    public static final int FIRST_PAGE_CODE = 12120;

    private KeyboardFactory() {
    }

    /**
     * A Cherokee page: the 18 consonant groups on two rows (keys open their pages), then shift
     * and the six syllables of group {@code index} (the vowels for none), then delete, space,
     * symbols, comma and enter. Shifted pages show the small letters and have codes +20.
     *
     * @param displayIds show each key's transliteration as a hint
     * @param allowKeyTints give group keys the function-key colour
     * @param alwaysShowCharacterMarks show the transliteration hints even without displayIds
     * @param useRoundedKeys keys are drawn rounded in every case
     */
    public static KeyboardView2 createLetterPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean shifted, boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys) {
        return syllabaryPage("51_" + (shifted ? index + 18 : index), CherokeeAlphabet.INSTANCE.get2DArray(),
                CherokeeAlphabet.INSTANCE.getVowels(), index, shifted, displayIds || alwaysShowCharacterMarks,
                allowKeyTints, typeface, keyHeight);
    }

    /**
     * The default-argument form: bits 4 to 7 of {@code mask} make shifted, allowKeyTints and
     * alwaysShowCharacterMarks false and useRoundedKeys true.
     */
    public static KeyboardView2 createLetterPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean shifted, boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys, int mask,
            Object marker) {
        return createLetterPage(index, displayIds, keyHeight, typeface, (mask & 16) == 0 && shifted,
                (mask & 32) == 0 && allowKeyTints, (mask & 64) == 0 && alwaysShowCharacterMarks,
                (mask & 128) != 0 || useRoundedKeys);
    }

    /** The page of syllable group {@code selected} (or the vowels) of {@code groups}. */
    static KeyboardView2 syllabaryPage(String name, Letter[][] groups, Letter[] vowels, int selected, boolean shifted,
            boolean hints, boolean tints, Typeface typeface, int keyHeight) {
        int perRow = Math.max((groups.length + 1) / 2, 1);
        KeyboardCell[] first = groupKeys(groups, 0, Math.min(perRow, groups.length), FIRST_PAGE_CODE, selected, shifted,
                hints, tints, 100f / perRow);
        KeyboardCell[] second = groupKeys(groups, perRow, groups.length, FIRST_PAGE_CODE + 10, selected, shifted, hints,
                tints, 100f / perRow);
        Letter[] shown = selected >= 0 && selected < groups.length ? groups[selected] : vowels;
        ArrayList<KeyboardCell> third = new ArrayList<>();
        third.add(KeyCodes.functionKey("\u21e7", KeyCodes.SHIFT, 15f, false));
        float used = 15f;
        float width = 85f / Math.max(shown.length, 6);
        for (Letter letter : shown) {
            if (letter != null) {
                third.add(letterKey(letter, 0, shifted, hints, false, false, width));
                used += width;
            }
        }
        if (used < 100f) {
            third.add(Spacers.create(100f - used, KeyboardKey.EDGE_RIGHT, 0f));
        }
        KeyboardCell[] bottom = {
                new KeyboardKey(null, "\u232b", null, null, null, null, 15f, false, true, false, 0,
                        KeyCodes.FUNCTION_BACKGROUND, 0, 0, KeyboardKey.EDGE_LEFT, KeyCodes.DELETE, -1f, 0, null, null, 1,
                        null, 0, false),
                new KeyboardKey(null, " ", null, null, null, null, 35f, false, false, false, 0, 0, 0, 0, 0,
                        KeyCodes.SPACE, -1f, 0, null, null, 0, "space", 0, false),
                KeyCodes.functionKey("?123", KeyCodes.MODE_CHANGE, 25f, false),
                KeyCodes.textKey(",", 10f),
                KeyCodes.functionKey("\u21b5", KeyCodes.ENTER, 15f, false) };
        KeyboardRow[] rows = { row(first), row(second), row(third.toArray(new KeyboardCell[0])), row(bottom) };
        return new KeyboardView2(name, new KeyboardLayout(100f / perRow, 0, 0, 0, 0, 0, rows, false), typeface,
                keyHeight);
    }

    private static KeyboardRow row(KeyboardCell[] cells) {
        return new KeyboardRow(0f, 0, 0, 0, 0, 0, 0, 0, cells);
    }

    private static KeyboardCell[] groupKeys(Letter[][] groups, int from, int to, int firstCode, int selected,
            boolean shifted, boolean hints, boolean tints, float width) {
        ArrayList<KeyboardCell> keys = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Letter head = firstOf(groups[i]);
            if (head == null) {
                keys.add(Spacers.create(width, 0, 0f));
            } else {
                boolean isSelected = i == selected;
                int code = isSelected ? 0 : firstCode + (i - from) + (shifted ? 20 : 0);
                keys.add(letterKey(head, code, shifted, hints, tints, isSelected, width));
            }
        }
        return keys.toArray(new KeyboardCell[0]);
    }

    /** A key showing {@code letter}: code 0 types the letter, another code is sent instead; a selected key sends nothing. */
    private static KeyboardKey letterKey(Letter letter, int code, boolean shifted, boolean hint, boolean tint,
            boolean selected, float width) {
        String label = shifted ? letter.getUnicode().toLowerCase(Locale.ROOT) : letter.getUnicode();
        return new KeyboardKey(selected ? new int[] { 0 } : null, label, null, null, null, hint ? letter.getTitle() : null,
                width, false, false, false, 0, tint ? KeyCodes.FUNCTION_BACKGROUND : 0, 0, 0, 0, code, -1f, 0, null,
                null, 0, null, 0, selected);
    }

    private static Letter firstOf(Letter[] group) {
        if (group != null) {
            for (Letter letter : group) {
                if (letter != null) {
                    return letter;
                }
            }
        }
        return null;
    }

    /** Each row of the syllabary's table, by its first letter, with all its letters. */
    public static Map<String, Set<String>> symbolGroupsOf(ArrayProvider2D<? extends Letter> alphabet) {
        LinkedHashMap<String, Set<String>> groups = new LinkedHashMap<>();
        for (Letter[] row : alphabet.get2DArray()) {
            Letter head = firstOf(row);
            if (head == null) {
                continue;
            }
            LinkedHashSet<String> letters = new LinkedHashSet<>();
            for (Letter letter : row) {
                if (letter != null) {
                    letters.add(letter.getUnicode());
                }
            }
            groups.put(head.getUnicode(), letters);
        }
        return groups;
    }

    /** The letters of the group {@code label} heads, one after the other, or null. */
    public static String findKeyText(CharSequence label, Map<String, ? extends Set<String>> groups, KeyContext context) {
        if (label == null || groups == null) {
            return null;
        }
        Set<String> group = groups.get(label.toString());
        if (group == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String letter : group) {
            text.append(letter);
        }
        return text.toString();
    }

    /** {@code text} is one of the letters of the group {@code label} heads. */
    public static boolean isInSymbolGroup(CharSequence text, Map<String, ? extends Set<String>> groups, String label) {
        if (label == null || groups == null) {
            return false;
        }
        Set<String> group = groups.get(label);
        return group != null && group.contains(text.toString());
    }
}
