/*
 * Keeps one fixed set of separators and builds the alternate set by adding two characters to it;
 * each call to alternate creates a new set.
 */
package unnamed

/** The characters that separate words in the source text. */
object PunctuationSets {
    private val standard = setOf(" ", "\n", "\t", ".", ",", ";", ":", "!", "?", "\"", "(", ")")

    fun standard(): Set<String> = standard

    /** Syllabics also end sentences with ᙮ and join with ᐀. */
    fun alternate(): Set<String> = standard + setOf("\u166e", "\u1400")
}
