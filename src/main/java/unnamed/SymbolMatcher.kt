/*
 * Base for matchers that find symbols at a position; findAll walks a text with findMatch and fills
 * the gaps with null-valued spans.
 */
package unnamed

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
                // Remembers where an unmatched run starts, so consecutive misses become one span.
                if (unmatched < 0) unmatched = i
                i++
                continue
            }
            if (unmatched >= 0) found += TextMatch(text, unmatched, i) to null
            unmatched = -1
            found += match
            // maxOf forces progress even when a match is empty; for text xab where only ab
            // matches, the result is x to null, then ab to its value.
            i = maxOf(match.first.end, i + 1)
        }
        if (unmatched >= 0) found += TextMatch(text, unmatched, text.length) to null
        return found
    }
}
