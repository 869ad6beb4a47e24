/*
 * Binds an item's text and value into whichever text views the layout has.
 */
package unnamed

import android.view.View
import android.widget.TextView
import net.lorbetix.write.R

// CardAdapter's holders

/** A line of a card list: a title over a text where the layout has both, else the text alone. */
open class LineHolder(view: View) : CharacterViewBase(view) {
    private val title: TextView? = view.findViewById(R.id.detail_line_title)
    /**
     * A row whose root is itself a TextView uses that view as the text.
     */
    private val text: TextView? = view as? TextView ?: view.findViewById(R.id.detail_line_text)

    open fun bind(item: Item) {
        // With a title view, the title takes item.text and the text view item.value; without one,
        // the value is not shown.
        if (title != null) {
            title.text = item.text
            text?.text = item.value
        } else {
            text?.text = item.text
        }
    }
}
