/*
 * An enum holding the fixed set of phonemes, each constant carrying its symbol as unicode. A
 * constant's key is its enum name and its label is its symbol. Enum names are unique, so lookups
 * keyed by key, such as the one PhonemeRuleFactory builds, tell every constant apart even if two
 * symbols were the same.
 */
package unnamed

/**
 * The phonemes every converter knows, each with its IPA symbol. UNKNOWN, Silent and Pause are the
 * markers for an unknown sound, a silent letter and a pause between words.
 */
enum class Phoneme(override val unicode: String) : Feature {
    UNKNOWN("?"),
    /**
     * Silent has an empty symbol, so it adds nothing where symbols are joined, as PhonemeCombo and
     * PhonemeMatch do.
     */
    Silent(""),
    /**
     * Pause's symbol is one space, and PauseEvent reports that symbol as its phonetic text.
     */
    Pause(" "),
    ahgh_glottal_stop("\u0294"),
    r_Alveolar_trill("r"),
    urr_Alveolar_approximant("\u0279"),
    k_Voiceless_velar_stop("k"),
    f_Voiceless_labiodental_fricative("f"),
    u_Close_back_rounded_vowel("u"),
    uh_Near_close_near_back_rounded_vowel("\u028a"),
    epsilon_Open_mid_front_unrounded_vowel("\u025b"),
    e_Close_mid_front_unrounded_vowel("e"),
    y_Close_front_rounded_vowel("y"),
    i_Close_front_unrounded_vowel("i"),
    sh_Voiceless_palato_alveolar_sibilant("\u0283"),
    z_Voiced_alveolar_sibilant("z"),
    th_Voiceless_dental_fricative("\u03b8"),
    oh_Open_mid_back_rounded_vowel("\u0254"),
    o_Close_mid_back_rounded_vowel("o"),
    ah_Open_back_unrounded_vowel("\u0251"),
    AX_Mid_central_vowel("\u0259"),
    j_Palatal_approximant("j"),
    w_voicedLabioVelarApproximant("w"),
    h_Voiceless_glottal_fricative("h"),
    x_voicelessVelarFricative("x"),
    n_Alveolar_nasal("n"),
    ng_Velar_nasal("\u014b"),
    p_Voiceless_bilabial_stop("p"),
    s_Voiceless_alveolar_fricative("s"),
    t_Voiceless_alveolar_stop("t"),
    m_Bilabial_nasal("m"),
    l_Alveolar_lateral_approximant("l"),
    a_Open_front_unrounded_vowel("a");

    /**
     * Renaming a constant changes its key, so any table keyed by the old name will no longer find
     * it.
     */
    override val key: String
        get() = name

    override val label: String
        get() = unicode
}
