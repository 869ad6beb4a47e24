/*
 * Matcher backed by a dictionary: lookup is an exact key lookup, and findMatch takes the longest
 * key at the position and spans that many characters.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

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

    /**
     * A key of length 2 found at 5 gives a match over 5 to 7; finding no key gives null, which
     * findAll turns into unmatched text.
     */
    override fun findMatch(strToMatchAgainst: CharSequence, fromIndex: Int, options: MatchOptions): Pair<TextMatch, T>? =
        dictionary.longestKeyAt(strToMatchAgainst, fromIndex, null)?.let { (length, value) ->
            TextMatch(strToMatchAgainst, fromIndex, fromIndex + length) to value
        }
}
