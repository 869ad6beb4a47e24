package unnamed

/** The look of the keyboard: the style its views are made with. */
data class KeyboardTheme(val themeResId: Int)
