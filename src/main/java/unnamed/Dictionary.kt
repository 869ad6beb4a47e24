package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Keys (letters, symbols or words) and their values, read out of a text by longest match.
 */
interface Dictionary<out T> {
    /** The value of exactly this key, or null. */
    fun valueOf(key: CharSequence): T?

    /** The length of the longest key. */
    val maxKeyLength: Int

    /** Whether keys are whole words, so that matches must start and end at word boundaries. */
    val wordBased: Boolean
        get() = false

    /**
     * Splits [seq] into spans: at each position the longest key wins, and text that no key
     * matches becomes spans with a null value (one per character, or one per word segment when
     * [finder] is given and the keys are words).
     */
    fun lookup(seq: CharSequence, finder: WordBoundaryFinder?): List<SourceMatch<SourceText, T>> {
        val words = if (wordBased) finder else null
        val spans = mutableListOf<SourceMatch<SourceText, T>>()
        var i = 0
        while (i < seq.length) {
            val match = if (words == null || words.isBoundary(seq, i)) longestKeyAt(seq, i, words) else null
            var length = match?.first ?: 1
            while (match == null && words != null && i + length < seq.length && !words.isBoundary(seq, i + length)) length++
            spans += SourceMatch(LazyCharSequence(seq, i, length), match?.second)
            i += length
        }
        return spans
    }

    /** The length and value of the longest key at [start] (ending at a boundary of [words]), or null. */
    fun longestKeyAt(seq: CharSequence, start: Int, words: WordBoundaryFinder?): Pair<Int, T>? {
        for (length in minOf(maxKeyLength, seq.length - start) downTo 1) {
            if (words != null && !words.isBoundary(seq, start + length)) continue
            val value = valueOf(seq.subSequence(start, start + length)) ?: continue
            return length to value
        }
        return null
    }
}

/** Tells where words start and end. */
fun interface WordBoundaryFinder {
    fun isBoundary(text: CharSequence, index: Int): Boolean
}

object WordBoundaries {
    private fun isWordChar(c: Char) = c.isLetterOrDigit() || c == '\'' || c == '\u2019'

    private val finder = WordBoundaryFinder { text, index ->
        index <= 0 || index >= text.length || isWordChar(text[index - 1]) != isWordChar(text[index]) ||
            !isWordChar(text[index])
    }

    /** Boundaries between letters (with apostrophes and digits) and other characters. */
    @JvmStatic
    fun finder(): WordBoundaryFinder = finder
}

/** A dictionary held in a map. */
open class LookupTable<T>(entries: Map<String, T>, private val ignoreCase: Boolean = false) : Dictionary<T> {
    private val entries: Map<String, T> = if (ignoreCase) entries.mapKeys { it.key.lowercase() } else entries

    override val maxKeyLength: Int = entries.keys.maxOfOrNull { it.length } ?: 0

    override fun valueOf(key: CharSequence): T? = entries[if (ignoreCase) key.toString().lowercase() else key.toString()]
}

/** The table of the pairs; the first pair of a key wins. */
fun <T> Iterable<Pair<String, T>>.toLookupTable(ignoreCase: Boolean = false): LookupTable<T> {
    val map = LinkedHashMap<String, T>()
    for ((key, value) in this) map.putIfAbsent(if (ignoreCase) key.lowercase() else key, value)
    return LookupTable(map, ignoreCase)
}

fun ceilDiv(a: Int, b: Int): Int = (a + b - 1) / b

/** How symbols are matched. */
class MatchOptions(val ignoreCase: Boolean)

object MatchDefaults {
    private val defaults = MatchOptions(false)

    @JvmStatic
    fun defaultOptions(): MatchOptions = defaults
}

object SymbolTables {
    /** The table of values by their keys, index for index. */
    @JvmStatic
    fun <T> create(values: Array<T>, keys: Array<String>, options: MatchOptions): LookupTable<T> =
        keys.zip(values).toLookupTable(options.ignoreCase)
}

/** A span of a text that a matcher found. */
class TextMatch(val text: CharSequence, val start: Int, val end: Int) {
    val matched: String
        get() = text.subSequence(start, end).toString()

    override fun toString(): String = matched
}

object MatchPairs {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> of(value: Any?, text: CharSequence, start: Int, length: Int): Pair<TextMatch, T> =
        TextMatch(text, start, start + length) to value as T

    /** The Kotlin default-argument form: mask bit 4 makes the match one character long. */
    @JvmStatic
    fun <T> of(value: Any?, text: CharSequence, start: Int, length: Int, mask: Int, marker: DefaultConstructorMarker?): Pair<TextMatch, T> =
        of(value, text, start, if ((mask and 4) != 0) 1 else length)
}

/** Finds symbols in a text. */
abstract class SymbolMatcher<T>(val ignoreCase: Boolean) {
    abstract fun lookup(key: CharSequence): T?

    /** The symbol that starts at [fromIndex], or null. */
    abstract fun findMatch(strToMatchAgainst: CharSequence, fromIndex: Int, options: MatchOptions): Pair<TextMatch, T>?

    /** Every symbol of the text in order; text between them comes with a null value. */
    fun findAll(text: CharSequence, options: MatchOptions): List<Pair<TextMatch, T?>> {
        val found = mutableListOf<Pair<TextMatch, T?>>()
        var unmatched = -1
        var i = 0
        while (i < text.length) {
            val match = findMatch(text, i, options)
            if (match == null) {
                if (unmatched < 0) unmatched = i
                i++
                continue
            }
            if (unmatched >= 0) found += TextMatch(text, unmatched, i) to null
            unmatched = -1
            found += match
            i = maxOf(match.first.end, i + 1)
        }
        if (unmatched >= 0) found += TextMatch(text, unmatched, text.length) to null
        return found
    }
}

/** Finds the longest keys of a dictionary. */
class SymbolTrie<T>(val dictionary: Dictionary<T>, val options: MatchOptions) : SymbolMatcher<T>(options.ignoreCase) {
    /** The Kotlin default-argument form: the flags keep their defaults (mask 124). */
    constructor(
        dictionary: Dictionary<T>,
        options: MatchOptions,
        a: Boolean,
        b: Boolean,
        c: Boolean,
        d: Boolean,
        e: Any?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(dictionary, options)

    override fun lookup(key: CharSequence): T? = dictionary.valueOf(key)

    override fun findMatch(strToMatchAgainst: CharSequence, fromIndex: Int, options: MatchOptions): Pair<TextMatch, T>? =
        dictionary.longestKeyAt(strToMatchAgainst, fromIndex, null)?.let { (length, value) ->
            TextMatch(strToMatchAgainst, fromIndex, fromIndex + length) to value
        }
}
