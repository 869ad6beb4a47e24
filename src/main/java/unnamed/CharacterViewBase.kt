package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Base of the character cards and rows of the list and the detail (also called BaseViewHolder).
 * Its adapter calls [release] when the holder is recycled and [resetView] when it leaves the screen.
 */
abstract class CharacterViewBase(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /** Whether the bound content may show what needs the upgrade; set on each bind. */
    var showsPremium: Boolean = false
        private set

    fun setPremiumAllowed(allowed: Boolean) {
        showsPremium = allowed
    }

    /** The holder's layout params in a staggered grid, or null in another layout. */
    val staggeredLayoutParams: StaggeredGridLayoutManager.LayoutParams?
        get() = itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams

    override fun onClick(v: View) {}

    /** Lets go of what the last bind held (listeners, playback). */
    open fun release() {}

    /** Puts the view back as it was bound, before the user changed it. */
    open fun resetView() {}
}
