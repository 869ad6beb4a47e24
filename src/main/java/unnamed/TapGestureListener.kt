/*
 * Counts pointer-downs that arrive within the double-tap timeout of each other, fires
 * onTapsDetected once taps is reached, and turns a confirmed single tap into a click on the view.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Counts quick taps: [taps] of them in a row reach [onTapsDetected]. A single tap clicks [view].
 */
abstract class TapGestureListener(private val taps: Int, private val view: View) : GestureDetector.SimpleOnGestureListener() {
    private var count = 0
    private var lastDown = 0L

    abstract fun onTapsDetected(e: MotionEvent)

    override fun onDown(e: MotionEvent): Boolean {
        // With taps = 3 and a 300 ms timeout, downs at 0, 200 and 450 ms count 1, 2, 3 and fire; a
        // longer gap restarts the count at 1.
        count = if (count > 0 && e.eventTime - lastDown <= ViewConfiguration.getDoubleTapTimeout()) count + 1 else 1
        lastDown = e.eventTime
        if (count == taps) {
            count = 0
            onTapsDetected(e)
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = view.performClick()
}
