/*
 * Runs whole conversions from code 59 into Cherokee (51) or Cree syllabics (52), each test turning
 * one output setting, and checks the joined output, its spans and the phonetic string. The
 * dictionary path is set once, before any conversion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the settings in a conversion's options shape its output (buildOutput). */
@RunWith(RobolectricTestRunner.class)
public class SettingsOutputRulesTest {
    private static final WordSeparator SPACE = new WordSeparator(" ", "space", false);

    @BeforeClass
    public static void useShippedDictionaries() {
        TestOptions.useShippedDictionaries();
    }

    /**
     * Builds options as TestOptions.of does, but with the separator, the leave-out flag and the
     * numbers-as-words flag taken from the caller; transliterate takes the target's key handler
     * first, then the source's.
     */
    private static TransliterationOutput convert(int from, int to, String text, WordSeparator separator, boolean leaveOutSpecial, boolean numbersInWords) {
        TransliterationOptions options = new TransliterationOptions((short) from, (short) to, (short) 0, separator,
                leaveOutSpecial, numbersInWords, "", "", false, false, Collections.<String>emptySet(), null);
        return Transliterator.transliterate(
                SymbolKeyTable.getKeyHandler((short) to, options, PhonemeSet.DEFAULT),
                SymbolKeyTable.getKeyHandler((short) from, options, PhonemeSet.DEFAULT),
                text, options);
    }

    @Test
    public void theWordSeparatorReplacesSpacesInTheOutputButNotInItsSounds() {
        TransliterationOutput out = convert(59, 51, "Hello, my name", new WordSeparator("\u00b7", "middle_dot", true), false, false);
        assertEquals("ᎲᎡᎸᎣ,·ᎹᎠᎢ·ᏅᎡᎹ", out.getOutput());
        // A span is alphabet:text. Punctuation and separators between words fall into alphabet 0,
        // so the comma and the separator after the first word form one span.
        assertEquals("[51:ᎲᎡᎸᎣ, 0:,·, 51:ᎹᎠᎢ, 0:·, 51:ᏅᎡᎹ]", Arrays.toString(out.getSpans()));
        assertEquals("hɛlo, mɑi nem", out.getPhonetic());
        // An empty separator joins the words directly, leaving only the comma between them.
        assertEquals("ᎲᎡᎸᎣ,ᎹᎠᎢᏅᎡᎹ", convert(59, 51, "Hello, my name", new WordSeparator("", "none", true), false, false).getOutput());
    }

    @Test
    public void leftOutSpecialCharactersAreQuotesCommasFullStopsAndSemicolons() {
        TransliterationOutput out = convert(59, 51, "\"Hello\", my; name. is Bob's? Bob-Bob!", SPACE, true, false);
        // The apostrophe of Bob's goes with the quotes, while ?, - and ! stay, and Bob comes
        // through in Latin letters.
        assertEquals("ᎲᎡᎸᎣ ᎹᎠᎢ ᏅᎡᎹ ᎢᏒ Bobs? Bob-Bob!", out.getOutput());
        // The phonetic string keeps every left-out character and the plain spaces.
        assertEquals("\"hɛlo\", mɑi; nem. iz Bob's? Bob-Bob!", out.getPhonetic());
    }

    @Test
    public void numbersBecomeWordsOnlyWhereTheTargetsLanguageHasThem() {
        // Cherokee spells 12 and 2024; Cree syllabics has no spelled-out numbers, so they stay digits.
        assertEquals("ᎹᎠᎢ ᏔᎵᏚ", convert(59, 51, "my 12", SPACE, false, true).getOutput());
        assertEquals("ᏔᎵ ᎢᏯᎦᏴᎵ ᏔᎵᏍᎪ ᏅᎩ", convert(59, 51, "2024", SPACE, false, true).getOutput());
        assertEquals("ᒪᐃ 12", convert(59, 52, "my 12", SPACE, false, true).getOutput());
        // Spelled numbers are words too: the separator goes between them.
        assertEquals("ᎹᎠᎢ-ᏔᎵ-ᎢᏯᎦᏴᎵ", convert(59, 51, "my 2000", new WordSeparator("-", "hyphen", true), false, true).getOutput());
    }
}
