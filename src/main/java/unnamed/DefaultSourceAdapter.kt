/*
 * Lists source rows with an optional header row in front. Every position past the header is
 * shifted by offset before it reaches entries or the base adapter. Clicks go to the given append
 * listener when there is one, otherwise to SourceClicks, which opens the tagged source unless one
 * of its letters is locked. The header's alphabet choices are built from the current alphabet, the
 * Latin option and the view model's language items, and they are cached until memory is trimmed.
 * In two panes the opened entry is marked, and any purchase change redraws every row.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/**
 * Search results, one character a row (glyph in its alphabet's font, its title, and the alphabet when it
 * is not the one listed); a tap opens it, or goes to [appendListener] (the row tagged with its Source)
 * when there is one. A search without results says so. Outside a search the first row picks the
 * alphabet listed. In two panes the opened row stays marked. A character the user may not open shows a
 * lock and offers the upgrade.
 */
class DefaultSourceAdapter private constructor(
    appendListener: View.OnClickListener?,
    private val clicks: SourceClicks,
    sources: List<Source>,
    owner: LifecycleOwner,
    private val panel: BottomPanel<*>,
    billing: BillingProvider,
    private val characters: CharacterListener,
    private val opener: OpenLetterListener,
    private val twoPane: Boolean,
) : ItemListAdapter(appendListener ?: clicks, sources), SourceListAdapter {
    /**
     * The public form creates its own SourceClicks. The private constructor hands it to the base
     * adapter, and init links it back to this adapter.
     */
    constructor(
        appendListener: View.OnClickListener?,
        sources: List<Source>,
        owner: LifecycleOwner,
        panel: BottomPanel<*>,
        billing: BillingProvider,
        characters: CharacterListener,
        opener: OpenLetterListener,
        @Suppress("UNUSED_PARAMETER") localeTag: String?,
        twoPane: Boolean,
    ) : this(appendListener, SourceClicks(), sources, owner, panel, billing, characters, opener, twoPane)

    /** The rows as shown: each source with its text and whether it is the one opened. */
    private var entries: List<Suggestion.Entry> = sources.map { Suggestion.Entry(it, it.text, false, 6, null) }

    /** The alphabets the header offers, with the language option that selects each. */
    private var choices: List<Pair<Short, LanguageOption>>? = null

    init {
        // Must be set before any click arrives, because SourceClicks reads this lateinit property.
        // Setting it in init covers every construction path.
        clicks.adapter = this
        // Lock state depends on purchases, so any change redraws all rows.
        billing.getBillingStatus().purchase.observe(owner) { notifyDataSetChanged() }
    }

    /** Opens the source a row is tagged with, or offers the upgrade for a locked one. */
    private class SourceClicks : View.OnClickListener {
        lateinit var adapter: DefaultSourceAdapter

        override fun onClick(v: View) {
            (v.getTag(R.id.list_tag_source) as? Source)?.let(adapter::open)
        }
    }

    /** A word is locked when any of its letters is. */
    private fun isLocked(source: Source): Boolean =
        CharacterLookup.split(source.font, source.text).any { panel.isLocked(source.font, it.letter().unicode) }

    private fun open(source: Source) {
        // A locked word never opens; the upgrade dialog appears instead.
        if (isLocked(source)) {
            panel.showUpgradeDialog()
            return
        }
        if (twoPane) {
            // Selection is matched by equality, so only the entries equal to the opened source
            // stay marked.
            entries.forEach { it.isSelected = it.source == source }
            notifyDataSetChanged()
        }
        opener.onCharacterSelected(source.font, source.title, source.text, source.title, false)
    }

    /**
     * Null when the panel's view model is of another type. In that case searching is false and no
     * alphabet is current.
     */
    private val model: CharacterListViewModel? get() = panel.getViewModel() as? CharacterListViewModel

    private fun searching(): Boolean = model?.isSearching() == true

    /** The first row: the language picker outside a search, the no-results message in one. */
    private fun hasHeader(): Boolean = if (searching()) entries.isEmpty() else choices().size > 1

    /**
     * Every position past the header is shifted by this amount: with a header, position 3 is entry
     * 2.
     */
    private fun offset(): Int = if (hasHeader()) 1 else 0

    /**
     * Built on first use and then cached. trimMemory clears the cache, so the next call rebuilds
     * it.
     */
    private fun choices(): List<Pair<Short, LanguageOption>> = choices ?: run {
        // Without a view model, the Latin alphabet counts as current.
        val current = model?.currentAlphabet() ?: AlphabetRows.LATIN
        // the English letters first: they are no output script, so the language items lack them
        val options = (listOf(AlphabetRows.LATIN.toLanguageOption()) + panel.getViewModel().languageItems).filter { CharacterLookup.hasLetters(it.code) }
        // distinctBy keeps the first option of each code, so the Latin option, placed first, wins
        // over a language item with the same code.
        val list = options.map { Pair(it.code, it) }.distinctBy { it.first }.toMutableList()
        // A current alphabet missing from the options is put in front, so the header can show it.
        if (list.none { it.first == current }) list.add(0, current to current.toLanguageOption())
        list.also { choices = it }
    }

    override fun submitSources(activity: Activity, sources: List<Source>) {
        // Rebuilding the entries clears every selection mark, while the cached header choices
        // stay.
        entries = sources.map { Suggestion.Entry(it, it.text, false, 6, null) }
        updateItems(sources)
    }

    override fun trimMemory(level: Int) {
        if (LetterListAdapter.isTrimmed(level)) choices = null
    }

    /**
     * One extra row when there is a header.
     */
    override fun getItemCount(): Int = offset() + super.getItemCount()

    override fun getItemViewType(position: Int): Int = when {
        // Position 0 is the no-results message during a search and the language picker otherwise.
        position == 0 && hasHeader() -> if (searching()) TYPE_MESSAGE else TYPE_HEADER
        // Rows of the listed alphabet use the base item type; rows of any other alphabet use
        // TYPE_OTHER with its own layout.
        entries[position - offset()].source.font == model?.currentAlphabet() -> TYPE_ITEM
        else -> TYPE_OTHER
    }

    /**
     * The header has no stable id. Other rows take the base id of their shifted position.
     */
    override fun getItemId(position: Int): Long = if (position < offset()) RecyclerView.NO_ID else super.getItemId(position - offset())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The header keeps no holder state; bindHeader fills its spinner from the item view.
        TYPE_HEADER -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_language_header, parent, false)) {}
        TYPE_MESSAGE -> MessageViewHolder(ViewHolders.inflate(parent, R.layout.list_message))
        TYPE_OTHER -> SecondaryItemViewHolder(ViewHolders.inflate(parent, R.layout.list_source_item))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Checked before the position test, so a message holder always shows the no-results
            // text.
            holder is MessageViewHolder -> holder.bind(null, ResText(R.string.list_no_results), 0.1f)
            position == 0 && hasHeader() -> bindHeader(holder.itemView)
            else -> super.onBindViewHolder(holder, position - offset())
        }
    }

    override fun bindItem(position: Int, holder: SuggestionViewHolder) {
        // Indexes entries directly, so the position given here must already exclude the header.
        val entry = entries[position]
        val source = entry.source
        val locked = isLocked(source)
        // No font is loaded for a locked row, which shows the lock text instead of the word.
        val typeface = if (locked) null else KeyboardLayoutProvider.instance.loadTypeface(holder.itemView.context, source.font)
        holder.bindTagged(
            if (locked) LetterListAdapter.LOCK else entry.display, formatSubtitle(source), source.title, getDescription(source),
            appendClickListener, typeface, source,
        )
        // Set on every bind, so a recycled view drops the mark of the row it showed before.
        holder.itemView.isActivated = twoPane && entry.isSelected
    }

    override fun getDescription(item: TransliterationLetter): String? = item.text

    /** The title, with the alphabet when the row is of another one than listed. */
    override fun formatSubtitle(item: TransliterationLetter): CharSequence? {
        // A row of the listed alphabet has no subtitle.
        if (item.font == model?.currentAlphabet()) return null
        val context = panel
        // The panel serves as the context for both strings.
        return context.getString(R.string.list_source_other, item.title, context.getString(AlphabetTitles.titleFor(item.font)))
    }

    private fun bindHeader(view: View) {
        val spinner = ViewCompat.requireViewById<Spinner>(view, R.id.list_language_spinner)
        val choices = choices()
        val titles = choices.map { view.context.getString(AlphabetTitles.titleFor(it.first)) }
        // The listener is removed first, so filling the adapter and setting the selection cannot
        // report a change.
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, titles).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        val current = model?.currentAlphabet()
        // A current alphabet missing from the choices gives -1, which is clamped to the first
        // entry. Passing false skips the animation.
        spinner.setSelection(choices.indexOfFirst { it.first == current }.coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val (alphabet, option) = choices[position]
                // When the reported selection is already the current alphabet, no change is sent,
                // so the spinner's report of the selection just set does nothing.
                if (alphabet != model?.currentAlphabet()) characters.onLanguageChanged(option)
                // a refused change (the upgrade is offered instead) selects the alphabet still listed; rebinding the
                // header here would let the refused choice be reported, and refused, again
                if (model?.currentAlphabet() != alphabet) parent?.setSelection(choices.indexOfFirst { it.first == model?.currentAlphabet() }.coerceAtLeast(0))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        /**
         * View types of this adapter, kept apart from the base item type that getItemViewType also
         * returns.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_MESSAGE = 2
        private const val TYPE_OTHER = 6
    }
}
