package unnamed

/**
 * The phonemes every converter knows, each with its IPA symbol. UNKNOWN, Silent and Pause are the
 * markers for an unknown sound, a silent letter and a pause between words.
 */
enum class Phoneme(override val unicode: String) : Feature {
    UNKNOWN("?"),
    Silent(""),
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

    override val key: String
        get() = name

    override val label: String
        get() = unicode
}

/** A sound written with its own IPA symbol that degrades to the sound it is based on. */
class Phone @JvmOverloads constructor(
    override val unicode: String,
    override val parent: Feature,
    val flags: Int,
    val description: String? = null
) : CompositeFeature {
    override val key: String
        get() = unicode

    override val label: String
        get() = unicode

    override fun toString(): String = unicode
}

/**
 * Several sounds heard as one: a diphthong, an affricate, the syllable of a letter or the sounds
 * of a word. Converters that have no letter for the whole expand it into its [phonemes].
 */
class PhonemeCombo(val name: String?, vararg phonemes: Feature) : AbstractList<Feature>(), Feature {
    val phonemes: Array<Feature> = arrayOf(*phonemes)

    override val size: Int
        get() = phonemes.size

    override fun get(index: Int): Feature = phonemes[index]

    override val unicode: String
        get() = phonemes.joinToString("") { it.unicode }

    override val id: String
        get() = phonemes.joinToString("") { it.id }

    override val key: String
        get() = phonemes.joinToString("+") { it.key }

    override val label: String
        get() = name ?: unicode

    override fun toString(): String = unicode
}

/** Variants of a base sound: labialised and aspirated. */
object PhoneVariants {
    @JvmStatic
    fun labialized(base: Feature, labial: Feature): Phone =
        Phone(base.unicode + "\u02b7", base, 0, "labialized " + labial.unicode)

    @JvmStatic
    fun aspirated(base: Feature, name: String): Phone = Phone(base.unicode + "\u02b0", base, 0, name)
}

/** The Cree consonants that the Phoneme set lacks. */
object ExtraConsonants {
    @JvmStatic
    fun forC(): Feature = PhoneSymbols.getVoicelessPostalveolarAffricate()

    @JvmStatic
    fun forV(): Feature = PhoneSymbols.getVoicedLabiodentalFricative()
}

/** The long vowels Cree writes with a circumflex. */
object EnglishIpaDefinitions {
    private val longA = Phone("\u0251\u02d0", Phoneme.ah_Open_back_unrounded_vowel, 0)
    private val longE = Phone("e\u02d0", Phoneme.e_Close_mid_front_unrounded_vowel, 0)
    private val longI = Phone("i\u02d0", Phoneme.i_Close_front_unrounded_vowel, 0)
    private val longO = Phone("o\u02d0", Phoneme.o_Close_mid_back_rounded_vowel, 0)

    @JvmStatic
    fun circumflexA(): Feature = longA

    @JvmStatic
    fun circumflexE(): Feature = longE

    @JvmStatic
    fun circumflexI(): Feature = longI

    @JvmStatic
    fun circumflexO(): Feature = longO
}

object DefaultDipthongs {
    /** The diphthong that Cree ê also stands for. */
    @JvmStatic
    fun forCircumflexE(): Feature = PhonemeCombos.getDIPHTHONG_EI()
}

/** The Cherokee vowel v, a nasal schwa. */
object VowelSymbols {
    private val nasalSchwa = Phone("\u0259\u0303", Phoneme.AX_Mid_central_vowel, 0)

    @JvmStatic
    fun vowelSymbolV(): Feature = nasalSchwa
}

/** Consonant clusters of the Cherokee syllables and of Cyrillic letters. */
object SymbolCatalogC {
    private val tl = PhonemeCombo("t\u026c", Phoneme.t_Voiceless_alveolar_stop, PhoneSymbols.getVoicelessLateralFricative())

    /** Cherokee tl. */
    @JvmStatic
    fun getSymbols(): Feature = tl

    @JvmStatic
    fun dje(): Feature = PhoneSymbols.getVoicedAlveolopalatalFricative()

    @JvmStatic
    fun hardEl(): Feature = Phone("\u026b", Phoneme.l_Alveolar_lateral_approximant, 0)
}

object SymbolCatalogD {
    /** Cherokee ts. */
    @JvmStatic
    fun getSymbols(): Feature = PhoneSymbols.getVoicelessPostalveolarAffricate()

    @JvmStatic
    fun tse(): Feature = PhonemeCombo("ts", Phoneme.t_Voiceless_alveolar_stop, Phoneme.s_Voiceless_alveolar_fricative)
}

/** The palatalised (soft) sounds of Cyrillic consonants and vowels. */
object SymbolCatalogB {
    private fun soft(base: Feature) = Phone(base.unicode + "\u02b2", base, 0)
    private fun iotated(vowel: Feature) = PhonemeCombo(null, Phoneme.j_Palatal_approximant, vowel)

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
    @JvmStatic fun softDecimalI(): Feature = iotated(Phoneme.i_Close_front_unrounded_vowel)
    @JvmStatic fun softYe(): Feature = iotated(Phoneme.e_Close_mid_front_unrounded_vowel)
    @JvmStatic fun softYo(): Feature = iotated(Phoneme.o_Close_mid_back_rounded_vowel)
    @JvmStatic fun softYu(): Feature = iotated(Phoneme.u_Close_back_rounded_vowel)
    @JvmStatic fun softYa(): Feature = iotated(Phoneme.a_Open_front_unrounded_vowel)
}

/** The sounds of the Cyrillic vowel letters that begin with j, and of ksi and psi. */
object VowelCatalog {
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

/** The palatalisation mark that the Cyrillic soft sign stands for. */
object SignCatalogProvider {
    private val palatalization = Phone("\u02b2", Phoneme.Silent, 0)

    @JvmStatic
    fun softSign(): Feature = palatalization
}

/** A long sound wrapped around its short one, to which converters degrade it. */
object SymbolWrapper {
    @JvmStatic
    fun wrap(inner: Feature): Feature = Phone(inner.unicode + "\u02d0", inner, 0)
}
