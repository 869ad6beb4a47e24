/*
 * Wires up the header strip. setUp builds the adapter and a horizontal layout, registers the
 * adapter with the activity and jumps to the start position. scrollTo records a new position in
 * the activity's state and then scrolls.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.CharacterDetailActivity

object HeaderViews {
    /** Fills the header strip with the pager's letters ([items], or the screen's whole alphabet) at [position]. */
    fun setUp(
        activity: CharacterDetailActivity, state: HeaderPageState, view: RecyclerView,
        items: Array<out LetterDetailRef<CharacterInfo>>?, position: Int,
    ) {
        // When neither items nor the activity's list is available, the strip is empty.
        val adapter = HeaderPageAdapter(activity, state, items?.toList() ?: activity.getItemList().orEmpty())
        view.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = adapter
        activity.setHeaderPageAdapter(adapter)
        // Recorded before scrolling, as in scrollTo, so the state already names the position while
        // the scroll runs.
        state.setHeaderPosition(position)
        view.scrollToPosition(position)
    }

    /** Brings [position] into the strip after the pager moved there. */
    fun scrollTo(view: RecyclerView, activity: CharacterDetailActivity, position: Int, smoothScroll: Boolean) {
        activity.getPageState().setHeaderPosition(position)
        activity.scrollHeader(view, smoothScroll, position)
    }
}
