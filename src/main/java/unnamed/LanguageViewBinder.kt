/*
 * Provides static helpers that build and fill language dropdown rows. They inflate views, set the
 * name, choose the typeface code and show a lock. getView draws the closed spinner using the
 * platform's simple spinner item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import net.lorbetix.write.R

object LanguageViewBinder {
    /**
     * Passing false for attachToRoot lets the parent supply layout params without adding the view;
     * the adapter returns it instead.
     */
    @JvmStatic
    fun inflate(layoutRes: Int, parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    /** A premium entry shows a lock; a free one shows nothing there. */
    @JvmStatic
    fun bindLock(source: TreeAdapterSource, button: ImageButton, option: LanguageOption) {
        button.setImageResource(R.drawable.ic_card_locked)
        // The lock shows only for a premium option in a selectable source, so a free option never
        // shows it.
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
        // A recycled view is reused as it is; either way the cast below expects a TextView, as the
        // platform layout's root is.
        val view = convertView ?: inflate(android.R.layout.simple_spinner_item, parent)
        // The closed spinner shows the name only, never a subtitle or lock.
        bindTitle(view as TextView, source.get(position))
        return view
    }
}
