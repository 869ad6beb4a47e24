/*
 * A fixed array of letters as one list row; toString joins the letters with no separator.
 */
package unnamed

class LetterRow(private val letters: Array<out AlphabetLetter<CharacterInfo>>) : ListItem {
    override fun size(): Int = letters.size
    override fun letterAt(index: Int): AlphabetLetter<CharacterInfo> = letters[index]
    override fun toString(): String = letters.joinToString("")
}
