/*
 * Wraps each given character in its own single-letter row, keeping the input order.
 */
package unnamed

/** Given characters (a text's letters), one row each, in their order. */
class LetterItemList(letters: Array<out AlphabetLetter<CharacterInfo>>) : AbstractList<LetterRow>(), ItemList<LetterRow> {
    /**
     * Rows are built once, so later changes to the array are not reflected.
     */
    private val rows = letters.map { LetterRow(arrayOf(it)) }
    override val size: Int get() = rows.size
    override fun get(index: Int): LetterRow = rows[index]
}
