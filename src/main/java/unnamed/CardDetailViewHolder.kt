/*
 * Holds a detail card's view; its body adds nothing to LineHolder.
 */
package unnamed

import android.view.View

class CardDetailViewHolder(view: View) : LineHolder(view)
