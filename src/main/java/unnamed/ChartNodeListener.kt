/*
 * Declares the callbacks a chart card uses to react to a tapped node and to show it.
 */
package unnamed

import android.widget.TextView

/** Told of a tapped chart node, and binds the one selected to the card's texts. */
interface ChartNodeListener {
    fun onNodeSelected(node: Glyph)

    fun bindNode(node: Glyph, button: TextView)
}
