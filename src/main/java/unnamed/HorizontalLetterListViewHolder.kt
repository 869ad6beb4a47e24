/*
 * Finds the strip layout once and keeps a growable list of the holders of its cells.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import net.lorbetix.write.R

/** A titled strip of letters of several alphabets. */
class HorizontalLetterListViewHolder(view: View) : LineHolder(view) {
    val strip: LinearLayout = view.findViewById(R.id.list_row_cells)
    val cells = ArrayList<LetterCellHolder>()
}
