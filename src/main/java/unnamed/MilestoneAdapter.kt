/*
 * Lists a letter's evolution steps and marks one as selected; binding needs an opener, and without
 * one rows are cleared.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/** The evolution card's list of glyphs; [select] marks the one the card settled on. */
class MilestoneAdapter(
    private val milestones: List<MilestoneData>,
    private val fonts: FontRecord,
    private val billing: BillingProvider,
    private val opener: OpenLetterListener?,
) : RecyclerView.Adapter<MilestoneViewHolder>() {
    /**
     * -1 means nothing is selected yet.
     */
    private var selected = -1

    fun select(position: Int) {
        val old = selected
        selected = position
        // Only the old and new rows rebind: select(3) after select(1) refreshes rows 1 and 3,
        // while the first select has no old row.
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = milestones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder =
        MilestoneViewHolder(ViewHolders.inflate(parent, R.layout.detail_milestone))

    override fun onBindViewHolder(holder: MilestoneViewHolder, position: Int) {
        // Without an opener the row is cleared and not bound.
        val opener = opener ?: return holder.clearState()
        holder.bindMilestone(milestones[position], position == selected, fonts, billing, opener)
    }
}
