/*
 * Combines a click listener with reset and accepts a billing provider, which may be null.
 */
package unnamed

import android.view.View

/** A click handler bound to a screen's billing provider, let go of on reset. */
interface EntryBinder : View.OnClickListener, Resettable {
    fun setEntry(entry: BillingProvider?)
}
