/*
 * Builds phoneme sequences for letters that sound as two phonemes. jPlus puts the palatal
 * approximant j before a vowel, and ksi and psi pair k or p with s. Every call creates a new
 * PhonemeCombo.
 */
package unnamed

/** The sounds of the Cyrillic vowel letters that begin with j, and of ksi and psi. */
object VowelCatalog {
    /**
     * The vararg is spread after j, so ya() yields j followed by the open front unrounded vowel.
     */
    private fun jPlus(vararg rest: Feature) = PhonemeCombo(null, Phoneme.j_Palatal_approximant, *rest)

    @JvmStatic fun ye(): Feature = jPlus(Phoneme.e_Close_mid_front_unrounded_vowel)
    @JvmStatic fun yo(): Feature = jPlus(Phoneme.o_Close_mid_back_rounded_vowel)
    @JvmStatic fun yu(): Feature = jPlus(Phoneme.u_Close_back_rounded_vowel)
    @JvmStatic fun ya(): Feature = jPlus(Phoneme.a_Open_front_unrounded_vowel)
    @JvmStatic fun yi(): Feature = jPlus(Phoneme.i_Close_front_unrounded_vowel)
    @JvmStatic fun ukrainianYe(): Feature = jPlus(Phoneme.epsilon_Open_mid_front_unrounded_vowel)
    @JvmStatic fun ksi(): Feature = PhonemeCombo("ks", Phoneme.k_Voiceless_velar_stop, Phoneme.s_Voiceless_alveolar_fricative)
    @JvmStatic fun psi(): Feature = PhonemeCombo("ps", Phoneme.p_Voiceless_bilabial_stop, Phoneme.s_Voiceless_alveolar_fricative)
}
