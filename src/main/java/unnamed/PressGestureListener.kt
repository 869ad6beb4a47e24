/*
 * Turns gestures into pressed state and clicks. A held touch shows the press, a tap clears it and
 * calls performClick, and a long press only clears it.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Shows a press of a title on [view] and clicks it on release. */
class PressGestureListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true is needed here; otherwise the detector ignores the rest of the gesture and no
     * tap ever arrives.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {
        view.isPressed = true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.isPressed = false
        return view.performClick()
    }

    override fun onLongPress(e: MotionEvent) {
        view.isPressed = false
    }
}
