/*
 * Gives the keyboard height as ROWS rows of keyHeight pixels, or 0 when the keyboard hides. For
 * example, 50 px rows give 200 px.
 */
package unnamed

object KeyboardDimensions {
    /** The rows of the system keyboard's layouts. */
    const val ROWS = 4

    /** The height of the keys in pixels: none while a hardware keyboard is in use. */
    @JvmStatic
    fun computeHeight(config: KeyboardConfig, values: SettingsValues): Int =
        if (values.hidesKeyboard) 0 else config.keyHeight * ROWS
}
