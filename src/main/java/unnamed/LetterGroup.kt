/*
 * Splits a language's letters into a primary group and a secondary group.
 */
package unnamed

/** The letters of a language, in groups: the main letters, then the others. */
sealed class LetterGroup {
    /**
     * Stores the array itself and returns it unchanged.
     */
    class Primary(private val letters: Array<out Letter>) : LetterGroup() {
        fun getLetters(): Array<out Letter> = letters
    }

    class Secondary(private val letters: Array<out Letter>) : LetterGroup() {
        fun getLetters(): Array<out Letter> = letters
    }
}
