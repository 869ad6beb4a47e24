package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A Cyrillic letter: lower- and upper-case forms, transliteration, Latin and native names, its
 * sound and its soft and alternative sounds, an extra name, example words and related letters.
 * As a sound it degrades to [ipa].
 */
abstract class LetterBase(
    val lowerCase: Char,
    val upperCase: Char,
    val transliteration: String,
    val latinName: LetterText.Name,
    val nativeName: LetterText.Name?,
    val ipa: Feature,
    val soft: Feature?,
    val alternative: Feature?,
    val extraName: LetterText.Name?,
    val examples: Array<LetterText.ExampleWord>?,
    val related: Array<out Any>?
) : Letter, CompositeFeature {
    override val symbol: String
        get() = lowerCase.toString()

    override val unicode: String
        get() = symbol

    override val label: String
        get() = transliteration

    override val key: String
        get() = symbol

    override val id: String
        get() = ipa.id

    override val parent: Feature
        get() = ipa

    /** The upper-case form. */
    val character: Char
        get() = upperCase

    val name: String
        get() = latinName.text

    override fun toString(): String = symbol
}

/** A letter of the old Cyrillic alphabet, with its numeric value. */
class CyrillicLetter(
    val numeral: Int,
    lowerCase: Char,
    upperCase: Char,
    transliteration: String,
    latinName: LetterText.Name,
    nativeName: LetterText.Name?,
    ipa: Feature,
    soft: Feature?,
    alternative: Feature?,
    extraName: LetterText.Name?,
    examples: Array<LetterText.ExampleWord>?,
    related: Array<out Any>?
) : LetterBase(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related) {
    /** The Kotlin default-argument form; every optional value defaults to null. */
    constructor(
        numeral: Int, lowerCase: Char, upperCase: Char, transliteration: String, latinName: LetterText.Name,
        nativeName: LetterText.Name?, ipa: Feature, soft: Feature?, alternative: Feature?, extraName: LetterText.Name?,
        examples: Array<LetterText.ExampleWord>?, related: Array<out Any>?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(numeral, lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related)
}

/** A letter of the modern Russian alphabet that the old one lacks. */
class BasicCyrillicLetter(
    lowerCase: Char,
    upperCase: Char,
    transliteration: String,
    latinName: LetterText.Name,
    nativeName: LetterText.Name?,
    ipa: Feature,
    soft: Feature?,
    alternative: Feature?,
    extraName: LetterText.Name?,
    examples: Array<LetterText.ExampleWord>?,
    related: Array<out Any>?
) : LetterBase(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related) {
    /** The Kotlin default-argument form; every optional value defaults to null. */
    constructor(
        lowerCase: Char, upperCase: Char, transliteration: String, latinName: LetterText.Name,
        nativeName: LetterText.Name?, ipa: Feature, soft: Feature?, alternative: Feature?, extraName: LetterText.Name?,
        examples: Array<LetterText.ExampleWord>?, related: Array<out Any>?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related)
}

/** A letter of another Cyrillic alphabet or an archaic letter. */
class ExtendedCyrillicLetter(
    lowerCase: Char,
    upperCase: Char,
    transliteration: String,
    latinName: LetterText.Name,
    nativeName: LetterText.Name?,
    ipa: Feature,
    soft: Feature?,
    alternative: Feature?,
    extraName: LetterText.Name?,
    examples: Array<LetterText.ExampleWord>?,
    related: Array<out Any>?
) : LetterBase(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related) {
    /** The Kotlin default-argument form; every optional value defaults to null. */
    constructor(
        lowerCase: Char, upperCase: Char, transliteration: String, latinName: LetterText.Name,
        nativeName: LetterText.Name?, ipa: Feature, soft: Feature?, alternative: Feature?, extraName: LetterText.Name?,
        examples: Array<LetterText.ExampleWord>?, related: Array<out Any>?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related)
}

/** The texts of a letter. */
object LetterText {
    /** Told of a letter's texts; CompositeInterface takes on this role. */
    interface Listener

    /** A name of a letter, with its traditional form and an alternative spelling; id -1 is none. */
    class Name(val text: String, val id: Int, val alternative: String?, val traditional: String?) {
        override fun toString(): String = text
    }

    /** A word that shows a letter, with its text id and translation. */
    class ExampleWord(val word: String, val id: Int, val translation: String?, val note: String?) {
        override fun toString(): String = word
    }
}

object TextFactory {
    /** The Kotlin default-argument form: mask bit 2 gives id -1, bit 8 no alternative. */
    @JvmStatic
    fun name(text: String, id: Int, flag: Boolean, alternative: String?, extra: Int, mask: Int, marker: Any?): LetterText.Name =
        LetterText.Name(text, if ((mask and 2) != 0) -1 else id, if ((mask and 8) != 0) null else alternative, null)

    /** The Kotlin default-argument form: mask bit 4 gives id -1. */
    @JvmStatic
    fun nameWithTraditional(text: String, traditional: String, id: Int, flag: Boolean, mask: Int, marker: Any?): LetterText.Name =
        LetterText.Name(text, if ((mask and 4) != 0) -1 else id, null, traditional)

    /** Checks a text id: -1 for none, or one of the negative ids of the texts. */
    @JvmStatic
    fun checkId(id: Int) {
        require(id < 0) { "Not a text id: $id" }
    }
}

object ExampleFactory {
    /** The Kotlin default-argument form: mask bit 4 leaves out the translation, bit 8 the note. */
    @JvmStatic
    fun example(word: String, id: Int, translation: String?, note: String?, mask: Int, marker: Any?): LetterText.ExampleWord =
        LetterText.ExampleWord(word, id, if ((mask and 4) != 0) null else translation, if ((mask and 8) != 0) null else note)
}

/** Reading Cyrillic text. */
object CyrillicText {
    private val symbols: LookupTable<LetterBase> by lazy {
        CyrillicAlphabet.getAllLetters().flatMap { listOf(it.lowerCase.toString() to it, it.upperCase.toString() to it) }.toLookupTable()
    }

    /** The letters by their lower- and upper-case forms. */
    @JvmStatic
    fun getSymbols(): Dictionary<LetterBase> = symbols

    /** One event per letter; other characters keep the default feature. */
    @JvmStatic
    fun parse(src: CharSequence, options: TransliterationOptionsSource): List<TransliterationSource<SourceText, TransliterationResult>> =
        symbols.lookup(src, null).map { match ->
            match.value?.let { PhonemeEvent<SourceText>(match.source, it) } ?: CharacterEvent(match.source, options.defaultFeature)
        }
}

/** A converter that reads Cyrillic letters. */
interface CyrillicTransliterator {
    fun parseSource(opts: TransliterationOptionsSource, src: CharSequence): List<TransliterationSource<*, *>>
}

object SymbolLookup {
    /** The Cyrillic letter a result is, or null. */
    @JvmStatic
    fun findLetter(options: TransliterationOptionsSource, result: TransliterationResult): LetterBase? = result as? LetterBase
}

/** A rewrite of Cyrillic text. */
interface CyrillicRule

/** Rewrites of text, read by longest match, with the alphabets they read and write. */
interface RuleSet<R> : Dictionary<String> {
    val inputAlphabet: InputTransformer?

    val outputAlphabet: Dictionary<String>?
}

object RuleSetMatcher {
    /** Each rewrite found in the text, with the text between them (null value). */
    @JvmStatic
    fun matchAll(rules: RuleSet<*>, src: CharSequence): List<Pair<TextMatch, String?>> =
        SymbolTrie(rules, MatchDefaults.defaultOptions()).findAll(src, MatchDefaults.defaultOptions())
}

object RuleSetFactory {
    @JvmStatic
    fun create(text: String): AlternateSpelling = AlternateSpelling(text)
}

object MatchCase {
    @JvmStatic
    fun isLowerCase(match: TextMatch): Boolean = match.matched == match.matched.lowercase()
}

/** A piece of text and what it was read as. */
class ConversionToken(val match: TextMatch, val result: TransliterationResult, val lowerCase: Boolean)

object UnmatchedTokens {
    @JvmStatic
    fun create(match: TextMatch, fallback: TransliterationResult): ConversionToken = ConversionToken(match, fallback, true)
}

/** A converter that can also read text through a rule set. */
interface RuleBasedMapper {
    fun tokenize(src: CharSequence, opts: TransliterationOptionsSource): List<ConversionToken>?

    fun <T : TransliterationResult> matchToken(opts: TransliterationOptionsSource, match: TextMatch, it: T): ConversionToken

    fun mapFromRules(
        mapperTo: AbstractPhonemeConverter<*>,
        src: CharSequence,
        opts: TransliterationOptionsSource,
        cb: ConversionBuilder
    ): List<ConversionToken>?
}
