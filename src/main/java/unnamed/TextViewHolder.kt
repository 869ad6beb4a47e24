/*
 * A LineHolder whose view is a TextView.
 */
package unnamed

import android.widget.TextView

class TextViewHolder(view: TextView) : LineHolder(view)
