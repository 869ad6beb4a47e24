package unnamed

object SymbolCatalogD {
    /** Cherokee ts. */
    @JvmStatic
    fun getSymbols(): Feature = PhoneSymbols.getVoicelessPostalveolarAffricate()

    @JvmStatic
    fun tse(): Feature = PhonemeCombo("ts", Phoneme.t_Voiceless_alveolar_stop, Phoneme.s_Voiceless_alveolar_fricative)
}
