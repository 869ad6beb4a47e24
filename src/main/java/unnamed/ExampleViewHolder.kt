/*
 * Subclasses LineHolder for a view without adding any members or behaviour.
 */
package unnamed

import android.view.View

class ExampleViewHolder(view: View) : LineHolder(view)
