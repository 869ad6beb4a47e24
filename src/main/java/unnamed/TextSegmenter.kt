/*
 * Greedy longest match against a per-script table turns each run of letters into syllabary
 * letters. segment walks the text and copies white space and unknown characters as they are;
 * keysOf builds each script's table once from the primary letter groups and caches it under a
 * lock, so concurrent callers share one table.
 */
package unnamed

import java.text.Normalizer

/**
 * Spells typed Latin text in a syllabary: the suggestions for a composing word.
 */
object TextSegmenter {
    private val SCRIPTS = setOf(51, 52, 162)
    private val keysByScript = HashMap<Short, Map<String, Letter>>()

    /**
     * The text spelled in the syllabary of [model] (or of [mode] when [model] has none), each
     * run of letters split into the longest transliterations the syllabary knows ("tsa", "hna",
     * "kwa"; a Cree "pê" is also found as "pe"), then the text as typed; just the text when
     * nothing was spelled. Words are split at white space, as [spaceKey] is.
     */
    fun segment(text: CharSequence, model: Short, mode: Short, spaceKey: PunctuationMode): List<CharSequence> {
        // Only a model among the three codes in SCRIPTS is used; any other model defers to mode.
        val script = if (model.toInt() in SCRIPTS) model else mode
        val keys = keysOf(script)
        // The longest key bounds the look-ahead; an empty table gives 0, so every character is
        // copied unchanged.
        val longest = keys.keys.maxOfOrNull { it.length } ?: 0
        val spelled = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            if (Character.isWhitespace(text[i])) {
                spelled.append(text[i++])
                continue
            }
            var taken = 0
            // Longest first: with keys "k", "a" and "ka", the input "ka" becomes the single letter
            // for "ka"; the candidate is lowercased, so "KA" matches too.
            for (length in minOf(longest, text.length - i) downTo 1) {
                val letter = keys[text.subSequence(i, i + length).toString().lowercase()] ?: continue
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
        // Empty or unchanged input yields one element, so the typed text is not offered twice.
        return if (result == text.toString()) listOf(text) else listOf(result, text)
    }

    /** The letters of [script] by their transliteration, and by it without diacritics when that is free. */
    private fun keysOf(script: Short): Map<String, Letter> = synchronized(keysByScript) {
        keysByScript.getOrPut(script) {
            val letters = KeyboardLayoutProvider.getLetterGroups(script)
                .filterIsInstance<LetterGroup.Primary>().flatMap { it.getLetters().asList() }
            val keys = LinkedHashMap<String, Letter>()
            for (letter in letters) {
                val key = letter.label.lowercase()
                // A label containing a non-letter, such as a digit or a separate combining mark,
                // stays out of this pass; on a repeated label the first letter wins.
                if (key.isNotEmpty() && key.all { Character.isLetter(it) }) {
                    keys.putIfAbsent(key, letter)
                }
            }
            // Runs second so that a folded key never displaces an exact one: a folded "pe" is
            // added only when no letter is labelled "pe".
            for (letter in letters) {
                val folded = Normalizer.normalize(letter.label.lowercase(), Normalizer.Form.NFD)
                    .replace(Regex("\\p{Mn}+"), "")
                if (folded.isNotEmpty() && folded.all { Character.isLetter(it) }) {
                    keys.putIfAbsent(folded, letter)
                }
            }
            keys
        }
    }
}
