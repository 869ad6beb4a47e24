/*
 * Checks phoneme rules that span more than one sound. The first test looks at the Cyrillic output
 * for glides. The second calls matchPhonemes with a single event holding a combo of sounds against
 * the rule for the letter yo, varying the order and the length of the combo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Rules that turn several sounds into one letter, and one sound into several letters. */
public class MultiEventRulesTest {
    @Test
    public void cyrillicGlidesTakeTwoSoundsForOneLetter() {
        TransliterationOptions options = TestOptions.of(511, 0);
        // Each j-plus-vowel pair becomes one letter, except je, which stays as two letters. The
        // single sound ŋ is written with two letters.
        assertEquals("я ю ё йе нг",
                Transliterator.transliterate(new IpaTransliterator(null), PhonemeSet.DEFAULT, "ja ju jo je ŋ", options).getOutput());
    }

    @Test
    public void aComboMatchesTheRuleSoundsInOrder() {
        List<TransliterationSource<?, ?>> yo = Collections.singletonList(
                new PhonemeEvent<>("", new PhonemeCombo(null, Phoneme.j_Palatal_approximant, Phoneme.o_Close_mid_back_rounded_vowel)));
        // Matching starts at event index 0 and compares against the rule's sounds in the order
        // given. The reversed order checked below finds nothing.
        PhonemeMatch match = PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterYo(), yo, 0, "j", "o");
        assertNotNull(match);
        assertEquals("ё", match.getText());
        assertNull(PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterYo(), yo, 0, "o", "j"));

        // A combo longer than the rule matches only in proper case.
        List<TransliterationSource<?, ?>> you = Collections.singletonList(new PhonemeEvent<>("", new PhonemeCombo(null,
                Phoneme.j_Palatal_approximant, Phoneme.o_Close_mid_back_rounded_vowel, Phoneme.u_Close_back_rounded_vowel)));
        // With the first argument false, the three-sound combo does not match the two-sound rule.
        // Passing true is what lets the longer combo match.
        assertNull(PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterYo(), you, 0, "j", "o"));
        assertNotNull(PhonemeMatchKt.matchPhonemes(true, CyrillicAlphabet.getLetterYo(), you, 0, "j", "o"));
    }
}
