package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/** The list's search results (sources), shown above its letters. */
abstract class SourceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun submitSources(activity: Activity, sources: List<Source>)

    abstract fun trimMemory(level: Int)
}

/**
 * Search results, one character a row (glyph in its alphabet's font, title, and the alphabet when it
 * is not the one shown); a tap opens it, or goes to [appendListener] (the row tagged with its Source)
 * when there is one. Outside a search the first row picks the alphabet listed; a search without
 * results says so. In two panes the opened row stays marked. A character the user may not open shows a lock and offers the upgrade.
 */
class DefaultSourceAdapter(
    private val appendListener: View.OnClickListener?,
    sources: List<Source>,
    owner: LifecycleOwner,
    private val panel: BottomPanel<*>,
    billing: BillingProvider,
    private val characters: CharacterListener,
    private val opener: OpenLetterListener,
    @Suppress("UNUSED_PARAMETER") localeTag: String?,
    private val twoPane: Boolean,
) : SourceListAdapter() {
    private var sources: List<Source> = sources
    private var selected: Source? = null

    /** The alphabets the header offers, with the language option that selects each. */
    private var choices: List<Pair<Short, LanguageOption?>>? = null

    init {
        billing.getBillingStatus().purchase.observe(owner) { notifyDataSetChanged() }
    }

    private val model: CharacterListViewModel? get() = panel.getViewModel() as? CharacterListViewModel

    private fun searching(): Boolean = model?.isSearching() == true

    /** The header row: the language picker outside a search, the no-results line in one. */
    private fun hasHeader(): Boolean = if (searching()) sources.isEmpty() else choices().size > 1

    private fun choices(): List<Pair<Short, LanguageOption?>> = choices ?: run {
        val current = model?.currentAlphabet() ?: 59
        val options = panel.getViewModel().languageItems.filter { CharacterLookup.hasLetters(it.code) }
        val list = options.map { Pair<Short, LanguageOption?>(it.code, it) }.distinctBy { it.first }.toMutableList()
        if (list.none { it.first == current }) list.add(0, current to null)
        list.also { choices = it }
    }

    override fun submitSources(activity: Activity, sources: List<Source>) {
        this.sources = sources
        notifyDataSetChanged()
    }

    override fun trimMemory(level: Int) {
        if (LetterListAdapter.isTrimmed(level)) choices = null
    }

    override fun getItemCount(): Int = (if (hasHeader()) 1 else 0) + sources.size

    override fun getItemViewType(position: Int): Int = if (position == 0 && hasHeader()) HEADER else SOURCE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == HEADER) R.layout.list_language_header else R.layout.list_source_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER) bindHeader(holder.itemView) else bindSource(holder.itemView, sources[position - if (hasHeader()) 1 else 0])
    }

    private fun bindHeader(view: View) {
        val spinner = ViewCompat.requireViewById<Spinner>(view, R.id.list_language_spinner)
        val empty = ViewCompat.requireViewById<TextView>(view, R.id.list_no_results)
        if (searching()) {
            setShown(spinner, false)
            setShown(empty, true)
            return
        }
        setShown(spinner, true)
        setShown(empty, false)
        val choices = choices()
        val titles = choices.map { view.context.getString(AlphabetTitles.titleFor(it.first)) }
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, titles).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        val current = model?.currentAlphabet()
        spinner.setSelection(choices.indexOfFirst { it.first == current }.coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val (alphabet, option) = choices[position]
                if (alphabet != model?.currentAlphabet() && option != null) characters.onLanguageChanged(option)
                // a refused change (the upgrade is offered instead) shows the alphabet still listed
                if (model?.currentAlphabet() != alphabet) notifyItemChanged(0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun bindSource(view: View, source: Source) {
        val locked = !characters.searchCharacters(source.font, source.text)
        val glyph = ViewCompat.requireViewById<TextView>(view, R.id.tv_display)
        glyph.text = if (locked) LetterListAdapter.LOCK else source.text
        glyph.typeface = if (locked) null else GlyphCache.typefaceFor(view.context, source.font)
        val title = ViewCompat.requireViewById<TextView>(view, R.id.tv_title_letter)
        title.text = if (source.font == model?.currentAlphabet()) {
            source.title
        } else {
            view.context.getString(R.string.list_source_other, source.title, view.context.getString(AlphabetTitles.titleFor(source.font)))
        }
        view.tag = source
        view.isActivated = twoPane && source == selected
        view.setOnClickListener {
            when {
                locked -> panel.showUpgradeDialog()
                appendListener != null -> appendListener.onClick(it)
                else -> {
                    if (twoPane) {
                        selected = source
                        notifyDataSetChanged()
                    }
                    opener.onCharacterSelected(source.font, source.title, source.text, source.text, false)
                }
            }
        }
    }

    companion object {
        private const val HEADER = 1
        private const val SOURCE = 2
    }
}
