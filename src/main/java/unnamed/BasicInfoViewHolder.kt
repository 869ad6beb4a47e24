/*
 * Row holder that adds nothing to LineHolder beyond binding the given view.
 */
package unnamed

import android.view.View

class BasicInfoViewHolder(view: View) : LineHolder(view)
