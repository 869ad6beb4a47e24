/*
 * Maps an editor's input type to a keyboard mode in two steps: the class bits pick number, phone,
 * date and time, or text, and for date-time and text the variation bits refine it. Flags outside
 * both masks, such as multi-line, never change the result. For example, text with the web e-mail
 * variation gives MODE_EMAIL, a text password gives MODE_TEXT, and an input type of 0 (no class)
 * also gives MODE_TEXT.
 */
package unnamed

import android.text.InputType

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
        val variation = inputType and InputType.TYPE_MASK_VARIATION
        return when (inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_NUMBER -> MODE_NUMBER
            InputType.TYPE_CLASS_PHONE -> MODE_PHONE
            InputType.TYPE_CLASS_DATETIME -> when (variation) {
                InputType.TYPE_DATETIME_VARIATION_DATE -> MODE_DATE
                InputType.TYPE_DATETIME_VARIATION_TIME -> MODE_TIME
                else -> MODE_DATETIME
            }
            InputType.TYPE_CLASS_TEXT -> when (variation) {
                InputType.TYPE_TEXT_VARIATION_URI -> MODE_URL
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> MODE_EMAIL
                InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE -> MODE_IM
                else -> MODE_TEXT
            }
            else -> MODE_TEXT
        }
    }
}
