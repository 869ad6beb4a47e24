package unnamed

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
