package unnamed

import androidx.appcompat.widget.PopupMenu

/** The overflow menu of an output card. */
object MoreMenu {
    /** Hears the items picked in the menu. */
    interface Listener : PopupMenu.OnMenuItemClickListener
}
