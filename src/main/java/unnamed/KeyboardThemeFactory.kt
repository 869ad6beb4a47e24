/*
 * Reads the keyboard theme from a string preference. Only the exact value "dark" picks the dark
 * style; a missing preference or any other value, "Dark" included, picks the light one. In the
 * masked form, mask 1 ignores key and reads PREF_KEYBOARD_THEME, while mask 0 uses key as given.
 */
package unnamed

import android.content.SharedPreferences
import net.lorbetix.write.R

object KeyboardThemeFactory {
    /** The preference (a string, "light" or "dark") that names the keyboard's theme. */
    const val PREF_KEYBOARD_THEME = "pref_keyboard_theme"

    /** The theme [key] names in [preferences] (null: [PREF_KEYBOARD_THEME]); light when none. */
    @JvmStatic
    fun fromPreferences(preferences: SharedPreferences, key: String?): KeyboardTheme =
        KeyboardTheme(
            if (preferences.getString(key ?: PREF_KEYBOARD_THEME, null) == "dark") R.style.KeyboardTheme_Dark
            else R.style.KeyboardTheme_Light
        )

    /** The Java form of the default argument: bit 0 of [mask] takes the default key. */
    @JvmStatic
    fun fromPreferences(preferences: SharedPreferences, key: String?, mask: Int, marker: Any?): KeyboardTheme =
        fromPreferences(preferences, if (mask and 1 != 0) null else key)
}
