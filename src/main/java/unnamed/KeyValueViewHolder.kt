/*
 * Adds nothing to LineHolder, but gives key-value rows a distinct holder type.
 */
package unnamed

import android.view.View

class KeyValueViewHolder(view: View) : LineHolder(view)
