/*
 * Checks two Cherokee writing rules using the shipped dictionaries, which are loaded once before
 * the class runs. A word whose sound is a single letter becomes that letter, and strict options
 * change how the syllable ma is written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class CherokeeRulesTest {
    @BeforeClass
    public static void useShippedDictionaries() {
        TestOptions.useShippedDictionaries();
    }

    @Test
    public void aWordWithTheSoundOfOneLetterIsThatLetterOtherWordsSoundBySound() {
        // tea is /ti/, the sound of Ꮨ; sky has no letter of its own and is written sound by sound.
        assertEquals("Ꮨ ᏍᎧᎠᎢ", TestOptions.convert(59, 51, "tea sky").getOutput());
    }

    @Test
    public void strictModeWritesMWithMv() {
        // This anonymous subclass overrides only isStrict. Every other option is exactly as the
        // constructor arguments give it.
        TransliterationOptions strict = new TransliterationOptions((short) 511, (short) 51, (short) 0,
                new WordSeparator(" ", "space", false), false, false, "", "", false, false, Collections.<String>emptySet(), null) {
            @Override
            public boolean isStrict() {
                return true;
            }
        };
        AbstractPhonemeConverter<?> cherokee = SymbolKeyTable.getKeyHandler((short) 51, strict, PhonemeSet.DEFAULT);
        assertEquals("\u13f5Ꭰ", Transliterator.transliterate(cherokee, PhonemeSet.DEFAULT, "ma", strict).getOutput());
        // The same text through the usual options gives the non-strict spelling.
        assertEquals("ᎹᎠ", TestOptions.convert(511, 51, "ma").getOutput());
    }
}
