/*
 * Both switches read the same log-tag setting, so enabling it turns on shift and switcher
 * debugging together.
 */
package unnamed

import android.util.Log

/** What the switcher logs: `adb shell setprop log.tag.BEKeyboardSwitcher DEBUG`. */
object DebugFlags {
    @JvmStatic
    fun isShiftDebug(): Boolean = Log.isLoggable("BEKeyboardSwitcher", Log.DEBUG)

    @JvmStatic
    fun isSwitcherDebug(): Boolean = isShiftDebug()
}
