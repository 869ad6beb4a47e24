package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/**
 * The character list's rows: each row's letters side by side in a horizontal strip (an alphabet's
 * grid row), or, for a given text ([filtered] not null), one letter a row with its pronunciation, a
 * play button and its actions. A letter the user may not open shows a lock and offers the upgrade.
 * A long press (or the row's more button) offers copy, look up and share. Rows are redrawn when the
 * licence status changes.
 */
class DefaultLetterAdapter(
    items: ItemList<ListItem>,
    filtered: Array<AlphabetLetter<CharacterInfo>>?,
    owner: LifecycleOwner,
    private val panel: BottomPanel<*>,
    billing: BillingProvider,
    private val characters: CharacterListener,
    private val opener: OpenLetterListener,
    localeTag: String?,
    private val twoPane: Boolean,
) : LetterListAdapter(emptyList(), null, opener, localeTag) {
    private var rows: List<ListItem> = items
    private var detailed = filtered != null
    private var selected: AlphabetLetter<CharacterInfo>? = null

    /** Cells taken off shorter rows, for longer rows to reuse. */
    private val scrap = ArrayList<View>()

    init {
        billing.getBillingStatus().purchase.observe(owner) { notifyDataSetChanged() }
    }

    override fun submit(activity: Activity, list: ItemList<ListItem>, filtered: Array<AlphabetLetter<CharacterInfo>>?) {
        rows = list
        detailed = filtered != null
        notifyDataSetChanged()
    }

    override fun trimMemory(level: Int) {
        if (isTrimmed(level)) scrap.clear()
    }

    override fun positionOf(text: CharSequence): Int =
        rows.indexOfFirst { row -> (0 until row.size()).any { row.letterAt(it).shows(text) } }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_letter_row, parent, false) as HorizontalScrollView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val strip = (holder as RowHolder).strip
        (holder.itemView as HorizontalScrollView).isFillViewport = detailed
        while (strip.childCount > row.size()) {
            scrap.add(strip.getChildAt(strip.childCount - 1))
            strip.removeViewAt(strip.childCount - 1)
        }
        while (strip.childCount < row.size()) {
            strip.addView(if (scrap.isEmpty()) inflateCell(strip) else scrap.removeAt(scrap.size - 1))
        }
        for (i in 0 until row.size()) bindCell(strip.getChildAt(i), row.letterAt(i))
    }

    private fun bindCell(cell: View, letter: AlphabetLetter<CharacterInfo>) {
        val info = letter.letter()
        val alphabet = letter.alphabetId()
        val locked = !characters.searchCharacters(alphabet, info.unicode)
        bindGlyph(cell, letter, locked)
        (cell as LinearLayout).orientation = if (detailed) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        cell.layoutParams = if (detailed) {
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        } else {
            LinearLayout.LayoutParams(cell.resources.getDimensionPixelSize(R.dimen.list_cell_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        cell.isActivated = twoPane && letter == selected
        val pronunciation = (info as? DetailedCharacterInfo)?.pronunciation
        ViewCompat.requireViewById<TextView>(cell, R.id.tv_transliteration).apply {
            text = pronunciation
            setShown(this, detailed && pronunciation != null && !locked)
        }
        ViewCompat.requireViewById<View>(cell, R.id.btn_play).apply {
            setShown(this, detailed && !locked)
            setOnClickListener {
                characters.playAudioFile(alphabet, "${alphabet}_${info.title}", Pronunciation.LabelText(pronunciation ?: info.title, localeTag))
            }
        }
        val more = ViewCompat.requireViewById<View>(cell, R.id.list_cell_more)
        setShown(more, detailed)
        more.setOnClickListener { if (locked) panel.showUpgradeDialog() else showActions(it, letter) }
        cell.setOnLongClickListener {
            if (locked) panel.showUpgradeDialog() else showActions(it, letter)
            true
        }
        cell.setOnClickListener {
            if (locked) {
                panel.showUpgradeDialog()
            } else {
                if (twoPane) {
                    selected = letter
                    notifyDataSetChanged()
                }
                opener.onLetterSelected(letter, info.title, false)
            }
        }
    }

    /** The row overflow: copy the letter, look it up, or share it. */
    private fun showActions(anchor: View, letter: AlphabetLetter<CharacterInfo>) {
        val context = anchor.context
        val text = letter.letter().unicode
        PopupMenu(context, anchor).apply {
            inflate(R.menu.list_letter_actions)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.list_action_copy -> {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(letter.letter().title, text))
                        Toast.makeText(context, R.string.list_copied, Toast.LENGTH_SHORT).show()
                    }
                    R.id.list_action_search -> characters.onWordSelected(text)
                    R.id.list_action_share -> context.startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
                    )
                }
                true
            }
            show()
        }
    }

    private class RowHolder(view: HorizontalScrollView) : RecyclerView.ViewHolder(view) {
        val strip: LinearLayout = ViewCompat.requireViewById(view, R.id.list_row_cells)
    }
}
