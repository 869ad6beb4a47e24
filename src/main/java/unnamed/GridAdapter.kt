/*
 * Shows a replaceable list of letters as centred 24sp TextViews; setItems swaps the list and
 * redraws every row. columns is stored but never read in this class. In the Java constructor, mask
 * 6 drops both items and onPick, which gives an empty grid that ignores taps.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Letters in a grid of [columns] columns; a tap hands the letter to [onPick]. */
class GridAdapter(
    val columns: Int,
    private var items: List<CharSequence>? = null,
    private val onPick: ((CharSequence) -> Unit)? = null,
) : RecyclerView.Adapter<GridAdapter.Cell>() {
    /** The Java form of the default arguments: mask bits 2 and 4 take the defaults of items and onPick. */
    constructor(columns: Int, items: List<CharSequence>?, onPick: ((CharSequence) -> Unit)?, mask: Int, marker: Any?) :
        this(columns, if (mask and 2 != 0) null else items, if (mask and 4 != 0) null else onPick)

    class Cell(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(letters: List<CharSequence>) {
        items = letters
        notifyDataSetChanged()
    }

    /**
     * A null list counts as empty, so the adapter can exist before setItems is first called.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell =
        Cell(TextView(parent.context).apply { gravity = Gravity.CENTER; textSize = 24f })

    override fun onBindViewHolder(holder: Cell, position: Int) {
        // items is non-null here, because getItemCount returns 0 while it is null and no row is
        // bound.
        val letter = items!![position]
        holder.text.text = letter
        // The listener captures this letter at bind time; with no onPick, a tap does nothing.
        holder.text.setOnClickListener { onPick?.invoke(letter) }
    }
}
