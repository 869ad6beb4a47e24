/*
 * Lists one rewrite entry per letter. Each entry matches that single character and gives its
 * sounds, with offset 0, priority 0 and the letter itself as code. Accented forms sit beside their
 * base letters, and some letters share a sound, as c, k and q all give the voiceless velar stop.
 */
package unnamed

import java.util.regex.Pattern

/** The sound of each Latin letter on its own, by letter. */
object RuleRegistry {
    /**
     * Pattern.quote makes the letter match as literal text, so no character is read as regex
     * syntax.
     */
    private fun letter(code: Char, vararg sounds: Feature) =
        RewriteRule.Entry(PhonemePattern(Pattern.quote(code.toString())), arrayOf(*sounds), 0, 0, code)

    /**
     * Built once, when the object is first used; x is the only entry with two sounds, k then s.
     */
    val entries: List<RewriteRule.Entry> = listOf(
        letter('a', Phoneme.a_Open_front_unrounded_vowel),
        letter('\u00e2', Phoneme.ah_Open_back_unrounded_vowel),
        letter('b', PhoneSymbols.getVoicedBilabialStop()),
        letter('c', Phoneme.k_Voiceless_velar_stop),
        letter('d', PhoneSymbols.getVoicedAlveolarStop()),
        letter('e', Phoneme.e_Close_mid_front_unrounded_vowel),
        letter('\u00eb', Phoneme.epsilon_Open_mid_front_unrounded_vowel),
        letter('f', Phoneme.f_Voiceless_labiodental_fricative),
        letter('g', PhoneSymbols.getVoicedVelarStop()),
        letter('h', Phoneme.h_Voiceless_glottal_fricative),
        letter('i', Phoneme.i_Close_front_unrounded_vowel),
        letter('\u00ee', Phoneme.i_Close_front_unrounded_vowel),
        letter('\u00ef', Phoneme.i_Close_front_unrounded_vowel),
        letter('j', PhoneSymbols.getVoicedPostalveolarFricative()),
        letter('k', Phoneme.k_Voiceless_velar_stop),
        letter('l', Phoneme.l_Alveolar_lateral_approximant),
        letter('m', Phoneme.m_Bilabial_nasal),
        letter('n', Phoneme.n_Alveolar_nasal),
        letter('o', Phoneme.o_Close_mid_back_rounded_vowel),
        letter('p', Phoneme.p_Voiceless_bilabial_stop),
        letter('q', Phoneme.k_Voiceless_velar_stop),
        letter('r', PhoneSymbols.getVoicedUvularFricative()),
        letter('s', Phoneme.s_Voiceless_alveolar_fricative),
        letter('t', Phoneme.t_Voiceless_alveolar_stop),
        letter('u', Phoneme.y_Close_front_rounded_vowel),
        letter('\u00fb', Phoneme.y_Close_front_rounded_vowel),
        letter('\u00f9', Phoneme.y_Close_front_rounded_vowel),
        letter('v', PhoneSymbols.getVoicedLabiodentalFricative()),
        letter('w', Phoneme.w_voicedLabioVelarApproximant),
        letter('x', Phoneme.k_Voiceless_velar_stop, Phoneme.s_Voiceless_alveolar_fricative),
        letter('y', Phoneme.j_Palatal_approximant),
        letter('z', Phoneme.z_Voiced_alveolar_sibilant)
    )
}
