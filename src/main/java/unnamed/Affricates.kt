/*
 * ts reuses the shared postalveolar symbol, while tse builds a new two-phoneme combo, t then s, on
 * each call.
 */
package unnamed

/** Affricates of the Cherokee syllables and of Cyrillic letters. */
object Affricates {
    /** Cherokee ts. */
    @JvmStatic
    fun ts(): Feature = PhoneSymbols.getVoicelessPostalveolarAffricate()

    @JvmStatic
    fun tse(): Feature = PhonemeCombo("ts", Phoneme.t_Voiceless_alveolar_stop, Phoneme.s_Voiceless_alveolar_fricative)
}
