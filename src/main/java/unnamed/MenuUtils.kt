/*
 * Sets visibility on an item that may be null, skipping a null one.
 */
package unnamed

import android.view.MenuItem

object MenuUtils {
    @JvmStatic
    fun setVisible(item: MenuItem?, visible: Boolean) {
        item?.isVisible = visible
    }
}
