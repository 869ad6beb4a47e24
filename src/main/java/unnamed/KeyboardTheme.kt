package unnamed

import android.content.SharedPreferences
import net.lorbetix.write.R

/** The look of the keyboard: the style its views are made with. */
data class KeyboardTheme(val themeResId: Int)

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

/** The editor the keyboard types into, as the keyboard's layouts need it. */
data class KeyboardConfig(
    /** The editor's input type (EditorInfo.inputType). */
    val layoutType: Int,
    /** Pixels of a row of keys. */
    val keyHeight: Int,
)

object KeyboardDimensions {
    /** The rows of the system keyboard's layouts. */
    const val ROWS = 4

    /** The height of the keys in pixels: none while a hardware keyboard is in use. */
    @JvmStatic
    fun computeHeight(config: KeyboardConfig, values: SettingsValues): Int =
        if (values.hidesKeyboard) 0 else config.keyHeight * ROWS
}

object KeyboardTypeMapper {
    const val MODE_TEXT = 0
    const val MODE_URL = 1
    const val MODE_EMAIL = 2
    const val MODE_IM = 3
    const val MODE_PHONE = 4
    const val MODE_NUMBER = 5
    const val MODE_DATE = 6
    const val MODE_TIME = 7
    const val MODE_DATETIME = 8

    /** The keyboard mode of an editor's input type. */
    @JvmStatic
    fun toKeyboardType(inputType: Int): Int {
        val variation = inputType and android.text.InputType.TYPE_MASK_VARIATION
        return when (inputType and android.text.InputType.TYPE_MASK_CLASS) {
            android.text.InputType.TYPE_CLASS_NUMBER -> MODE_NUMBER
            android.text.InputType.TYPE_CLASS_PHONE -> MODE_PHONE
            android.text.InputType.TYPE_CLASS_DATETIME -> when (variation) {
                android.text.InputType.TYPE_DATETIME_VARIATION_DATE -> MODE_DATE
                android.text.InputType.TYPE_DATETIME_VARIATION_TIME -> MODE_TIME
                else -> MODE_DATETIME
            }
            android.text.InputType.TYPE_CLASS_TEXT -> when (variation) {
                android.text.InputType.TYPE_TEXT_VARIATION_URI -> MODE_URL
                android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                android.text.InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> MODE_EMAIL
                android.text.InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE -> MODE_IM
                else -> MODE_TEXT
            }
            else -> MODE_TEXT
        }
    }
}

/** What the keyboard reads of the user's settings. */
class KeyboardPreferences {
    /** The user's own language (UserPreferences.primaryLang); 511 until the settings are read. */
    @Volatile
    var primaryLanguage: Short = 511
}

/** The suggestions for the composing text: [suggestions], the one at [highlighted] marked. */
class SuggestionsResult(val highlighted: Int, val suggestions: List<CharSequence>)

/** The suggestions the strip shows. */
interface SuggestionState {
    var result: SuggestionsResult?
}

class DefaultSuggestionState : SuggestionState {
    override var result: SuggestionsResult? = null
}
