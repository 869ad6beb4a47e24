/*
 * Carries a character, its alphabet and its list index, exposed through LetterDetailRef.
 */
package unnamed

/** A character to open, with its place in the list it came from (-1: none). */
class LetterDetail<out T>(private val alphabetId: Short, val index: Int, private val letter: T) : LetterDetailRef<T> {
    override fun letter(): T = letter
    override fun alphabetId(): Short = alphabetId
}
