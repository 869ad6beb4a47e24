/*
 * Builds phonetic features for soft Cyrillic letters in two ways: consonants become a phone of
 * their base plus a modifier mark, and vowels a combo of a palatal approximant followed by the
 * vowel.
 */
package unnamed

/** The palatalised (soft) sounds of Cyrillic consonants and vowels. */
object SymbolCatalogB {
    /**
     * Appends U+02B2 to the base's symbol and keeps the base inside the phone.
     */
    private fun soft(base: Feature) = Phone(base.unicode + "\u02b2", base, 0)
    /**
     * The first combo slot stays null; the approximant comes before the vowel.
     */
    private fun iotated(vowel: Feature) = PhonemeCombo(null, Phoneme.j_Palatal_approximant, vowel)

    /**
     * Every accessor builds a fresh object on each call rather than caching one.
     */
    @JvmStatic fun softBe(): Feature = soft(PhoneSymbols.getVoicedBilabialStop())
    @JvmStatic fun softVe(): Feature = soft(PhoneSymbols.getVoicedLabiodentalFricative())
    @JvmStatic fun softGe(): Feature = soft(PhoneSymbols.getVoicedVelarStop())
    @JvmStatic fun softDe(): Feature = soft(PhoneSymbols.getVoicedAlveolarStop())
    @JvmStatic fun softZe(): Feature = soft(Phoneme.z_Voiced_alveolar_sibilant)
    @JvmStatic fun softKa(): Feature = soft(Phoneme.k_Voiceless_velar_stop)
    @JvmStatic fun softEl(): Feature = soft(Phoneme.l_Alveolar_lateral_approximant)
    @JvmStatic fun softEm(): Feature = soft(Phoneme.m_Bilabial_nasal)
    @JvmStatic fun softEn(): Feature = soft(Phoneme.n_Alveolar_nasal)
    @JvmStatic fun softPe(): Feature = soft(Phoneme.p_Voiceless_bilabial_stop)
    @JvmStatic fun softEr(): Feature = soft(Phoneme.r_Alveolar_trill)
    @JvmStatic fun softEs(): Feature = soft(Phoneme.s_Voiceless_alveolar_fricative)
    @JvmStatic fun softTe(): Feature = soft(Phoneme.t_Voiceless_alveolar_stop)
    @JvmStatic fun softEf(): Feature = soft(Phoneme.f_Voiceless_labiodental_fricative)
    @JvmStatic fun softKha(): Feature = soft(Phoneme.x_voicelessVelarFricative)
    @JvmStatic fun softI(): Feature = iotated(Phoneme.i_Close_front_unrounded_vowel)
    /**
     * Builds the same combo as softI.
     */
    @JvmStatic fun softDecimalI(): Feature = iotated(Phoneme.i_Close_front_unrounded_vowel)
    @JvmStatic fun softYe(): Feature = iotated(Phoneme.e_Close_mid_front_unrounded_vowel)
    @JvmStatic fun softYo(): Feature = iotated(Phoneme.o_Close_mid_back_rounded_vowel)
    @JvmStatic fun softYu(): Feature = iotated(Phoneme.u_Close_back_rounded_vowel)
    @JvmStatic fun softYa(): Feature = iotated(Phoneme.a_Open_front_unrounded_vowel)
}
