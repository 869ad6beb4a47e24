/*
 * Feeds a RecyclerView from a list of Item values, and each item picks its holder through its own
 * viewType. The detail card types are created here, and all other types fall back to CardAdapter's
 * holders. bind stores the screen's listeners and onBindViewHolder reads them. bind does not
 * notify the list, so it should run before submit; rows bound while the panel is null stay
 * unbound. clear drops both the listeners and the list. Letter rows are not nested adapters:
 * bindCells grows or shrinks a set of cell holders inside each row's strip.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.util.view.MyCardViewUncoloredEvolution
import net.lorbetix.util.view.MyCardViewUncoloredPoem
import net.lorbetix.write.R

/**
 * The cards of a detail page, or the lines of a card's nested list: CardAdapter makes the holders of
 * its own types, this adapter those of the detail's cards, and binds them all with the screen's
 * listeners.
 */
class DetailAdapter(private val pool: RecyclerView.RecycledViewPool) : CardAdapter() {
    /**
     * The list that submit last gave; every position and view type is read from it.
     */
    private var items: List<Item> = emptyList()
    /**
     * Also used as the DetailOpener and OpenLetterListener when it implements those interfaces.
     */
    private var panel: BottomPanel<*>? = null
    private var play: PlayListener? = null
    private var playName: PlayNameListener? = null
    private var request: RequestListener? = null
    private var ras: RasProvider? = null
    private var keys: Array<out AlphabetLetter<CharacterInfo>>? = null

    /**
     * Only stores the references and does not notify, so rows already bound keep the listeners
     * they were given until they are rebound.
     */
    fun bind(
        panel: BottomPanel<*>?, play: PlayListener?, playName: PlayNameListener?, request: RequestListener?, ras: RasProvider?,
        keys: Array<out AlphabetLetter<CharacterInfo>>?,
    ) {
        this.panel = panel
        this.play = play
        this.playName = playName
        this.request = request
        this.ras = ras
        this.keys = keys
    }

    /**
     * Replaces the whole list and rebinds every visible row; nothing is diffed.
     */
    fun submit(list: List<Item>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Drops every reference to the screen's listeners and empties the list, so no later bind
     * reaches them.
     */
    fun clear() {
        bind(null, null, null, null, null, null)
        submit(emptyList())
    }

    override fun trimMemory(level: Int) {
        GlyphCache.trimMemory(level)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes from the item, not its class: one LettersItem class serves as header,
     * row or letter list, depending on the type it was built with.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Types not listed here, such as key-value lines, letter rows and padding, are left to
     * CardAdapter's own holders; the binding below matches them by holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewBase = when (viewType) {
        CardTypes.DETAIL -> DetailCardHolder(pool, ViewHolders.inflate(parent, R.layout.detail_card))
        CardTypes.PHONETIC -> PhoneticViewHolder(ViewHolders.inflate(parent, R.layout.detail_phonetic))
        CardTypes.WORD_CARD -> ExampleWordHolder(ViewHolders.inflate(parent, R.layout.detail_word_card))
        CardTypes.WORD -> WordItemViewHolder(ViewHolders.inflate(parent, R.layout.detail_word_row))
        // These two cards are built in code rather than inflated, so they have no layout params of
        // their own; fillWidth gives them the full list width with wrap-content height.
        CardTypes.EVOLUTION -> EvolutionCardHolder(MyCardViewUncoloredEvolution(parent.context, null).also(::fillWidth))
        CardTypes.POEM -> PoemCardHolder(MyCardViewUncoloredPoem(parent.context, null).also(::fillWidth))
        CardTypes.CHART -> CharacterCardHolder(ViewHolders.inflate(parent, R.layout.detail_chart_card))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    private fun fillWidth(view: View) {
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each branch needs the holder and the item to be of matching kinds. A mismatch, or a missing
     * panel where a branch requires one, takes no branch, and the holder keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: CharacterViewBase, position: Int) {
        val item = items[position]
        // Copied to a local so that the smart casts below hold; the field itself is a var.
        val panel = panel
        // Null when the panel is not a DetailOpener; taps on letter cells then do nothing.
        val opener = panel as? DetailOpener
        when {
            holder is DetailCardHolder && item is DetailCardItem && panel != null -> holder.bindItem(
                pool, panel, play!!, playName!!, request!!, ras!!, item.imageUrl, item.link, item.text, item.lines, 0,
            )
            holder is PhoneticViewHolder && item is PhoneticItem && panel != null -> {
                holder.bindItem(request!!, item.pronunciation, play!!, ras!!, panel, item.label, panel)
                holder.ipaView.visibility = if (item.pronunciation.feature.id.isEmpty()) View.GONE else View.VISIBLE
            }
            // WordNameItem becomes a card for the first example word (WORD_CARD) and a plain row
            // for the rest (WORD), as DetailCards.itemsFor assigns.
            holder is ExampleWordHolder && item is WordNameItem && panel != null -> holder.bind(request!!, panel, panel, play!!, item.name, panel)
            holder is WordItemViewHolder && item is WordNameItem && panel != null -> holder.bind(request!!, panel, play!!, item.name, panel)
            // The listener may be null when the panel does not implement OpenLetterListener; it is
            // passed on to the card as it is.
            holder is EvolutionCardHolder && item is EvolutionItem && panel != null -> holder.bind(item, panel, panel as? OpenLetterListener)
            // The poem card binds even without a panel, because it takes no listeners.
            holder is PoemCardHolder && item is PoemItem -> holder.card.bindContent(
                R.string.detail_poem, 0, item.glyph, item.source, item.transliteration, item.translation,
            )
            // The chart is bound only when the panel is an OpenLetterListener, and the panel fills
            // all four listener slots.
            holder is CharacterCardHolder && item is ChartItem && panel is OpenLetterListener -> holder.initialize(panel, panel, panel, panel, item.charts)
            holder is LetterHeaderViewHolder && item is LettersItem -> holder.bind(item)
            // Appending to an empty array of nulls copies the letters into the
            // Array<AlphabetLetter?> type that onItemSelected takes; Kotlin arrays are invariant,
            // so the original array cannot be passed directly.
            holder is LetterRowViewHolder && item is LettersItem ->
                bindCells(holder.strip, holder.cells, item.letters) { i -> opener?.onItemSelected(i, arrayOfNulls<AlphabetLetter<CharacterInfo>>(0) + item.letters, item.letters[i]) }
            holder is HorizontalLetterListViewHolder && item is LettersItem -> {
                holder.bind(item)
                // unicodes and alphabets are built once per bind as parallel arrays, so that index
                // i of each describes the same letter, as onUnicodeSelected expects.
                val unicodes = Array(item.letters.size) { item.letters[it].letter().unicode }
                val alphabets = ShortArray(item.letters.size) { item.letters[it].alphabetId() }
                bindCells(holder.strip, holder.cells, item.letters) { i -> opener?.onUnicodeSelected(i, unicodes, alphabets, item.letters[i]) }
            }
            holder is ImageViewHolder -> holder.bind(item.value?.toString())
            holder is LineHolder -> holder.bind(item)
        }
    }

    /** One cell a letter, each opening its letter with [open] (given its place). */
    private fun bindCells(strip: LinearLayout, cells: MutableList<LetterCellHolder>, letters: Array<AlphabetLetter<CharacterInfo>>, open: (Int) -> Unit) {
        // Surplus cells are removed from the end, each with its view, so the cells and the strip's
        // children stay in step; for example, 9 cells and 6 letters drop the last 3.
        while (cells.size > letters.size) strip.removeView(cells.removeAt(cells.size - 1).itemView)
        // Missing cells are inflated into the strip, while existing ones are reused across binds.
        while (cells.size < letters.size) cells.add(LetterCellHolder(LetterListAdapter.inflateCell(strip)).also { strip.addView(it.itemView) })
        letters.forEachIndexed { i, letter ->
            val cell = cells[i].itemView
            LetterListAdapter.bindGlyph(cell, letter, false)
            // The cells come from the letter list's layout, and its play button is hidden in these
            // rows.
            cell.findViewById<View>(R.id.btn_play)?.visibility = View.GONE
            // Each listener captures its own index i; rebinding a cell replaces its listener.
            cell.setOnClickListener { open(i) }
        }
    }

    /**
     * After CardAdapter's own recycling, the holder frees what it bound; EvolutionCardHolder, for
     * example, drops its page callback.
     */
    override fun onViewRecycled(holder: CharacterViewBase) {
        super.onViewRecycled(holder)
        holder.release()
    }

    /**
     * The view is reset on detach even though it may not be recycled yet.
     */
    override fun onViewDetachedFromWindow(holder: CharacterViewBase) {
        super.onViewDetachedFromWindow(holder)
        holder.resetView()
    }
}
