package unnamed

/**
 * Spells typed Latin text in a syllabary: the suggestions for a composing word.
 */
object TextSegmenter {
    /** The longest Latin key of a syllable ("tsa", "hna", "kwa"). */
    private const val LONGEST_KEY = 4
    private val SCRIPTS = setOf(51, 52, 162)

    /**
     * The text spelled in the syllabary of [model] (or of [mode] when [model] has none), each
     * run of letters split into the longest keys the syllabary knows, then the text as typed;
     * just the text when nothing was spelled. Words are split at white space, as [spaceKey] is.
     */
    fun segment(text: CharSequence, model: Short, mode: Short, spaceKey: PunctuationMode): List<CharSequence> {
        val script = if (model.toInt() in SCRIPTS) model else mode
        val spelled = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            if (Character.isWhitespace(text[i])) {
                spelled.append(text[i++])
                continue
            }
            var taken = 0
            for (length in minOf(LONGEST_KEY, text.length - i) downTo 1) {
                val key = text.subSequence(i, i + length).toString().lowercase()
                val letter = KeyboardLayoutProvider.findKeyForCharacter(script, key) ?: continue
                spelled.append(letter.unicode)
                taken = length
                break
            }
            if (taken == 0) {
                spelled.append(text[i])
                taken = 1
            }
            i += taken
        }
        val result = spelled.toString()
        return if (result == text.toString()) listOf(text) else listOf(result, text)
    }
}
