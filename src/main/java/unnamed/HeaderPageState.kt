/*
 * Keeps two positions and an optional strip view; only setSelectedPosition touches that view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The page the pager shows ([getSelectedPosition]) and the one the header strip last took up
 * ([getHeaderPosition]: tapped or scrolled to), so a page change the strip started is not sent back to it.
 */
class HeaderPageState {
    private var selected = 0
    /**
     * Starts at -1, a position no row has, until the strip takes one up.
     */
    private var header = -1
    private var headerView: RecyclerView? = null

    fun getSelectedPosition(): Int = selected

    /** Marks [position] in the header strip. */
    fun setSelectedPosition(position: Int) {
        val old = selected
        selected = position
        // Refreshes both the old and the new row so the single mark moves. With no view or adapter
        // attached, only the field changes.
        headerView?.adapter?.run {
            notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }

    fun getHeaderPosition(): Int = header

    fun setHeaderPosition(position: Int) {
        header = position
    }

    fun setHeaderView(view: RecyclerView?) {
        headerView = view
    }
}
