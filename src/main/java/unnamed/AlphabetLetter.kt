/*
 * Data-class pair of alphabet id and letter. Equality and hashing use both, so the same letter in
 * two alphabets gives two different keys.
 */
package unnamed

/**
 * A character with the alphabet it belongs to (the same key the detail, the cards and the writer use).
 * Equal when both parts are equal; toString() is the character's text.
 */
data class AlphabetLetter<out T>(private val alphabetId: Short, private val letter: T) : LetterDetailRef<T> {
    override fun letter(): T = letter
    override fun alphabetId(): Short = alphabetId
    override fun toString(): String = letter.toString()
}
