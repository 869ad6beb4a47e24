/*
 * Reads the stored output colours as colour ints, defaulting to #333333 text on #FFFFFF.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Color

/** The user's output colours (preferences "text_color" and "background_color", "#RRGGBB"). */
object ColorPrefs {
    @JvmStatic
    fun textColor(prefs: SharedPreferences): Int = Color.parseColor(prefs.getString("text_color", null) ?: "#333333")

    @JvmStatic
    fun backgroundColor(prefs: SharedPreferences): Int = Color.parseColor(prefs.getString("background_color", null) ?: "#FFFFFF")
}
