/*
 * Binds an EvolutionItem to its card. Each bind builds a new MilestoneAdapter, sets a page
 * callback that moves the adapter's selection, and sets up a slider spanning the milestones.
 */
package unnamed

import net.lorbetix.util.view.MyCardViewUncoloredEvolution
import net.lorbetix.write.R

/** The card of the glyphs a letter came from: a slider over a list of them, which move together. */
class EvolutionCardHolder(val card: MyCardViewUncoloredEvolution) : CharacterViewBase(card) {
    fun bind(item: EvolutionItem, panel: BottomPanel<*>, opener: OpenLetterListener?) {
        card.bindHeader(R.string.detail_evolution, 0, item.letter.letter().unicode)
        val adapter = MilestoneAdapter(item.milestones, panel, panel, opener)
        card.bindAdapter(adapter)
        card.setOnPageSelected(PageSelectedCallback { adapter.select(it) })
        // The slider's maximum is the last index, so five milestones give a range of 0 to 4.
        card.setupSlider(item.current, item.milestones.size - 1, card)
        // Jumping to the page and selecting it directly brings the first view in line with
        // current.
        card.jumpToPage(item.current)
        adapter.select(item.current)
    }

    /**
     * Clearing the page callback on recycle keeps it from reaching this bind's adapter.
     */
    override fun release() {
        card.setOnPageSelected(null)
    }
}
