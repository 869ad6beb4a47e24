/*
 * Builds PhonemeCombo objects, each from a label (IPA text, an identifier with combo at one end,
 * or null) and two phonemes taken from the Phoneme constants and the PhoneSymbols getters. Five
 * are kept in public static fields with matching getters; the rest are built in static blocks, and
 * their references are dropped. Java runs the field initializers and static blocks in the order
 * they appear, so every combo is built during class initialization in text order. The first getter
 * call here initializes PhoneSymbols if it is not already initialized.
 */
package unnamed;

public final class PhonemeCombos {
    public final static PhonemeCombo DIPHTHONG_AI = new PhonemeCombo(
            "ɑɪ",
            Phoneme.ah_Open_back_unrounded_vowel,
            PhoneSymbols.getNearCloseFrontUnroundedVowel()
    );

    /**
     * The getters return the shared instance, so every caller sees the same object.
     */
    public static final PhonemeCombo getDIPHTHONG_AI() {
        return DIPHTHONG_AI;
    }

    public final static PhonemeCombo DIPHTHONG_OI = new PhonemeCombo(
            "ɔɪ",
            Phoneme.oh_Open_mid_back_rounded_vowel,
            PhoneSymbols.getNearCloseFrontUnroundedVowel()
    );

    public static final PhonemeCombo getDIPHTHONG_OI() {
        return DIPHTHONG_OI;
    }

    // The combos created in these blocks are not stored here
    static {
        // Built with a null label, unlike the labelled entries that follow.
        new PhonemeCombo(
                null,
                PhoneSymbols.getVoicedVelarStop(),
                Phoneme.z_Voiced_alveolar_sibilant
        );
    }

    public final static PhonemeCombo DIPHTHONG_AE = new PhonemeCombo(
            "æɑ",
            PhoneSymbols.getNearOpenFrontVowel(),
            Phoneme.ah_Open_back_unrounded_vowel
    );

    public static final PhonemeCombo getDIPHTHONG_AE() {
        return DIPHTHONG_AE;
    }

    static {
        // Mirrored pairs such as uu_q_combo and q_uu_combo are built separately, with their two
        // phonemes in swapped order.
        new PhonemeCombo(
                "ghw_combo",
                PhoneSymbols.getVoicedVelarStop(),
                PhoneSymbols.getVoicelessLabiovelarFricative()
        );

        new PhonemeCombo(
                "khw_combo",
                Phoneme.k_Voiceless_velar_stop,
                PhoneSymbols.getVoicelessLabiovelarFricative()
        );

        new PhonemeCombo(
                "uu_q_combo",
                PhoneSymbols.getCloseCentralRoundedVowel(),
                PhoneSymbols.getVoicelessUvularStop()
        );

        new PhonemeCombo(
                "q_uu_combo",
                PhoneSymbols.getVoicelessUvularStop(),
                PhoneSymbols.getCloseCentralRoundedVowel()
        );

        new PhonemeCombo(
                "ui_combo",
                Phoneme.u_Close_back_rounded_vowel,
                PhoneSymbols.getNearCloseFrontUnroundedVowel()
        );
    }

    /**
     * Unlike the other stored diphthongs, this one is labelled with an identifier rather than IPA
     * text.
     */
    public final static PhonemeCombo DIPHTHONG_EI = new PhonemeCombo(
            "ei_combo",
            Phoneme.e_Close_mid_front_unrounded_vowel,
            PhoneSymbols.getNearCloseFrontUnroundedVowel()
    );

    public static final PhonemeCombo getDIPHTHONG_EI() {
        return DIPHTHONG_EI;
    }

    static {
        new PhonemeCombo(
                "hi_combo",
                Phoneme.h_Voiceless_glottal_fricative,
                PhoneSymbols.getNearCloseFrontUnroundedVowel()
        );

        // Has the same first phoneme as PALATAL_GLIDE but a different second one, and only
        // PALATAL_GLIDE is kept in a field.
        new PhonemeCombo(
                null,
                Phoneme.j_Palatal_approximant,
                PhoneSymbols.getCentralizedNearCloseBackRoundedVowel()
        );
    }

    public final static PhonemeCombo PALATAL_GLIDE = new PhonemeCombo(
            null,
            Phoneme.j_Palatal_approximant,
            PhoneSymbols.getCloseCentralUnroundedVowel()
    );

    public static final PhonemeCombo getPALATAL_GLIDE() {
        return PALATAL_GLIDE;
    }

    static {
        // This block holds clusters of l, n or s before a stop or an affricate, and vowels on
        // either side of the voiceless uvular stop; oq_combo with qo_combo and uq_combo with
        // qu_combo swap the two phonemes.
        new PhonemeCombo(
                "ld_combo",
                Phoneme.l_Alveolar_lateral_approximant,
                PhoneSymbols.getVoicedAlveolarStop()
        );

        new PhonemeCombo(
                "nd_combo",
                Phoneme.n_Alveolar_nasal,
                PhoneSymbols.getVoicedAlveolarStop()
        );

        new PhonemeCombo(
                "sb_combo",
                Phoneme.s_Voiceless_alveolar_fricative,
                PhoneSymbols.getVoicedBilabialStop()
        );

        new PhonemeCombo(
                "sg_combo",
                Phoneme.s_Voiceless_alveolar_fricative,
                PhoneSymbols.getVoicedVelarStop()
        );

        new PhonemeCombo(
                "oq_combo",
                Phoneme.o_Close_mid_back_rounded_vowel,
                PhoneSymbols.getVoicelessUvularStop()
        );

        new PhonemeCombo(
                "uq_combo",
                Phoneme.u_Close_back_rounded_vowel,
                PhoneSymbols.getVoicelessUvularStop()
        );

        new PhonemeCombo(
                "qo_combo",
                PhoneSymbols.getVoicelessUvularStop(),
                Phoneme.o_Close_mid_back_rounded_vowel
        );

        new PhonemeCombo(
                "qu_combo",
                PhoneSymbols.getVoicelessUvularStop(),
                Phoneme.u_Close_back_rounded_vowel
        );

        new PhonemeCombo(
                "is_combo",
                PhoneSymbols.getNearCloseFrontUnroundedVowel(),
                Phoneme.s_Voiceless_alveolar_fricative
        );

        new PhonemeCombo(
                "iio_combo",
                PhoneSymbols.getNearCloseFrontUnroundedVowel(),
                Phoneme.o_Close_mid_back_rounded_vowel
        );

        // oe_k_combo and k_oe_combo are another pair that differ only in phoneme order.
        new PhonemeCombo(
                "oe_k_combo",
                PhoneSymbols.getOpenMidFrontRoundedVowel(),
                Phoneme.k_Voiceless_velar_stop
        );

        new PhonemeCombo(
                "k_oe_combo",
                Phoneme.k_Voiceless_velar_stop,
                PhoneSymbols.getOpenMidFrontRoundedVowel()
        );

        // This label puts combo first, the reverse of the pattern used elsewhere.
        new PhonemeCombo(
                "combo_ndzj",
                Phoneme.n_Alveolar_nasal,
                PhoneSymbols.getVoicedPostalveolarAffricate()
        );

        new PhonemeCombo(
                "sc_combo",
                Phoneme.s_Voiceless_alveolar_fricative,
                PhoneSymbols.getVoicelessPalatalStop()
        );

        // i_ch_combo and ch_i_combo swap the close front vowel and the affricate; the last two
        // combos pair n and sh with that same affricate.
        new PhonemeCombo(
                "i_ch_combo",
                Phoneme.i_Close_front_unrounded_vowel,
                PhoneSymbols.getVoicelessPostalveolarAffricate()
        );

        new PhonemeCombo(
                "ch_i_combo",
                PhoneSymbols.getVoicelessPostalveolarAffricate(),
                Phoneme.i_Close_front_unrounded_vowel
        );

        new PhonemeCombo(
                "n_ch_combo",
                Phoneme.n_Alveolar_nasal,
                PhoneSymbols.getVoicelessPostalveolarAffricate()
        );

        new PhonemeCombo(
                "sh_ch_combo",
                Phoneme.sh_Voiceless_palato_alveolar_sibilant,
                PhoneSymbols.getVoicelessPostalveolarAffricate()
        );
    }
}
