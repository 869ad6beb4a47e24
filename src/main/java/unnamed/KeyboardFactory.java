/*
 * Builds the Cherokee page keyboards and the syllabary lookup tables. createLetterPage puts a
 * KeyboardRowBuilder's rows into a KeyboardLayout with nine keys to a row, and createKey makes
 * each letter key. symbolGroupsOf turns an alphabet's 2D table into groups keyed by their first
 * letter, and findKeyText and isInSymbolGroup then look letters up in those groups. Every member
 * is static and no state is kept between calls.
 */
package unnamed;

import android.graphics.Typeface;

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

    private KeyboardFactory() {
    }

    /**
     * A Cherokee page (KeyboardRowBuilder): the 18 consonant groups on two rows (a group's key
     * opens its page, a single letter types itself), then shift and the six syllables of group
     * {@code index} (the vowels for none), then the bottom row. Shifted pages show the small
     * letters and have codes +20.
     *
     * @param displayIds show each key's transliteration as a hint
     * @param allowKeyTints not used by these pages
     * @param alwaysShowCharacterMarks show the transliteration hints even without displayIds
     * @param useRoundedKeys not used: keys are drawn rounded in every case
     */
    public static PageKeyboard createLetterPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean shifted, boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys) {
        KeyboardRowBuilder builder = new KeyboardRowBuilder(shifted, index, displayIds || alwaysShowCharacterMarks,
                typeface, true, displayIds, true, ROW_KEY_WIDTH);
        CherokeeLetter[] starters = CherokeeAlphabet.INSTANCE.getArray();
        // The rows come in this order: the two consonant rows (told apart by their boolean), the
        // syllable row of group index, and then the bottom row.
        KeyboardRow[] rows = builder.createRowGroups(builder.createConsonantRow(index, true, starters),
                builder.createConsonantRow(index, false, starters), builder.createSuggestionRow(index),
                builder.createBottomRow());
        // Shifted pages get their own name by adding 18 to the index, so index 3 is named "51_3"
        // plain and "51_21" shifted. The layout's shifted flag stays false because the builder was
        // already given shifted. Gaps and height stay 0 here, since keyHeight goes to the
        // PageKeyboard.
        return new PageKeyboard("51_" + (shifted ? index + 18 : index),
                new KeyboardLayout(ROW_KEY_WIDTH, 0, 0, 0, 0, 0, rows, false), typeface, keyHeight);
    }

    /**
     * The default-argument form: bits 4 to 7 of {@code mask} make shifted, allowKeyTints and
     * alwaysShowCharacterMarks false and useRoundedKeys true.
     */
    public static PageKeyboard createLetterPage(int index, boolean displayIds, int keyHeight, Typeface typeface,
            boolean shifted, boolean allowKeyTints, boolean alwaysShowCharacterMarks, boolean useRoundedKeys, int mask,
            Object marker) {
        // For example, mask 144 (16 + 128) builds the unshifted page with rounded keys, whatever
        // shifted and useRoundedKeys say. marker is not read.
        return createLetterPage(index, displayIds, keyHeight, typeface, (mask & 16) == 0 && shifted,
                (mask & 32) == 0 && allowKeyTints, (mask & 64) == 0 && alwaysShowCharacterMarks,
                (mask & 128) != 0 || useRoundedKeys);
    }

    /** The width in percent of a Cherokee page's keys: nine to a row. */
    private static final float ROW_KEY_WIDTH = 100f / 9;

    /**
     * A key showing {@code letter} (its small form when {@code shifted}): {@code code} 0 types the
     * letter, another code is sent instead (a page's code opens the page).
     *
     * @param hint     show the letter's transliteration under it
     * @param typeface the letter's typeface (a Typeface, or null)
     * @param edge     {@link KeyboardKey#EDGE_LEFT}, {@link KeyboardKey#EDGE_RIGHT} or 0
     * @param width    percent of the row (less than 0: the row's key width)
     * @param selected drawn highlighted: the group whose page shows, and its syllables
     * @param gap      percent left blank before the key (less than 0: none)
     */
    public static KeyboardKey createKey(Letter letter, boolean shifted, boolean hint, Object typeface, int edge,
            float width, int code, boolean selected, float gap) {
        // Locale.ROOT makes the lowering independent of the device language, so the small form
        // shown does not change with the system locale.
        String label = shifted ? letter.getUnicode().toLowerCase(Locale.ROOT) : letter.getUnicode();
        // codes stays null and only code is set. getPrimaryCode therefore sends code when it is
        // nonzero and otherwise the label's single code point, which is how code 0 types the
        // letter. A typeface argument that is not a Typeface is replaced by null.
        return new KeyboardKey(null, label, null, null, null, hint ? letter.getTitle() : null, width, false, false,
                false, 0, 0, 0, 0, edge, code, gap, 0, null, typeface instanceof Typeface ? (Typeface) typeface : null,
                0, null, 0, selected);
    }

    /** A key that types {@code letter}, not highlighted, with no gap before it. */
    public static KeyboardKey createKey(Letter letter, boolean shifted, boolean hint, Object typeface, int edge,
            float width, int code, boolean selected) {
        // A gap of -1 falls under the less-than-zero rule, so the key starts right after its
        // neighbour.
        return createKey(letter, shifted, hint, typeface, edge, width, code, selected, -1f);
    }

    /** A key that types {@code letter} at the row's key width. */
    public static KeyboardKey createKey(Letter letter, boolean shifted, boolean hint, Object typeface, int edge) {
        // Width -1 and code 0 give the key the row's default width and make it type its own label.
        return createKey(letter, shifted, hint, typeface, edge, -1f, 0, false, -1f);
    }

    /**
     * Returns the first non-null letter of a table row, or null when the row is null or holds only
     * nulls; this letter names the row's group.
     */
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
        // Insertion order is kept, so groups come out in the table's row order. A later row with
        // the same head replaces the earlier row's letters but keeps its position.
        LinkedHashMap<String, Set<String>> groups = new LinkedHashMap<>();
        for (Letter[] row : alphabet.get2DArray()) {
            Letter head = firstOf(row);
            if (head == null) {
                continue;
            }
            // The set keeps the row's order and drops repeated letters. For example, the row
            // [null, A, B, A] gives head A and the group {A, B}.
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
        // The lookup uses the label's exact text, so a lowercase label matches only if its group
        // was stored under that form.
        Set<String> group = groups.get(label.toString());
        if (group == null) {
            return null;
        }
        // Letters are joined in group order with no separator, so {A, B, C} gives "ABC"; an empty
        // group gives "".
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
        // Both label and text must match exactly; a label that heads no group gives false.
        Set<String> group = groups.get(label);
        return group != null && group.contains(text.toString());
    }
}
