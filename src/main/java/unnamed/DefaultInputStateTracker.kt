/*
 * Tracks which input subtype the keyboard follows, starting from the helper's current subtype. A
 * new subtype is accepted only if it names a keyboard layout set. Otherwise, or when null arrives,
 * the helper's current subtype is taken again. currentLayout wraps whatever subtype is held.
 */
package unnamed

import android.view.inputmethod.InputMethodSubtype

/** Follows the system's current subtype, when it is one of the app's. */
class DefaultInputStateTracker(private val subtypeHelper: SubtypeHelper) : InputStateTracker {
    private var subtype: InputMethodSubtype? = subtypeHelper.currentSubtype

    /**
     * A new KeyboardLayoutInfo is made on each read. The value is null while no subtype is held.
     */
    override val currentLayout: KeyboardLayoutInfo?
        get() = subtype?.let { KeyboardLayoutInfo(it) }

    override fun onSubtypeChanged(subtype: InputMethodSubtype?) {
        this.subtype = subtype?.takeIf { it.getExtraValueOf(SubtypeLookup.KEYBOARD_LAYOUT_SET) != null }
            ?: subtypeHelper.currentSubtype
    }

    /**
     * Take two subtypes, one of them auxiliary. Without includeAuxiliary the count is 1, so the
     * answer rests on hasOtherInputMethods. With includeAuxiliary the count is 2 and the answer is
     * true.
     */
    override fun shiftActive(includeAuxiliary: Boolean): Boolean =
        subtypeHelper.subtypes.count { includeAuxiliary || !it.isAuxiliary } > 1 || subtypeHelper.hasOtherInputMethods()
}
