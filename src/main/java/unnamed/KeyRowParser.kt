/*
 * Splits a row on spaces and tabs, dropping the empty words that runs of them leave. It builds one
 * KeyboardKey per word and looks each word up as a key name in the given script code.
 */
package unnamed

/** Reads a row of a page keyboard written as the Latin keys of its letters ("ga ka ge"). */
object KeyRowParser {
    /**
     * One key per word of [row], showing and typing the letter of the alphabet [code] (51, 52,
     * 162) that word is the key of, or the word itself; [alphabet] is the alphabet's description.
     */
    fun parse(alphabet: Any, row: String, code: Short): List<KeyboardKey> =
        row.split(' ', '\t').filter { it.isNotEmpty() }.map { word ->
            val label = KeyboardLayoutProvider.findKeyForCharacter(code, word)?.unicode ?: word
            // Counting code points rather than chars keeps a surrogate-pair letter single. A label
            // of two or more code points is also passed as the key's fourth constructor argument,
            // while a single one passes null.
            val single = label.codePointCount(0, label.length) == 1
            KeyboardKey(
                null, label, null, if (single) null else label, null, null, 0f, false, false, false, 0, 0, 0, 0, 0,
                0, -1f, 0, null, null, 0, null, 0, false,
            )
        }
}
