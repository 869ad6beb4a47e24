/*
 * Gives the list and detail holders a common base. It keeps a premium flag that is set on every
 * bind, and offers a safe-cast view of staggered-grid params. It clears Coil images and builds or
 * reuses the adapter of a nested list. The adapter drives the lifecycle hooks: release when a
 * holder is recycled, resetView when it leaves the screen. The companion gives Java callers an
 * adapter whose listeners are chosen by a bit mask.
 */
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

    /**
     * This is the only way to change showsPremium from outside, because its setter is private.
     */
    fun setPremiumAllowed(allowed: Boolean) {
        showsPremium = allowed
    }

    /** The holder's layout params in a staggered grid, or null in another layout. */
    val staggeredLayoutParams: StaggeredGridLayoutManager.LayoutParams?
        get() = itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams

    /**
     * Clicks do nothing by default; a subclass overrides this to react.
     */
    override fun onClick(v: View) {}

    /** Lets go of what the last bind held (listeners, playback). */
    open fun release() {}

    /** Puts the view back as it was bound, before the user changed it. */
    open fun resetView() {}

    // character detail
    /** Stops loading into [image] and empties it. */
    fun clearImage(image: android.widget.ImageView) {
        // The pending load is cancelled before the drawable is emptied, so a late result can't
        // fill the view again.
        coil.util.CoilUtils.clear(image)
        image.setImageDrawable(null)
    }

    /**
     * The adapter of a card's nested list ([current] again when there is one), showing [items] with
     * the screen's listeners; a row of letters pages through [keys].
     */
    fun createAdapter(
        rv: RecyclerView, current: DetailAdapter?, panel: BottomPanel<*>?, play: PlayListener?, playName: PlayNameListener?,
        request: RequestListener?, ras: RasProvider?, items: List<Item>, keys: Array<out AlphabetLetter<CharacterInfo>>?,
    ): DetailAdapter = (current ?: DetailAdapter(rv.recycledViewPool)).also {
        // Reusing current keeps one adapter across binds. A new adapter shares rv's recycled view
        // pool. Either way, bind and submit run again on every call.
        it.bind(panel, play, playName, request, ras, keys)
        it.submit(items)
    }

    companion object {
        /** An empty nested-list adapter; the Java form of the default arguments (mask bits 1 to 16 leave a listener out). */
        @JvmStatic
        fun newAdapterDefault(
            holder: CharacterViewBase, panel: BottomPanel<*>?, play: PlayListener?, playName: PlayNameListener?, request: RequestListener?,
            ras: RasProvider?, mask: Int, marker: Any?,
        ): DetailAdapter = DetailAdapter(RecyclerView.RecycledViewPool()).also {
            // Each mask bit nulls one argument. For example, mask 6 (2 and 4) drops play and
            // playName and keeps panel, request and ras. Keys are always null here.
            it.bind(
                if (mask and 1 != 0) null else panel, if (mask and 2 != 0) null else play, if (mask and 4 != 0) null else playName,
                if (mask and 8 != 0) null else request, if (mask and 16 != 0) null else ras, null,
            )
        }
    }
}
