package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import java.lang.ref.WeakReference
import net.lorbetix.write.R

/** What a tree dropdown row reads from its adapter. */
interface TreeAdapterSource {
    fun isSelectable(): Boolean
    fun getViewType(): Int
    fun getHost(): WeakReference<FontRecord>?
    fun get(position: Int): LanguageOption
    fun getStyler(): TreeStyler
}

/** The subtitle and highlight of a tree dropdown row. */
interface TreeStyler {
    fun applySubtitle(view: TextView, option: LanguageOption)
    fun isHighlighted(enabled: Boolean, position: Int): Boolean
}

/** The symbol a top-level entry shows in front of its name: the script's own letter. */
class TreeSymbols {
    fun get(code: Short): String? = SymbolKeyTable.getLabel(code)

    companion object {
        @JvmField
        val DEFAULT = TreeSymbols()
    }
}

object LanguageViewBinder {
    @JvmStatic
    fun inflate(layoutRes: Int, parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    /** A premium entry shows a lock; a free one shows nothing there. */
    @JvmStatic
    fun bindLock(source: TreeAdapterSource, button: ImageButton, option: LanguageOption) {
        button.setImageResource(R.drawable.ic_card_locked)
        ViewUtils.setVisible(button, option.isPremium && source.isSelectable())
    }

    /** Rows are drawn in the typeface of their script. */
    @JvmStatic
    fun resolveStyle(option: LanguageOption): Short = option.code

    @JvmStatic
    fun bindTitle(view: TextView, option: LanguageOption) {
        view.text = option.name
    }

    /** The closed dropdown: the chosen entry's name. */
    @JvmStatic
    fun getView(source: TreeAdapterSource, convertView: View?, parent: ViewGroup, position: Int): View {
        val view = convertView ?: inflate(android.R.layout.simple_spinner_item, parent)
        bindTitle(view as TextView, source.get(position))
        return view
    }
}

/** A dropdown of [options] (sources or targets, [side] being LanguageCatalog.SOURCE or TARGET). */
class LanguageDropdownAdapter(side: Int, private val options: List<LanguageOption>, host: FontRecord?) :
    TreeDropdownAdapter(side, R.layout.language_dropdown_item, true, WeakReference(host), true), TreeStyler {
    /** The entry in use, highlighted in the open dropdown. */
    var selected = -1

    override fun getItems(): List<LanguageOption> = options

    override fun get(position: Int): LanguageOption = options[position]

    override fun getStyler(): TreeStyler = this

    override fun getCount(): Int = options.size

    override fun getItem(position: Int): Any = options[position]

    override fun getItemId(position: Int): Long = options[position].code.toLong()

    fun positionOf(code: Short): Int = options.indexOfFirst { it.code == code }

    override fun applySubtitle(view: TextView, option: LanguageOption) {
        val subtitle = KeyboardLayoutProvider.getSubtitle(option.code)
        view.text = subtitle
        ViewUtils.setVisible(view, subtitle.isNotEmpty())
    }

    override fun isHighlighted(enabled: Boolean, position: Int): Boolean = enabled && position == selected
}

/** Hands the entry picked in a language dropdown to the view model. */
class LanguageSelectedListener(private val host: LanguageHost, private val vm: WriteViewModel) : ItemSelectedListener() {
    override fun onPositionSelected(parent: AdapterView<*>, position: Int) {
        val adapter = parent.adapter as TreeDropdownAdapter
        LanguageActionsKt.attemptToSetLanguageTo(host, vm, adapter.getViewType(), adapter.get(position))
    }
}
