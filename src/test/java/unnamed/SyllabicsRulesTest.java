/*
 * Feeds short runs of single sounds to the Cree syllabics letter lookup and checks what it picks
 * for the start of the run. It expects a RankedItem holding 2 with a syllable when a consonant and
 * the vowel after it fold together, or 1 with a symbol for one sound alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** How the Cree matcher ranks syllables: consonant and vowel together, or one sound alone. */
public class SyllabicsRulesTest {
    /**
     * Each sound becomes a PhonemeEvent with empty text, and matching always starts at index 0.
     */
    private static RankedItem<PhonemeSymbol> match(Feature... sounds) {
        List<TransliterationSource<?, ?>> events = new ArrayList<>();
        for (Feature sound : sounds) {
            events.add(new PhonemeEvent<>("", sound));
        }
        return SyllabicAlphabet.INSTANCE.getLetterLookup().matchJamos(events, 0);
    }

    @Test
    public void aConsonantTakesTheFollowingVowelIntoOneSyllable() {
        assertEquals(new RankedItem<>(2, SyllabicAlphabet.TA), match(Phoneme.t_Voiceless_alveolar_stop, Phoneme.ah_Open_back_unrounded_vowel));
        assertEquals(new RankedItem<>(2, SyllabicAlphabet.PI), match(Phoneme.p_Voiceless_bilabial_stop, Phoneme.i_Close_front_unrounded_vowel));
        assertEquals(new RankedItem<>(2, SyllabicAlphabet.PEcirc), match(Phoneme.p_Voiceless_bilabial_stop, Phoneme.e_Close_mid_front_unrounded_vowel));
        // b has no row of its own and takes the row of p, the sound it degrades to.
        assertEquals(new RankedItem<>(2, SyllabicAlphabet.PA), match(PhoneSymbols.getVoicedBilabialStop(), Phoneme.ah_Open_back_unrounded_vowel));
    }

    @Test
    public void aSoundWithoutPartnerStandsAlone() {
        // t before k finds no vowel to join, so it takes its final form and counts 1.
        assertEquals(new RankedItem<>(1, SyllabicAlphabet.TFinal), match(Phoneme.t_Voiceless_alveolar_stop, Phoneme.k_Voiceless_velar_stop));
        assertEquals(new RankedItem<>(1, SyllabicAlphabet.KFinal), match(Phoneme.k_Voiceless_velar_stop));
        assertEquals(new RankedItem<>(1, SyllabicAlphabet.VowelA), match(Phoneme.ah_Open_back_unrounded_vowel));
    }
}
