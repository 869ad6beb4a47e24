/*
 * Starts UpgradeActivity with an explicit intent and adds the key as an extra when one is given.
 * The five-argument show lets Java callers drop key or flags through the mask.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Opens the upgrade offer; it is an activity, so services (the keyboard) can open it too. */
object UpgradeDialog {
    /** [key] names what the user wanted when the offer opened; [flags] are added to the intent. */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, key: String? = null, flags: Int = 0) {
        val intent = Intent(context, UpgradeActivity::class.java)
        if (key != null) {
            intent.putExtra(UpgradeActivity.EXTRA_KEY, key)
        }
        // From a context that is not an activity, such as a service, Android requires
        // FLAG_ACTIVITY_NEW_TASK here, or startActivity throws.
        intent.addFlags(flags)
        context.startActivity(intent)
    }

    /** The Java form of the default arguments: mask bit 1 drops [key], bit 2 drops [flags]. */
    @JvmStatic
    fun show(context: Context, key: String?, flags: Int, mask: Int, marker: Any?) {
        // Mask 3 calls show(context, null, 0). Mask 2 keeps key and clears flags.
        show(context, if (mask and 1 != 0) null else key, if (mask and 2 != 0) 0 else flags)
    }
}
