package unnamed

import android.view.View

/** A header over a group of rows; [collapsed] while its rows are hidden. */
class CollapsibleHeaderViewHolder(view: View, var collapsed: Boolean = false) : CharacterViewBase(view) {
    /** The Java form of the default argument: mask bit 2 drops [collapsed]. */
    constructor(view: View, collapsed: Boolean, mask: Int, marker: Any?) : this(view, if (mask and 2 != 0) false else collapsed)
}
