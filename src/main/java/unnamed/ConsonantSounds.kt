/*
 * Hands out consonant features. tl is built once and shared, while hardEl makes a new Phone on
 * every call.
 */
package unnamed

/** Consonants of the Cherokee syllables and of Cyrillic letters. */
object ConsonantSounds {
    private val tl = PhonemeCombo("t\u026c", Phoneme.t_Voiceless_alveolar_stop, PhoneSymbols.getVoicelessLateralFricative())

    /** Cherokee tl. */
    @JvmStatic
    fun tl(): Feature = tl

    @JvmStatic
    fun dje(): Feature = PhoneSymbols.getVoicedAlveolopalatalFricative()

    @JvmStatic
    fun hardEl(): Feature = Phone("\u026b", Phoneme.l_Alveolar_lateral_approximant, 0)
}
