/*
 * Feeds one language list to a tree dropdown, reporting each option's code as its item id and
 * styling rows itself as their TreeStyler.
 */
package unnamed

import android.widget.TextView
import java.lang.ref.WeakReference
import net.lorbetix.write.R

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

    /**
     * Ids are the language codes, so an entry keeps its id even if the list order changes.
     */
    override fun getItemId(position: Int): Long = options[position].code.toLong()

    /**
     * Returns -1 when no option carries the code, the same value selected uses for nothing chosen.
     */
    fun positionOf(code: Short): Int = options.indexOfFirst { it.code == code }

    override fun applySubtitle(view: TextView, option: LanguageOption) {
        val subtitle = KeyboardLayoutProvider.getSubtitle(option.code)
        view.text = subtitle
        // An option with no keyboard subtitle gets its subtitle view hidden instead of showing a
        // blank line.
        ViewUtils.setVisible(view, subtitle.isNotEmpty())
    }

    /**
     * With selected still -1, no position matches, so nothing is highlighted until a choice is
     * recorded.
     */
    override fun isHighlighted(enabled: Boolean, position: Int): Boolean = enabled && position == selected
}
