/*
 * Builds the character list's sections as DetailedCharacterInfo arrays: rowsOf picks a builder by
 * alphabet id, and every entry records the section it sits in. Section 0 holds the vowels, or A
 * for Latin. Cherokee rows are rebuilt and reordered, syllabics rows are copied in grid order, and
 * Latin is made from char arithmetic.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the alphabet tables into the rows the character list shows, the vowels first. Only this file
 * touches the tables' own types, so it is the one place to follow them when they change.
 */
final class AlphabetRows {
    /**
     * Alphabet ids that rowsOf switches on and AlphabetTitles reuses. Both syllabics ids read one
     * table and differ only in the id stored in each entry.
     */
    static final short CHEROKEE = 51;
    static final short SYLLABICS = 52;
    static final short SYLLABICS_ALT = 162;
    static final short LATIN = 59;

    /**
     * Indexed by letter position, 0 for a; latin() reads 26 entries, so the array must keep that
     * length.
     */
    private static final String[] LATIN_NAMES = {"ay", "bee", "see", "dee", "ee", "ef", "jee", "aitch", "eye", "jay",
            "kay", "el", "em", "en", "oh", "pee", "cue", "ar", "ess", "tee", "you", "vee", "double-u", "ex", "why", "zee"};

    private AlphabetRows() {
    }

    /** The rows of {@code alphabet}, or null for an alphabet without a table. */
    static DetailedCharacterInfo[][] rowsOf(short alphabet) {
        switch (alphabet) {
            case CHEROKEE:
                return cherokee();
            case SYLLABICS:
            case SYLLABICS_ALT:
                return syllabics(alphabet);
            case LATIN:
                return latin();
            default:
                return null;
        }
    }

    /**
     * The vowels, then one row per initial consonant of the syllable grid, in the order of the
     * alphabet's letter list. A grid row left empty (KA, HNA, NAH, S, DLA) lists its initial alone.
     */
    private static DetailedCharacterInfo[][] cherokee() {
        CherokeeAlphabet table = CherokeeAlphabet.INSTANCE;
        CherokeeLetter[] initials = table.getArray();
        // grid[i] is read for initials[i], so the grid needs at least as many rows as there are
        // initials.
        CherokeeLetter[][] grid = table.get2DArray();
        List<CherokeeLetter> order = Arrays.asList(table.getAllLetters());
        List<CherokeeLetter[]> rows = new ArrayList<>();
        for (int i = 0; i < initials.length; i++) {
            List<CherokeeLetter> row = new ArrayList<>();
            for (CherokeeLetter letter : grid[i]) {
                if (letter != null) {
                    row.add(letter);
                }
            }
            // A row lacking its initial gets it in front: cells X, Y under initial Z become Z, X,
            // Y. The sort below keys on row[0].
            if (!row.contains(initials[i])) {
                row.add(0, initials[i]);
            }
            rows.add(row.toArray(new CherokeeLetter[0]));
        }
        // Rows sort by their first letter's place in getAllLetters. A letter absent there gives -1
        // and sorts first, and List.sort keeps ties in grid order.
        rows.sort(Comparator.comparingInt(row -> order.indexOf(row[0])));
        // Added after sorting so the vowels are always section 0.
        rows.add(0, table.getVowels());
        DetailedCharacterInfo[][] result = new DetailedCharacterInfo[rows.size()][];
        for (int section = 0; section < result.length; section++) {
            CherokeeLetter[] row = rows.get(section);
            result[section] = new DetailedCharacterInfo[row.length];
            for (int i = 0; i < row.length; i++) {
                CherokeeLetter letter = row[i];
                result[section][i] = new DetailedCharacterInfo(CHEROKEE, String.valueOf(letter.getMajor()),
                        letter.getStandardTransliteration(), letter.getPronunciation(), section);
            }
        }
        return result;
    }

    /** The seven vowels, then the fifteen consonant rows of the grid (ê, i, o, a, î, ô, â, final). */
    private static DetailedCharacterInfo[][] syllabics(short alphabet) {
        SyllabicAlphabet table = SyllabicAlphabet.INSTANCE;
        PhonemeSymbol[][] grid = table.get2DArray();
        // One section more than grid rows: 15 rows give 16 sections, with grid row s-1 filling
        // section s after the vowels.
        DetailedCharacterInfo[][] result = new DetailedCharacterInfo[grid.length + 1][];
        for (int section = 0; section < result.length; section++) {
            PhonemeSymbol[] row = section == 0 ? table.getVowelLetters() : grid[section - 1];
            result[section] = new DetailedCharacterInfo[row.length];
            for (int i = 0; i < row.length; i++) {
                result[section][i] = new DetailedCharacterInfo(alphabet, row[i].getSymbol(), row[i].getTitle(), null, section);
            }
        }
        return result;
    }

    /** A to Z, each row the capital and the small letter, titled by the small one. */
    private static DetailedCharacterInfo[][] latin() {
        DetailedCharacterInfo[][] result = new DetailedCharacterInfo[26][];
        for (int i = 0; i < 26; i++) {
            // i = 2 gives c and C, both in section 2 with the name LATIN_NAMES[2].
            String small = String.valueOf((char) ('a' + i));
            result[i] = new DetailedCharacterInfo[]{
                    new DetailedCharacterInfo(LATIN, String.valueOf((char) ('A' + i)), small, LATIN_NAMES[i], i),
                    new DetailedCharacterInfo(LATIN, small, small, LATIN_NAMES[i], i)};
        }
        return result;
    }
}
