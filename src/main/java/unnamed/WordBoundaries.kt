/*
 * Treats letters, digits and both apostrophe forms as word characters.
 */
package unnamed

object WordBoundaries {
    private fun isWordChar(c: Char) = c.isLetterOrDigit() || c == '\'' || c == '\u2019'

    /**
     * A boundary sits at either end of the text, where word and non-word characters meet, and
     * before any non-word character. In "it's ok", index 4 (before the space) is a boundary, but
     * index 2 (before the apostrophe) is not.
     */
    private val finder = WordBoundaryFinder { text, index ->
        index <= 0 || index >= text.length || isWordChar(text[index - 1]) != isWordChar(text[index]) ||
            !isWordChar(text[index])
    }

    /** Boundaries between letters (with apostrophes and digits) and other characters. */
    @JvmStatic
    fun finder(): WordBoundaryFinder = finder
}
