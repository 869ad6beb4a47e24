/*
 * Picks the first declared subtype whose locale and layout-set extra value both match, scanning
 * SubtypeHelper's list in order.
 */
package unnamed;

import android.view.inputmethod.InputMethodSubtype;

/** Finds a layout (subtype) of the system keyboard by locale and layout set name. */
public final class SubtypeLookup {
    /** The extra value key that names a subtype's layout set (xml/method.xml). */
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";

    private SubtypeLookup() {
    }

    /** The subtype of {@code locale} whose extra value names {@code layoutName}, or null. */
    public static InputMethodSubtype findSubtype(SubtypeHelper helper, String locale, String layoutName) {
        for (InputMethodSubtype subtype : helper.getSubtypes()) {
            // equals is called on the arguments, so locale and layoutName must not be null; a
            // subtype without the extra value never matches.
            if (locale.equals(subtype.getLocale()) && layoutName.equals(subtype.getExtraValueOf(KEYBOARD_LAYOUT_SET))) {
                return subtype;
            }
        }
        return null;
    }
}
