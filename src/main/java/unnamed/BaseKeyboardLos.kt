package unnamed

object BaseKeyboardLos {
    /** A keyboard shows in [state]. */
    @JvmStatic
    fun isShown(state: SwitcherState): Boolean = state != SwitcherState.HIDDEN
}
