/*
 * Picks small visual details from state: the overflow icon by unlock state, the accent colour from
 * the current theme, and a card's elevation by flatness and row position.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import net.lorbetix.util.view.MyCardView
import net.lorbetix.write.R

object ViewStyles {
    /** The overflow button's icon: its actions when they are open to the user, else a lock. */
    @JvmStatic
    @DrawableRes
    fun overflowIcon(unlocked: Boolean): Int = if (unlocked) R.drawable.ic_more_actions else R.drawable.ic_more_locked

    /** The theme's accent colour where [view] is shown. */
    @JvmStatic
    fun accentColor(view: View): Int {
        val value = TypedValue()
        // Passing true follows attribute references, so value.data holds the resolved colour
        // rather than the reference.
        view.context.theme.resolveAttribute(R.attr.colorAccent, value, true)
        return value.data
    }

    /** A flat card has no shadow; otherwise the first row stands out above the others. */
    @JvmStatic
    fun styleCard(card: MyCardView, flat: Boolean, position: Int) {
        val density = card.resources.displayMetrics.density
        // Elevation is in pixels, so dp values are scaled by density. At density 2.5 the first row
        // gets 10px (4dp) and the others get 5px (2dp).
        card.cardElevation = if (flat) 0f else density * (if (position == 0) 4 else 2)
    }
}
