/*
 * Waits to turn a string resource into text until a Context is at hand.
 */
package unnamed

import android.content.Context

/** A text by its string resource [resId]; a [quantity] other than 0 picks the plural for it. */
class ResText(val resId: Int, val quantity: Int = 0) {
    /** The Java form of the default argument: mask bit 2 drops [quantity]. */
    constructor(resId: Int, quantity: Int, mask: Int, marker: Any?) : this(resId, if (mask and 2 != 0) 0 else quantity)

    /**
     * Zero uses plain getText. Any other quantity uses getQuantityText, so quantity 3 picks the
     * plural form the locale uses for three.
     */
    fun resolve(context: Context): CharSequence =
        if (quantity == 0) context.getText(resId) else context.resources.getQuantityText(resId, quantity)
}
