/*
 * slideOut moves the view up by its current height over 200 ms, and slideIn brings translationY
 * back to 0 over the same time.
 */
package unnamed

import android.view.View

/** Slides a bar out of sight above the screen and back. */
object PanelAnimations {
    fun slideOut(view: View) {
        view.animate().translationY(-view.height.toFloat()).setDuration(200L).start()
    }

    fun slideIn(view: View) {
        view.animate().translationY(0f).setDuration(200L).start()
    }
}
