/*
 * Swaps the overlay's button group against its single show button, so exactly one of the two is
 * visible after each call.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

/** The writer's button overlay: [group] shows or hides with the show button. */
class ButtonOverlayView(
    context: Context,
    transcriptor: Transcriptor,
    private val group: ViewGroup,
    private val showButton: ImageButton,
    vm: WriteViewModel,
    listener: InputListener?,
) : ButtonOverlay {
    override fun setShown(shown: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view gives up its layout space to the other
        // one.
        group.visibility = if (shown) View.VISIBLE else View.GONE
        showButton.visibility = if (shown) View.GONE else View.VISIBLE
    }
}
