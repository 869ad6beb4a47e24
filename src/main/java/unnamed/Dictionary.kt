/*
 * Provides greedy longest-match scanning over any key-to-value table, and adds helpers that build
 * a LookupTable and round a division up. Implementations supply only valueOf and maxKeyLength.
 * lookup walks the text and calls longestKeyAt at each position.
 */
package unnamed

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
        // A boundary finder is ignored unless the keys are whole words.
        val words = if (wordBased) finder else null
        val spans = mutableListOf<SourceMatch<SourceText, T>>()
        var i = 0
        while (i < seq.length) {
            // With word keys, a match is tried only where a word starts.
            val match = if (words == null || words.isBoundary(seq, i)) longestKeyAt(seq, i, words) else null
            var length = match?.first ?: 1
            // Unmatched word text extends to the next boundary, so it becomes one null span
            // instead of one span per character.
            while (match == null && words != null && i + length < seq.length && !words.isBoundary(seq, i + length)) length++
            spans += SourceMatch(LazyCharSequence(seq, i, length), match?.second)
            i += length
        }
        return spans
    }

    /** The length and value of the longest key at [start] (ending at a boundary of [words]), or null. */
    fun longestKeyAt(seq: CharSequence, start: Int, words: WordBoundaryFinder?): Pair<Int, T>? {
        // Lengths are tried from the longest down. With a maximum of 3 and keys "a" and "ab", text
        // "abc" at 0 tries "abc" and then "ab", which wins.
        for (length in minOf(maxKeyLength, seq.length - start) downTo 1) {
            if (words != null && !words.isBoundary(seq, start + length)) continue
            val value = valueOf(seq.subSequence(start, start + length)) ?: continue
            return length to value
        }
        return null
    }
}

/** The table of the pairs; the first pair of a key wins. */
fun <T> Iterable<Pair<String, T>>.toLookupTable(ignoreCase: Boolean = false): LookupTable<T> {
    val map = LinkedHashMap<String, T>()
    // putIfAbsent keeps the first value of a repeated key; with ignoreCase set, "A" and "a"
    // collide.
    for ((key, value) in this) map.putIfAbsent(if (ignoreCase) key.lowercase() else key, value)
    return LookupTable(map, ignoreCase)
}

/**
 * Rounds up for a non-negative a and a positive b: ceilDiv(7, 3) = (7 + 2) / 3 = 3.
 */
fun ceilDiv(a: Int, b: Int): Int = (a + b - 1) / b
