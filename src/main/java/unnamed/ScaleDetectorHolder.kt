/*
 * Accepts a nullable ScaleGestureDetector for the view to use.
 */
package unnamed

import android.view.ScaleGestureDetector

/** A view that hands its touches to a pinch detector. */
interface ScaleDetectorHolder {
    fun setScaleDetector(scaleDetector: ScaleGestureDetector?)
}
