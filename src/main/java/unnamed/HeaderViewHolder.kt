/*
 * Holds the glyph text view of one header row.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/** A letter's glyph in the header strip. */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once at construction. If the layout lacks detail_header_glyph, findViewById
     * returns null and assigning it to this non-null field throws.
     */
    private val glyph: TextView = view.findViewById(R.id.detail_header_glyph)

    /** The glyph, which the stroke order draws over. */
    fun getContentView(): TextView = glyph
}
