/*
 * Acts only once the list is idle. It sets the card's position to -1, reads the card's position
 * back, and then moves both the slider and the page callback to that position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.util.view.MyCardViewUncoloredEvolution

/** When the evolution list comes to rest, its slider follows it to the page it settled on. */
class EvolutionScrollListener(private val card: MyCardViewUncoloredEvolution) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        MyCardViewUncoloredEvolution.setPosition(card, -1)
        val position = card.getPosition()
        card.getEvolutionSlider().progress = position
        card.getOnPageSelected()?.onPageSelected(position)
    }
}
