/*
 * Shows toasts from a string resource or from plain text; the public methods are Java-callable
 * default-argument bridges that resolve the duration and delegate to the private helpers.
 */
package unnamed

import android.content.Context
import android.widget.Toast

object ToastUtils {
    private fun showToast(context: Context, resId: Int, duration: Int) {
        Toast.makeText(context, resId, duration).show()
    }

    /** The Java form of the default arguments: mask 2 takes the default duration. */
    @JvmStatic
    fun showToast(context: Context, resId: Int, duration: Int, mask: Int, marker: Any?) {
        // Bit 2 overrides the duration passed in: mask 2 with LENGTH_LONG still shows a short
        // toast, while mask 0 keeps LENGTH_LONG.
        showToast(context, resId, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration)
    }

    private fun showTextToast(context: Context, text: String, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }

    /** The Java form of the default arguments: mask 2 takes the default duration. */
    @JvmStatic
    fun showTextToastDefault(context: Context, text: String, duration: Int, mask: Int, marker: Any?) {
        showTextToast(context, text, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration)
    }
}
