/*
 * Styles a dropdown row's subtitle and decides, by position and enabled state, whether the row is
 * highlighted.
 */
package unnamed

import android.widget.TextView

/** The subtitle and highlight of a tree dropdown row. */
interface TreeStyler {
    fun applySubtitle(view: TextView, option: LanguageOption)
    fun isHighlighted(enabled: Boolean, position: Int): Boolean
}
