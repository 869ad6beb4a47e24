/*
 * Called with the view that was tapped.
 */
package unnamed

import android.view.View

/** Hears the explain button of an output card. */
interface OnExploreListener {
    fun onExplore(v: View)
}
