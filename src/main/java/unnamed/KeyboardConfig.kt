package unnamed

/** The editor the keyboard types into, as the keyboard's layouts need it. */
data class KeyboardConfig(
    /** The editor's input type (EditorInfo.inputType). */
    val inputType: Int,
    /** Pixels of a row of keys. */
    val keyHeight: Int,
)
