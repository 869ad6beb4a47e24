/*
 * A LineHolder with no behaviour of its own, set apart only by its type.
 */
package unnamed

import android.view.View

class PaddingViewHolder(view: View) : LineHolder(view)
