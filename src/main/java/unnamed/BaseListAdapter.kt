/*
 * Adapter base whose rows all report view type TYPE_ITEM, so a subclass overrides getItemViewType
 * only to mix in other row kinds.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Base of the adapters of item rows: each row is an item ([TYPE_ITEM]) unless a subclass says otherwise. */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    override fun getItemViewType(position: Int): Int = TYPE_ITEM

    companion object {
        const val TYPE_ITEM = 5
    }
}
