/*
 * Keeps the character list's rows itself and passes an empty list to the base adapter. show
 * flattens every row's letters into parallel arrays of unicode text and alphabet ids, and records
 * where each row starts. That lets any cell be bound with its position in the whole list. Row
 * holders grow and shrink their strip of cells by moving spare cells through a shared scrap pool,
 * which trimMemory may empty. The KeyboardLayoutProvider gets the first chance to create and bind
 * holders.
 */
package unnamed

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/**
 * The character list's rows. An alphabet ([filtered] null) shows its rows of letter cells side by side
 * in a horizontal strip; a tap opens the detail paging through the whole alphabet. A given text shows
 * one letter a row: the cell with its sound and play button, and the row's overflow (copy, look up,
 * share); a character the tables do not know shows as a card. A letter that needs the upgrade shows a
 * lock. Rows are redrawn when the licence status changes. The language's formatter may make and bind
 * rows of its own (KeyboardLayoutProvider.createHolder/bindHolder).
 */
class DefaultLetterAdapter(
    items: ItemList<ListItem>,
    filtered: Array<AlphabetLetter<CharacterInfo>>?,
    owner: LifecycleOwner,
    private val panel: BottomPanel<*>,
    private val characters: CharacterListener,
    private val opener: OpenLetterListener,
    private val source: LetterSource,
    localeTag: String?,
    @Suppress("UNUSED_PARAMETER") twoPane: Boolean,
) : LetterListAdapter(emptyList(), null, opener, localeTag) {
    private var rows: List<ListItem> = emptyList()
    private var groups: Array<ListItem> = emptyArray()
    /**
     * The index, among all letters flattened, of each row's first letter.
     */
    private var firstOfRow = IntArray(0)
    /**
     * The number of letters across all rows.
     */
    private var total = 0
    private var detailed = false
    /**
     * unicodes and alphabets run in parallel: entry n of each belongs to the nth letter across all
     * rows, in order.
     */
    private var unicodes: Array<String> = emptyArray()
    private var alphabets = ShortArray(0)

    /** Cells taken off shorter rows, for longer rows to reuse. */
    private val scrap = ArrayList<LetterCellHolder>()

    init {
        show(items, filtered)
        panel.getBillingStatus().purchase.observe(owner) { notifyDataSetChanged() }
    }

    private fun show(list: ItemList<ListItem>, filtered: Array<AlphabetLetter<CharacterInfo>>?) {
        rows = list
        // An array copy of the rows, handed to every compact cell.
        groups = list.toTypedArray()
        firstOfRow = IntArray(list.size)
        // Prefix sums of the row sizes. Rows of 3, 2 and 4 letters give starts 0, 3 and 5 and a
        // total of 9.
        var count = 0
        list.forEachIndexed { i, row ->
            firstOfRow[i] = count
            count += row.size()
        }
        total = count
        detailed = filtered != null
        // Flattened in row order, so a letter's index here equals its row's start plus its place
        // in the row.
        val letters = list.flatMap { row -> (0 until row.size()).map(row::letterAt) }
        unicodes = Array(letters.size) { letters[it].letter().unicode }
        alphabets = ShortArray(letters.size) { letters[it].alphabetId() }
    }

    override fun submit(activity: Activity, list: ItemList<ListItem>, filtered: Array<AlphabetLetter<CharacterInfo>>?) {
        show(list, filtered)
        // Any row may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun trimMemory(level: Int) {
        // Only the spare cells are dropped; cells held by rows in use stay.
        if (isTrimmed(level)) scrap.clear()
    }

    /**
     * Returns the first row with a letter that shows the text, or -1 when no row does.
     */
    override fun positionOf(text: CharSequence): Int =
        rows.indexOfFirst { row -> (0 until row.size()).any { row.letterAt(it).shows(text) } }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when {
        // Without filtered letters every row is a strip. With them, the row's first letter decides
        // the type, so each row must hold at least one letter.
        !detailed -> TYPE_ROW
        rows[position].letterAt(0).letter() is DetailedCharacterInfo -> TYPE_LETTER
        else -> TYPE_CARD
    }

    /**
     * A holder from the layout provider wins. The built-in holders are made only when it returns
     * null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        KeyboardLayoutProvider.instance.createHolder(panel, parent, panel, panel, characters, viewType, opener, source, source.viewPool, characters, characters)
            ?: when (viewType) {
                TYPE_LETTER -> CharacterViewHolder(ViewHolders.inflate(parent, R.layout.list_letter_item)).also {
                    // The tag lets bindLetter find this cell later.
                    it.itemView.setTag(R.id.list_cell_holder, LetterCellHolder(it.itemView))
                }
                TYPE_CARD -> CharacterCardViewHolder(ViewHolders.inflate(parent, R.layout.list_letter_card), opener)
                else -> LetterRowViewHolder(ViewHolders.inflate(parent, R.layout.list_letter_row), 0)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Branches are tried in order, so a holder matching an earlier type never reaches the
        // provider's bindHolder.
        when (holder) {
            is LetterRowViewHolder -> bindRow(holder, row, position)
            is CharacterViewHolder -> bindLetter(holder, row.letterAt(0), position)
            is CharacterCardViewHolder -> {
                val letter = row.letterAt(0)
                holder.bindCharacter(CharacterData.of(letter, null), SpannableStringBuilder(letter.letter().unicode), panel)
            }
            is CharacterViewBase -> KeyboardLayoutProvider.instance.bindHolder(
                source.viewPool, position, holder, row, panel, characters, characters, panel, panel, panel, characters, source, opener,
            )
        }
    }

    private fun bindRow(holder: LetterRowViewHolder, row: ListItem, position: Int) {
        val strip = holder.strip
        // Extra cells are released and removed from the strip before going to scrap, so a reused
        // cell has no old parent. A holder with 5 cells bound to a 3-letter row sends 2 to scrap.
        while (holder.cells.size > row.size()) {
            val cell = holder.cells.removeAt(holder.cells.size - 1)
            cell.release()
            strip.removeView(cell.itemView)
            scrap.add(cell)
        }
        while (holder.cells.size < row.size()) {
            // Scrap is used first, taking its last entry, and a cell is inflated only when scrap
            // is empty.
            val cell = if (scrap.isEmpty()) LetterCellHolder(inflateCell(strip)) else scrap.removeAt(scrap.size - 1)
            strip.addView(cell.itemView)
            holder.cells.add(cell)
        }
        (holder.itemView as? HorizontalScrollView)?.scrollTo(0, 0)
        for (i in 0 until row.size()) {
            val letter = row.letterAt(i)
            val alphabet = letter.alphabetId()
            // Each cell gets its index across all rows, the row start plus i, out of the total.
            // The third letter of a row starting at 5 gets index 7.
            holder.cells[i].bindCompact(
                letter, alphabet, letter.letter().unicode, GlyphCache.typefaceFor(strip.context, alphabet), letter.letter(),
                null, null, groups, firstOfRow[position] + i, total, source, characters, panel, panel, panel, characters, false, null,
            )
        }
    }

    /** A letter of the given text: its cell plays "<alphabet>_<title>", or says its sound without that recording. */
    private fun bindLetter(holder: CharacterViewHolder, letter: AlphabetLetter<CharacterInfo>, position: Int) {
        val info = letter.letter()
        val alphabet = letter.alphabetId()
        val context = holder.itemView.context
        val cell = holder.itemView.getTag(R.id.list_cell_holder) as LetterCellHolder
        // A letter that is not detailed, or that has no pronunciation, falls back to its title for
        // the spoken label.
        val sound = Pronunciation.LabelText((info as? DetailedCharacterInfo)?.pronunciation ?: info.title, localeTag)
        // A detailed row holds one letter, so the row's start is that letter's flat index.
        cell.bindDetailed(
            letter, info.unicode, GlyphCache.typefaceFor(context, alphabet), info, unicodes, alphabets, "${alphabet}_${info.title}",
            sound, firstOfRow[position], total, source, characters, panel, panel, panel, characters, false, null,
        )
        holder.bind(characters, panel, CharacterData.of(letter, context.getString(AlphabetTitles.titleFor(alphabet))), SpannableStringBuilder(info.unicode))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.getTag(R.id.list_cell_holder) as? LetterCellHolder)?.release()
        (holder as? CharacterViewBase)?.release()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? CharacterViewBase)?.resetView()
    }

    companion object {
        /**
         * Three distinct view-type values, and getItemViewType returns only these.
         */
        const val TYPE_ROW = 1555
        const val TYPE_LETTER = 1556
        const val TYPE_CARD = 1557
    }
}
