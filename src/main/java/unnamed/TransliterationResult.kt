package unnamed

/**
 * What an event stands for: a phoneme, a letter or a piece of text.
 */
interface TransliterationResult {
    /** The result written out. */
    val unicode: String

    /** The identifier rules compare; the IPA symbol for sounds. */
    val id: String
        get() = unicode

    /** The category rule groups compare, or null. */
    val kind: Any?
        get() = null
}

/** A sound. Phoneme, Phone and PhonemeCombo are the kinds the engines know. */
interface Feature : TransliterationResult {
    /** The key the phoneme matchers index this sound by. */
    val key: String

    val label: String

    /** The recording of this sound (a name without extension), or null. */
    val soundName: String?
        get() = null
}

/**
 * A result that stands in for a simpler one; converters that do not know it retry with [inner].
 */
interface SymbolSet : TransliterationResult {
    val inner: TransliterationResult
}

/** A sound derived from another one, its [parent], to which it degrades. */
interface CompositeFeature : Feature, SymbolSet {
    val parent: Feature

    override val inner: TransliterationResult
        get() = parent
}

/** A result that converters drop without a warning. */
interface SkippedSymbol : TransliterationResult

/** An event that carries a sound. */
interface FeatureSource {
    val feature: Feature?
}

/** A result that has its own proper-case identifier. */
interface ProperCaseResult : TransliterationResult {
    val properCaseId: String
}

/**
 * A letter of an output script: the glyph ([symbol]) and its Latin transliteration ([label]).
 */
interface Letter : TransliterationResult, CharacterInfo {
    val symbol: String

    val label: String

    override val unicode: String
        get() = symbol

    override val title: String
        get() = label
}

/** A sound made of a consonant part and a vowel part, each with its transition. */
interface ComposedSound {
    val prefixTransition: NfaTransition?

    val suffixTransition: NfaTransition?
}

/** A result that has a Latin form. */
interface LatinResult : TransliterationResult {
    val latin: String
}

/** A result that is a piece of text. */
interface TextualResult : TransliterationResult {
    val text: String
}

/** A result that has a transliteration. */
interface Transliterable {
    val transliteration: String?
}

/** A group of sounds a rule matches as one step. */
interface FeatureSet : TransliterationResult

/** A result that carries a position in a table. */
interface IndexedSymbol {
    fun getIndex(): Int
}

/** A choice and how many events it covers. */
data class RankedItem<T>(val count: Int, val item: T?)
