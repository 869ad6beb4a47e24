/*
 * Sets an item's visibility by id, doing nothing when the menu has no such item; by default it
 * hides.
 */
package unnamed

import androidx.appcompat.widget.PopupMenu

object MenuItems {
    @JvmStatic
    fun hide(popup: PopupMenu, itemId: Int, visible: Boolean = false) {
        popup.menu.findItem(itemId)?.isVisible = visible
    }

    /** The Java form of the default argument: mask bit 2 hides the item. */
    @JvmStatic
    fun hide(popup: PopupMenu, itemId: Int, visible: Boolean, mask: Int, marker: Any?) {
        // A set bit 2 gives false whatever visible says: mask 2 with visible true hides.
        hide(popup, itemId, if (mask and 2 != 0) false else visible)
    }
}
