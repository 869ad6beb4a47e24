/*
 * A flat grid of letter cells, each drawn by bindGlyph with its glyph in the alphabet's font and
 * its title. A tap reports the letter to the listener. The cells come either from Word entries,
 * resolved through CharacterLookup with a fallback built from the title, or from submit, which
 * flattens list rows in order. The companion's lock glyph and bindGlyph are shared with the detail
 * page's locked header and the subclass adapters, so changes there reach those screens too. The
 * optional TtsViewModel only tints the glyph text.
 */
package unnamed

import android.app.Activity
import android.content.ComponentCallbacks2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/**
 * Letters as cells (glyph over title) in one flat list; a tap opens the letter. The writer's letter
 * panel fills it with setItems; the character list's adapters extend it.
 * Java passes the default-argument form `(letters, vm, listener, null, 8, null)`.
 */
open class LetterListAdapter(
    letters: List<Word>,
    private val owner: TtsViewModel?,
    private val letterListener: OpenLetterListener?,
    protected val localeTag: String? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Bit 8 of [mask] leaves [localeTag] null. */
    constructor(letters: List<Word>, owner: TtsViewModel?, letterListener: OpenLetterListener?, localeTag: String?, mask: Int, marker: Any?) :
        this(letters, owner, letterListener, if (mask and 8 != 0) null else localeTag)

    /**
     * Each Word supplies its alphabet and definition for the lookup, and its title only when the
     * lookup finds nothing.
     */
    private var cells: List<AlphabetLetter<CharacterInfo>> = toCells(letters)

    fun setItems(items: List<Word>) {
        // Only the backing list changes here; submit is the path that also notifies the
        // RecyclerView.
        cells = toCells(items)
    }

    /** Shows the letters of [list], row after row. */
    open fun submit(activity: Activity, list: ItemList<ListItem>, filtered: Array<AlphabetLetter<CharacterInfo>>?) {
        // Rows are flattened in order, so rows of 3 and 2 letters give 5 cells, positions 0 to 4.
        cells = list.flatMap { row -> (0 until row.size()).map(row::letterAt) }
        // A full refresh rebinds every cell, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /** Lets go of what can be rebuilt; this list keeps nothing such. */
    open fun trimMemory(level: Int) {}

    /** The first position showing a letter whose text or title is [text], or -1. */
    open fun positionOf(text: CharSequence): Int = cells.indexOfFirst { it.shows(text) }

    override fun getItemCount(): Int = cells.size

    /**
     * The holder adds nothing of its own; binding finds its views by id each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflateCell(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val letter = cells[position]
        // Cells bound here are never shown as locked; the subclass adapters decide locking.
        bindGlyph(holder.itemView, letter, false)
        // Without a view model the glyph keeps the layout's text colour.
        owner?.let { ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tv_display).setTextColor(it.textColor) }
        // The title is passed on with the letter, and false is the listener's third argument.
        holder.itemView.setOnClickListener { letterListener?.onLetterSelected(letter, letter.letter().title, false) }
    }

    companion object {
        /**
         * The text that replaces a locked letter's glyph, both here and in the detail page header.
         */
        const val LOCK = "\uD83D\uDD12"

        fun inflateCell(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(R.layout.list_letter_cell, parent, false)

        /** Shows [letter] in [cell]: its glyph in its alphabet's font and its title, or a lock. */
        fun bindGlyph(cell: View, letter: AlphabetLetter<CharacterInfo>, locked: Boolean) {
            val glyph = ViewCompat.requireViewById<TextView>(cell, R.id.tv_display)
            glyph.text = if (locked) LOCK else letter.letter().unicode
            // A locked cell drops to the default typeface, so the lock is not drawn in a script
            // font.
            glyph.typeface = if (locked) null else GlyphCache.typefaceFor(cell.context, letter.alphabetId())
            // The title is set even for a locked cell.
            ViewCompat.requireViewById<TextView>(cell, R.id.tv_title_letter).text = letter.letter().title
        }

        fun AlphabetLetter<CharacterInfo>.shows(text: CharSequence): Boolean =
            letter().unicode.contentEquals(text) || letter().title.contentEquals(text)

        private fun toCells(entries: List<Word>): List<AlphabetLetter<CharacterInfo>> = entries.map {
            AlphabetLetter(it.alphabet, CharacterLookup.find(it.alphabet, it.definition) ?: FallbackCharacterInfo(it.alphabet, it.definition, it.title))
        }

        /**
         * Any level from TRIM_MEMORY_RUNNING_MODERATE up counts; TRIM_MEMORY_UI_HIDDEN, for
         * example, is higher and so returns true.
         */
        fun isTrimmed(level: Int): Boolean = level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
    }
}
