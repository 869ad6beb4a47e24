package unnamed

import android.view.inputmethod.InputMethodSubtype

/** A layout (subtype) of the system keyboard: the layout set its extra value names. */
class KeyboardLayoutInfo(val subtype: InputMethodSubtype) {
    /** The layout set's name (qwertycherokee, qwertycree, cherokee), or null. */
    val name: String?
        get() = subtype.getExtraValueOf(SubtypeLookup.KEYBOARD_LAYOUT_SET)
}
