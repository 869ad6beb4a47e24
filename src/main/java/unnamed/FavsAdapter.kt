/*
 * Subclasses get their rows only through setItems, which each must implement.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** An adapter of favourite letters and words. */
abstract class FavsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setItems(items: List<Word>)
}
