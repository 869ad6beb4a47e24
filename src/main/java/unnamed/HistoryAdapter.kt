/*
 * Implementers take a possibly null state and expose the RecyclerView adapter they fill.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The writer's history row: an adapter of the favourites. */
interface HistoryAdapter {
    fun update(state: FavsState?)
    fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>
}
