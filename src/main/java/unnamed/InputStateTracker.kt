package unnamed

import android.view.inputmethod.InputMethodSubtype

/** A layout (subtype) of the system keyboard: the layout set its extra value names. */
class KeyboardLayoutInfo(val subtype: InputMethodSubtype) {
    /** The layout set's name (qwertycherokee, qwertycree, cherokee), or null. */
    val name: String?
        get() = subtype.getExtraValueOf(SubtypeLookup.KEYBOARD_LAYOUT_SET)
}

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

/** Follows the system's current subtype, when it is one of the app's. */
class DefaultInputStateTracker(private val subtypeHelper: SubtypeHelper) : InputStateTracker {
    private var subtype: InputMethodSubtype? = subtypeHelper.currentSubtype

    override val currentLayout: KeyboardLayoutInfo?
        get() = subtype?.let { KeyboardLayoutInfo(it) }

    override fun onSubtypeChanged(subtype: InputMethodSubtype?) {
        this.subtype = subtype?.takeIf { it.getExtraValueOf(SubtypeLookup.KEYBOARD_LAYOUT_SET) != null }
            ?: subtypeHelper.currentSubtype
    }

    override fun shiftActive(includeAuxiliary: Boolean): Boolean =
        subtypeHelper.subtypes.count { includeAuxiliary || !it.isAuxiliary } > 1 || subtypeHelper.hasOtherInputMethods()
}
