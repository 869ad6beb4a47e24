package unnamed

import android.view.inputmethod.InputMethodSubtype

/** Which layout of the system keyboard is in use. */
interface InputStateTracker {
    /** The layout in use, or null when the system names none of ours. */
    val currentLayout: KeyboardLayoutInfo?

    /** The user switched layouts. */
    fun onSubtypeChanged(subtype: InputMethodSubtype?)

    /**
     * The user has more than one layout or input method to switch between (the space bar then
     * names the layout); [includeAuxiliary] counts auxiliary layouts too.
     */
    fun shiftActive(includeAuxiliary: Boolean): Boolean
}
