/*
 * Builds RewriteRule.Entry values from a pattern, its sounds, an offset, a priority and a letter
 * code, and names the sound arrays that rules are built with. The builders that take a mask follow
 * Kotlin's default-argument form, where a set bit swaps the passed value for its default. For
 * example, mask 12 makes plainRule use offset 0 and priority 0 but keep the passed letter.
 * replacementRule reads its IPA string into sounds and then goes through plainRule, and regexRule
 * goes through conditionalRule, so every rule ends as an Entry built in one of two places.
 */
package unnamed

/** Makes rules and the sounds they stand for. */
object RuleFactory {
    /**
     * The spread copies the arguments into a new array on every call, so a caller can change what
     * it gets without touching anyone else's copy; with no arguments it gives an empty array.
     */
    private fun sounds(vararg features: Feature): Array<Feature> = arrayOf(*features)

    /** A rule from a regular expression. Mask bits 4, 8 and 16 give offset 0, priority 0 and no letter. */
    @JvmStatic
    fun plainRule(pattern: String, sounds: Array<Feature>, offset: Int, priority: Byte, code: Char, mask: Int, marker: Any?): RewriteRule =
        RewriteRule.Entry(
            PhonemePattern(pattern), sounds,
            if ((mask and 4) != 0) 0 else offset,
            if ((mask and 8) != 0) 0 else priority,
            if ((mask and 16) != 0) '\u0000' else code
        )

    /** Mask bit 8 gives priority 0. */
    @JvmStatic
    fun regexRule(pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte, mask: Int, marker: Any?): RewriteRule =
        conditionalRule(pattern, sounds, offset, if ((mask and 8) != 0) 0 else priority)

    @JvmStatic
    fun conditionalRule(pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte): RewriteRule =
        RewriteRule.Entry(pattern, sounds, offset, priority, '\u0000')

    /** A rule whose sounds are written as IPA. Mask bits as for [plainRule]. */
    @JvmStatic
    fun replacementRule(pattern: String, ipa: String, offset: Int, priority: Byte, code: Char, mask: Int, marker: Any?): RewriteRule =
        plainRule(pattern, IpaSymbols.read(ipa), offset, priority, code, mask, marker)

    /**
     * An empty array: text matched by such a rule yields no sound.
     */
    @JvmStatic fun silent(): Array<Feature> = sounds()
    @JvmStatic fun soundA(): Array<Feature> = sounds(Phoneme.a_Open_front_unrounded_vowel)
    @JvmStatic fun soundS(): Array<Feature> = sounds(Phoneme.s_Voiceless_alveolar_fricative)
    @JvmStatic fun soundK(): Array<Feature> = sounds(Phoneme.k_Voiceless_velar_stop)
    @JvmStatic fun soundSh(): Array<Feature> = sounds(Phoneme.sh_Voiceless_palato_alveolar_sibilant)
    /**
     * Sounds that have no Phoneme constant come from PhoneSymbols getters, which are read on each
     * call.
     */
    @JvmStatic fun soundZh(): Array<Feature> = sounds(PhoneSymbols.getVoicedPostalveolarFricative())
    @JvmStatic fun soundGn(): Array<Feature> = sounds(PhoneSymbols.getPalatalNasal())
    /**
     * Two separate features, alveolar nasal then palatal approximant, in place of the single
     * palatal nasal that soundGn gives.
     */
    @JvmStatic fun soundGnVariant(): Array<Feature> = sounds(Phoneme.n_Alveolar_nasal, Phoneme.j_Palatal_approximant)
    @JvmStatic fun soundZ(): Array<Feature> = sounds(Phoneme.z_Voiced_alveolar_sibilant)
    @JvmStatic fun soundTi(): Array<Feature> = sounds(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.i_Close_front_unrounded_vowel)
    @JvmStatic fun soundNasalAn(): Array<Feature> = sounds(PhoneSymbols.getNasalOpenFrontVowel())
    /**
     * The nasal close-mid front vowel of soundNasalUn, preceded by the palatal approximant.
     */
    @JvmStatic fun soundNasalIen(): Array<Feature> = sounds(Phoneme.j_Palatal_approximant, PhoneSymbols.getNasalCloseMidFrontVowel())
    @JvmStatic fun soundNasalUn(): Array<Feature> = sounds(PhoneSymbols.getNasalCloseMidFrontVowel())
    @JvmStatic fun soundOi(): Array<Feature> = sounds(Phoneme.w_voicedLabioVelarApproximant, Phoneme.a_Open_front_unrounded_vowel)
    /**
     * Starts with the same labio-velar approximant as soundOi but ends in the nasal vowel instead
     * of a.
     */
    @JvmStatic fun soundOin(): Array<Feature> = sounds(Phoneme.w_voicedLabioVelarApproximant, PhoneSymbols.getNasalCloseMidFrontVowel())
    @JvmStatic fun soundR(): Array<Feature> = sounds(PhoneSymbols.getVoicedUvularFricative())
    @JvmStatic fun soundEu(): Array<Feature> = sounds(PhoneSymbols.getCloseMidFrontRoundedVowel())
    @JvmStatic fun soundEuse(): Array<Feature> = sounds(PhoneSymbols.getCloseMidFrontRoundedVowel(), Phoneme.z_Voiced_alveolar_sibilant)
    @JvmStatic fun soundIll(): Array<Feature> = sounds(Phoneme.j_Palatal_approximant)
    @JvmStatic fun soundEAcute(): Array<Feature> = sounds(Phoneme.e_Close_mid_front_unrounded_vowel)
    @JvmStatic fun soundEGrave(): Array<Feature> = sounds(Phoneme.epsilon_Open_mid_front_unrounded_vowel)
    @JvmStatic fun soundSchwa(): Array<Feature> = sounds(Phoneme.AX_Mid_central_vowel)
    @JvmStatic fun soundO(): Array<Feature> = sounds(Phoneme.o_Close_mid_back_rounded_vowel)
    @JvmStatic fun soundAur(): Array<Feature> = sounds(Phoneme.oh_Open_mid_back_rounded_vowel, PhoneSymbols.getVoicedUvularFricative())
    @JvmStatic fun soundOu(): Array<Feature> = sounds(Phoneme.u_Close_back_rounded_vowel)
    @JvmStatic fun soundNg(): Array<Feature> = sounds(Phoneme.ng_Velar_nasal)
    @JvmStatic fun soundB(): Array<Feature> = sounds(PhoneSymbols.getVoicedBilabialStop())
    /**
     * The voiceless bilabial stop, where soundB gives the voiced one.
     */
    @JvmStatic fun soundBDevoiced(): Array<Feature> = sounds(Phoneme.p_Voiceless_bilabial_stop)

    /**
     * Each liaison function returns a fixed three-sound sequence, in the order the sounds are
     * listed.
     */
    @JvmStatic
    fun liaisonLes(): Array<Feature> =
        sounds(Phoneme.l_Alveolar_lateral_approximant, Phoneme.e_Close_mid_front_unrounded_vowel, Phoneme.z_Voiced_alveolar_sibilant)

    @JvmStatic
    fun liaisonDeux(): Array<Feature> =
        sounds(PhoneSymbols.getVoicedAlveolarStop(), PhoneSymbols.getCloseMidFrontRoundedVowel(), Phoneme.z_Voiced_alveolar_sibilant)

    @JvmStatic
    fun liaisonTon(): Array<Feature> =
        sounds(Phoneme.t_Voiceless_alveolar_stop, PhoneSymbols.getNasalOpenMidBackVowel(), Phoneme.n_Alveolar_nasal)

    @JvmStatic
    fun liaisonTout(): Array<Feature> =
        sounds(Phoneme.t_Voiceless_alveolar_stop, Phoneme.u_Close_back_rounded_vowel, Phoneme.t_Voiceless_alveolar_stop)
}
