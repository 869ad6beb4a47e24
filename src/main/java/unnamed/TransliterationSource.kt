package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * One step of a conversion: where it came from ([source]) and what it stands for ([result]).
 * Source events come out of a dictionary lookup; output events wrap them with a letter.
 */
interface TransliterationSource<out F, out R : TransliterationResult> {
    val source: F

    val result: R

    /** The result the rules look at. */
    val symbol: TransliterationResult
        get() = result

    /** The input text this step comes from, if it is known. */
    val origin: SourceText?
        get() = when (val s = source) {
            is SourceText -> s
            is TransliterationSource<*, *> -> s.origin
            else -> null
        }

    /** The script code of the output. */
    val code: Short
        get() = 0

    val unicode: String?
        get() = result.unicode

    val rootEvent: TransliterationResult?
        get() = null

    val label: String?
        get() = null

    /** The text this step adds to the output; null adds nothing. */
    val text: String?
        get() = result.unicode

    /** The phonetic (IPA) text of what this step was made from. */
    val phonetic: String
        get() = when (val s = source) {
            is TransliterationSource<*, *> -> s.phonetic
            is TransliterationResult -> s.id
            is SourceText -> s.text
            else -> result.id
        }

    val displayName: String?
        get() = null

    val ruleSet: AlternateSpelling?
        get() = null

    val name: String?
        get() = null
}

/** A piece of the input text. */
interface SourceText {
    val text: String
}

interface TextSequence : SourceText, CharSequence

/** One span of a dictionary lookup: the text and its value, or null where nothing matched. */
class SourceMatch<out S : SourceText, out T>(val source: S, val value: T?) {
    override fun toString(): String = "${source.text}=$value"
}

/** Plain input characters, tagged with a feature. */
class CharacterEvent<S : SourceText>(override val source: S, val value: Feature) :
    TransliterationSource<S, TransliterationResult>, FeatureSource {
    override val result: TransliterationResult
        get() = value

    override val feature: Feature
        get() = value

    override val text: String
        get() = source.text

    override fun toString(): String = "'${source.text}'"
}

/** A sound read from the input. */
class PhonemeEvent<S>(override val source: S, val toInspect: Feature) :
    TransliterationSource<S, TransliterationResult>, FeatureSource {
    override val result: TransliterationResult
        get() = toInspect

    override val feature: Feature
        get() = toInspect

    override val phonetic: String
        get() = toInspect.id

    override fun toString(): String = "/${toInspect.unicode}/"
}

/** A table position read from the input. */
class CountEvent(override val source: SourceText, private val index: Int) :
    TransliterationSource<SourceText, TransliterationResult>, IndexedSymbol {
    override val result: TransliterationResult = AlternateSpelling(source.text)

    override fun getIndex(): Int = index
}

/** Several source events that one output letter covers. */
class CompositeSource(val sources: Array<TransliterationSource<*, *>>) :
    TransliterationSource<Array<TransliterationSource<*, *>>, TransliterationResult> {
    override val source: Array<TransliterationSource<*, *>>
        get() = sources

    override val result: TransliterationResult = AlternateSpelling(sources.joinToString("") { it.result.unicode })

    override val origin: SourceText?
        get() = sources.firstOrNull()?.origin

    override val phonetic: String
        get() = sources.joinToString("") { it.phonetic }
}

/** An output letter for a source event. */
class SymbolEvent<F : TransliterationSource<*, *>, T : Letter>(
    override val source: F,
    val letter: T,
    override val code: Short,
    val lowerCase: Boolean
) : TransliterationSource<F, T> {
    /** The Kotlin default-argument form: mask bit 8 leaves [lowerCase] false. */
    constructor(source: F, letter: T, code: Short, lowerCase: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(source, letter, code, (mask and 8) == 0 && lowerCase)

    override val result: T
        get() = letter

    override val text: String
        get() = if (lowerCase) letter.symbol.lowercase() else letter.symbol

    override val label: String
        get() = letter.label

    override fun toString(): String = "$source->${letter.symbol}"
}

/** A source event or result copied to the output unchanged. */
class Passthrough<F>(override val code: Short, override val source: F) : TransliterationSource<F, TransliterationResult> {
    override val result: TransliterationResult
        get() = when (source) {
            is TransliterationSource<*, *> -> source.result
            is TransliterationResult -> source
            else -> AlternateSpelling(source.toString())
        }

    override val text: String?
        get() = if (source is TransliterationSource<*, *>) source.text else result.unicode
}

object Passthroughs {
    @JvmStatic
    fun <F> passthrough(code: Short, source: F): Passthrough<F> = Passthrough(code, source)
}

/** The silence between two words. */
class PauseEvent(override val source: Any?, override val code: Short) : TransliterationSource<Any?, TransliterationResult> {
    override val result: TransliterationResult
        get() = Phoneme.Pause

    override val phonetic: String
        get() = Phoneme.Pause.unicode
}

object PauseEvents {
    @JvmStatic
    fun create(opts: TransliterationOptionsSource, source: Any?, code: Short): PauseEvent = PauseEvent(source, code)

    /** The Kotlin default-argument form: mask bit 4 gives code 0. */
    @JvmStatic
    fun create(opts: TransliterationOptionsSource, source: Any?, code: Short, mask: Int, marker: Any?): PauseEvent =
        create(opts, source, if ((mask and 4) != 0) 0 else code)
}

/** An output Cyrillic letter for a source event or result. */
class LetterEvent<S>(val options: TransliterationOptionsSource, override val source: S, val letter: LetterBase, override val code: Short) :
    TransliterationSource<S, LetterBase> {
    /** The Kotlin default-argument form: mask bit 8 gives code 0. */
    constructor(options: TransliterationOptionsSource, source: S, letter: LetterBase, code: Short, mask: Int, marker: DefaultConstructorMarker?) :
        this(options, source, letter, if ((mask and 8) != 0) 0 else code)

    override val result: LetterBase
        get() = letter
}

/** A Cyrillic letter of the input written as another letter. */
class LetterMapping(override val code: Short, val from: LetterBase, val to: LetterBase) : TransliterationSource<LetterBase, LetterBase> {
    override val source: LetterBase
        get() = from

    override val result: LetterBase
        get() = to
}

/** A symbol of the input that the target script has no letter for; its input text is kept. */
class ForeignSymbolEvent<S : SourceText>(override val source: S?, val foreign: TransliterationResult) :
    TransliterationSource<S?, TransliterationResult> {
    /** The Kotlin default-argument form: the three optional values keep their defaults. */
    constructor(source: S?, foreign: TransliterationResult, a: Any?, b: Any?, c: Any?, mask: Int, marker: DefaultConstructorMarker?) :
        this(source, foreign)

    override val result: TransliterationResult
        get() = foreign

    override val text: String
        get() = source?.text ?: foreign.unicode
}

/** The source events a rule matched, in order. */
class PhonemeSequence(val phonemes: Array<TransliterationSource<*, *>>)

/** A rule match over several events, standing for [matched] (or for the events themselves). */
class PhonemeMatch(val rule: PhonemeSequence, matched: TransliterationResult?) :
    TransliterationSource<PhonemeSequence, TransliterationResult> {
    constructor(phonemes: Array<TransliterationSource<*, *>>) : this(PhonemeSequence(phonemes), null)

    override val source: PhonemeSequence
        get() = rule

    override val result: TransliterationResult =
        matched ?: AlternateSpelling(rule.phonemes.joinToString("") { it.result.unicode })

    override val origin: SourceText?
        get() = rule.phonemes.firstOrNull()?.origin

    override val phonetic: String
        get() = rule.phonemes.joinToString("") { it.phonetic }
}

/** Makes the source event of a dictionary value. */
object EventFactory {
    @JvmStatic
    fun create(text: SourceText, feature: Feature): TransliterationSource<SourceText, TransliterationResult> = PhonemeEvent(text, feature)
}

/** Makes the output event of a letter-map hit. */
object ResultFactory {
    @JvmStatic
    fun create(
        source: TransliterationSource<*, *>,
        options: TransliterationOptionsSource,
        letter: TransliterationResult
    ): TransliterationSource<TransliterationResult, TransliterationResult> =
        TransliterationStep<TransliterationResult>(options.targetCode, source.result, letter, null, false, null, null, 8 or 16 or 32 or 64, null)
}

/** The results of the steps behind a result. */
object TransliterationResults {
    @JvmStatic
    fun from(source: TransliterationSource<*, *>): TransliterationResult = source.result
}

object RootEvents {
    /** The simplest result a result stands in for. */
    @JvmStatic
    fun rootOf(result: TransliterationResult): TransliterationResult {
        var root = result
        while (root is SymbolSet) root = root.inner
        return root
    }
}

object LatinPolicy {
    @JvmStatic
    fun shouldIncludeLatin(root: TransliterationResult?): Boolean = root is LatinResult
}

/** Text standing for a result: a spelling, a number or the text of several events. */
class AlternateSpelling(override val text: String) : TextualResult {
    override val unicode: String
        get() = text

    override fun toString(): String = text
}

/** Something a converter could not convert. */
data class Warning(
    val options: TransliterationOptionsSource,
    val events: List<TransliterationSource<*, *>>,
    val index: Int,
    val value: Any?,
    val message: String
)

/** What a direct transliterator hands back: text, a result, or a ready event. */
sealed class OutputChar {
    class Text(val text: CharSequence) : OutputChar()

    class Result(override val text: String) : OutputChar(), SourceText

    class Event(val event: TransliterationSource<*, *>) : OutputChar()
}
