/*
 * Tells whether a switcher state shows any keyboard at all.
 */
package unnamed

object SwitcherStates {
    /** A keyboard shows in [state]. */
    @JvmStatic
    fun isShown(state: SwitcherState): Boolean = state != SwitcherState.HIDDEN
}
