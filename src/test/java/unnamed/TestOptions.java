/*
 * Shared helpers: default options for two alphabet codes, a switch pointing the word dictionaries
 * at test resources, and a full conversion built from both key handlers.
 */
package unnamed;

import java.util.Collections;

/** Conversion options and the dictionary setting the tests use. */
final class TestOptions {
    private TestOptions() {
    }

    /**
     * Space separator, nothing left out, numbers kept as digits, and empty or false values for the
     * other settings.
     */
    static TransliterationOptions of(int from, int to) {
        return new TransliterationOptions((short) from, (short) to, (short) 0, new WordSeparator(" ", "space", false),
                false, false, "", "", false, false, Collections.<String>emptySet(), null);
    }

    /** Points the word dictionaries at the files shipped with the main code. */
    static void useShippedDictionaries() {
        // If /dictionaries/ is not on the test classpath, getResource returns null and toString
        // throws.
        System.setProperty(WordDictionary.BASE_URL_PROPERTY, TestOptions.class.getResource("/dictionaries/").toString());
    }

    /** Converts text the way the app does: both converters come from SymbolKeyTable. */
    static TransliterationOutput convert(int from, int to, String text) {
        TransliterationOptions options = of(from, to);
        return Transliterator.transliterate(
                SymbolKeyTable.getKeyHandler((short) to, options, PhonemeSet.DEFAULT),
                SymbolKeyTable.getKeyHandler((short) from, options, PhonemeSet.DEFAULT),
                text, options);
    }
}
