/*
 * Makes a PopupMenu show its items' icons by reaching the menu's private helper through
 * reflection.
 */
package unnamed

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

object PopupIcons {
    /** Shows the menu items' icons too (the popup hides them unless told). */
    @JvmStatic
    fun forceShowIcons(popup: PopupMenu) {
        try {
            // If the field is missing, or holds something other than a MenuPopupHelper, the call
            // does nothing and the icons stay hidden.
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            (field.get(popup) as? MenuPopupHelper)?.setForceShowIcon(true)
        } catch (e: ReflectiveOperationException) {
            // another appcompat: the icons stay hidden
        }
    }
}
