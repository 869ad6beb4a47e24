package unnamed

/** One row of the character list: the characters it shows side by side. */
interface ListItem : Sized {
    fun letterAt(index: Int): AlphabetLetter<CharacterInfo>
}

/** The rows the character list shows. */
interface ItemList<out T : ListItem> : List<T>

/** A list cut into named sections, which the fast scroll index shows and jumps between. */
interface SectionedList {
    /** One short label per section, in order. */
    fun sections(): Array<String>

    /** The section that holds list position [position] (clamped to the sections there are). */
    fun sectionForPosition(position: Int): Int

    /** The first list position of section [section]. */
    fun positionForSection(section: Int): Int
}

class LetterRow(private val letters: Array<out AlphabetLetter<CharacterInfo>>) : ListItem {
    override fun size(): Int = letters.size
    override fun letterAt(index: Int): AlphabetLetter<CharacterInfo> = letters[index]
    override fun toString(): String = letters.joinToString("")
}

/** Given characters (a text's letters), one row each, in their order. */
class LetterItemList(letters: Array<out AlphabetLetter<CharacterInfo>>) : AbstractList<LetterRow>(), ItemList<LetterRow> {
    private val rows = letters.map { LetterRow(arrayOf(it)) }
    override val size: Int get() = rows.size
    override fun get(index: Int): LetterRow = rows[index]
}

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
        val i = sectionOfRow.indexOfFirst { it >= section }
        return if (i < 0) (rows.size - 1).coerceAtLeast(0) else i
    }
}

/** No rows: what the letters show while search results are listed. */
object EmptyItemList : ItemList<Nothing>, List<Nothing> by emptyList()
