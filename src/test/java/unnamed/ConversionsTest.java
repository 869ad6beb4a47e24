/*
 * Runs sample text through each conversion pair, with the shipped dictionaries loaded once for the
 * whole class, and checks the output, the phonetic text and the spans. Most cases go through
 * TestOptions.convert. The IPA and Cyrillic cases call Transliterator.transliterate directly, with
 * an IpaTransliterator as the target. The later tests check which handler each source code maps
 * to, and the glyph chain that the writing system tree gives for one letter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

/** One test per conversion the app offers, through SymbolKeyTable, Transliterator.transliterate and buildOutput. */
public class ConversionsTest {
    @BeforeClass
    public static void useShippedDictionaries() {
        TestOptions.useShippedDictionaries();
    }

    @Test
    public void englishToCherokeeSyllabary() {
        TransliterationOutput out = TestOptions.convert(59, 51, "Hello, my name is Bob");
        // Bob is not in the dictionary, so it stays as it is.
        assertEquals("ᎲᎡᎸᎣ, ᎹᎠᎢ ᏅᎡᎹ ᎢᏒ Bob", out.getOutput());
        assertEquals("hɛlo, mɑi nem iz Bob", out.getPhonetic());
        // The spans alternate between converted words tagged 51 and untouched text tagged 0. The
        // tag-0 pieces are the punctuation, the spaces and the word that is not in the dictionary.
        assertEquals("[51:ᎲᎡᎸᎣ, 0:, , 51:ᎹᎠᎢ, 0: , 51:ᏅᎡᎹ, 0: , 51:ᎢᏒ, 0: Bob]", Arrays.toString(out.getSpans()));
    }

    @Test
    public void englishToCreeSyllabics() {
        assertEquals("ᐦᐁᓘ, ᒪᐃ ᓀᒻ ᐃᔥ Bob", TestOptions.convert(59, 52, "Hello, my name is Bob").getOutput());
        // Both of these target codes give the same output for this text.
        assertEquals("ᐦᐁᓘ, ᒪᐃ ᓀᒻ ᐃᔥ Bob", TestOptions.convert(59, 162, "Hello, my name is Bob").getOutput());
    }

    @Test
    public void frenchToPhonemesAndCherokee() {
        TransliterationOutput out = TestOptions.convert(113, 51, "Bonjour les amis");
        assertEquals("bonʒuʁ lez ami", out.getPhonetic());
        assertEquals("ᏮᎣᏅᏨᎤᎬ ᎸᎡᏒ ᎠᎹᎢ", out.getOutput());
    }

    @Test
    public void ipaToCyrillic() {
        TransliterationOptions options = TestOptions.of(511, 0);
        AbstractPhonemeConverter<?> ipa = SymbolKeyTable.getKeyHandler((short) 511, options, PhonemeSet.DEFAULT);
        // The IPA handler turns the Latin input into sounds, and the IpaTransliterator then writes
        // those sounds in Cyrillic.
        assertEquals("ёлка мир", Transliterator.transliterate(new IpaTransliterator(null), ipa, "jolka mir", options).getOutput());
    }

    @Test
    public void cyrillicSpellingRules() {
        IpaTransliterator cyrillic = new IpaTransliterator(null);
        TransliterationOptions options = TestOptions.of(0, 0);
        // The same object serves as both source and target, so the older letters come out in their
        // current spelling.
        assertEquals("фома и ксения", Transliterator.transliterate(cyrillic, cyrillic, "Ѳома і Ѯенія", options).getOutput());
    }

    @Test
    public void everyOtherSourceCodeReachesItsConverter() {
        TransliterationOptions options = TestOptions.of(0, 52);
        // assertSame checks that each code yields the shared instance itself, not just an equal
        // object.
        assertSame(Key60PhonemeSet.INSTANCE, SymbolKeyTable.getKeyHandler((short) 60, options, PhonemeSet.DEFAULT));
        assertSame(Key62PhonemeSet.INSTANCE, SymbolKeyTable.getKeyHandler((short) 62, options, PhonemeSet.DEFAULT));
        assertSame(Key63PhonemeSet.INSTANCE, SymbolKeyTable.getKeyHandler((short) 63, options, PhonemeSet.DEFAULT));
        assertSame(Key64PhonemeSet.INSTANCE, SymbolKeyTable.getKeyHandler((short) 64, options, PhonemeSet.DEFAULT));
        assertSame(Key113Converter.INSTANCE, SymbolKeyTable.getKeyHandler((short) 113, options, PhonemeSet.DEFAULT));
        // For codes 511 and 39, the handler passed in as the third argument is what comes back.
        assertSame(PhonemeSet.DEFAULT, SymbolKeyTable.getKeyHandler((short) 511, options, PhonemeSet.DEFAULT));
        assertSame(PhonemeSet.DEFAULT, SymbolKeyTable.getKeyHandler((short) 39, options, PhonemeSet.DEFAULT));
        // Codes 60 to 64 have no dictionary, so their text stays as it is.
        for (int code : new int[] {60, 62, 63, 64}) {
            assertEquals("tea", TestOptions.convert(code, 52, "tea").getOutput());
        }
        // Codes that do have a converter reach the target script: si gives one syllable, and
        // tanisi gives three.
        assertEquals("ᓯ", TestOptions.convert(113, 52, "si").getOutput());
        assertEquals("ᑕᓂᓯ", TestOptions.convert(511, 52, "tanisi").getOutput());
    }

    @Test
    public void scriptEvolutionTreeGivesTheAncestryOfALetter() {
        // Looks up the glyphs for this letter in the tree of the Cyrillic alphabet and joins their
        // label texts with single spaces.
        String glyphs = WritingSystemTrees.findGlyphs(TimePeriod.CYRILLIC.getAlphabetId(), "Г").stream()
                .map(glyph -> glyph.getLabel().getText()).collect(Collectors.joining(" "));
        assertEquals("\ud80c\udf19 \ud802\udd02 \ud802\udc42 ج Γ Ⰳ Г", glyphs);
    }
}
