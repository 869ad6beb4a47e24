/*
 * Lists the syllabic punctuation entries, which hold only the period.
 */
package unnamed

object SyllabicPunctuation {
    /** The punctuation marks of the syllabics. */
    @JvmStatic
    fun all(): Array<CharacterEntry> = arrayOf(SyllabicAlphabet.PunctuationPeriod)
}
