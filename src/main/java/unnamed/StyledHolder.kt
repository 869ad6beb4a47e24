/*
 * Contract for view holders that apply styling from a context when bound.
 */
package unnamed

import android.content.Context

/** A view holder that styles itself for the screen it is in. */
interface StyledHolder {
    fun bind(context: Context)
}
