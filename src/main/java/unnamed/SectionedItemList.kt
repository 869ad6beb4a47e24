/*
 * Serves fixed rows and maps between positions and sections through a table that gives each row's
 * section.
 */
package unnamed

/** An alphabet's rows; row i starts section [sectionOfRow] [i], labelled [labels] of that section. */
class SectionedItemList(
    private val rows: List<LetterRow>,
    private val labels: Array<String>,
    private val sectionOfRow: IntArray,
) : AbstractList<LetterRow>(), ItemList<LetterRow>, SectionedList {
    override val size: Int get() = rows.size
    override fun get(index: Int): LetterRow = rows[index]

    override fun sections(): Array<String> = labels

    override fun sectionForPosition(position: Int): Int =
        if (sectionOfRow.isEmpty()) 0 else sectionOfRow[position.coerceIn(0, sectionOfRow.size - 1)]

    override fun positionForSection(section: Int): Int {
        // Returns the first row whose section is at least the one asked for, or else the last row,
        // or 0 when there are no rows. For example, the table [0, 0, 1, 2] with section 1 gives 2.
        val i = sectionOfRow.indexOfFirst { it >= section }
        return if (i < 0) (rows.size - 1).coerceAtLeast(0) else i
    }
}
