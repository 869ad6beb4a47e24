/*
 * Keeps LinearSnapHelper's snapping and records each view it finds on the card through
 * setLastSnapView; a null result leaves the previous record untouched.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.util.view.MyCardViewUncoloredEvolution

/** Snaps the evolution list to the glyph nearest its centre, and tells the card which one that is. */
class EvolutionSnapHelper(private val card: MyCardViewUncoloredEvolution) : LinearSnapHelper() {
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? =
        super.findSnapView(layoutManager)?.also { card.setLastSnapView(it) }
}
