/*
 * Builds a row's cell views once, when the holder is made, so binding later only fills cells that
 * already exist.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import net.lorbetix.write.R

/** A row of an alphabet: its letters side by side, one [LetterCellHolder] each ([columns] made up front). */
class LetterRowViewHolder(itemView: View, columns: Int) : CharacterViewBase(itemView) {
    val strip: LinearLayout = ViewCompat.requireViewById(itemView, R.id.list_row_cells)
    val cells = ArrayList<LetterCellHolder>()

    init {
        // Each cell is inflated into strip and added in order, so cells[i] is the strip's i-th
        // child; columns 0 leaves the row empty.
        repeat(columns) { cells.add(LetterCellHolder(LetterListAdapter.inflateCell(strip)).also { strip.addView(it.itemView) }) }
    }

    override fun release() {
        cells.forEach { it.release() }
    }
}
