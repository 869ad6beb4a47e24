/*
 * Maps a layout tag to its position in a fixed list of three layout names.
 */
package unnamed

object SwitcherLayoutUtils {
    /**
     * Order matters: qwertycree gives 1, and an unknown or null tag gives -1.
     */
    private val LAYOUTS = listOf("qwertycherokee", "qwertycree", "cherokee")

    /**
     * The position of [layoutTag] among the system keyboard's layouts (xml/method), or -1; -1
     * too when [layoutSet] names no layout (its id is [KeyboardRegistry.getInvalidId]).
     */
    @JvmStatic
    fun layoutIndexOf(layoutSet: KeyboardLayoutLabel, layoutTag: String?): Int =
        if (layoutSet.id == KeyboardRegistry.INSTANCE.invalidId) -1 else LAYOUTS.indexOf(layoutTag)
}
