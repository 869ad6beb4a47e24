/*
 * Immutable pair of a layout id and an optional display text, read through two getters; the
 * context argument is not stored.
 */
package unnamed;

import android.content.Context;

/**
 * A layout of the system keyboard, by id (its script; KeyboardRegistry's invalid id for none),
 * with a text it shows: the keyboard's name (the switcher's layout set), or the word being
 * composed (LayoutHelper).
 */
public final class KeyboardLayoutLabel {
    private final int id;
    private final CharSequence displayName;

    public KeyboardLayoutLabel(Context context, int id, CharSequence displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /** The default-argument form: bit 2 of {@code mask} leaves the display name null. */
    public KeyboardLayoutLabel(Context context, int id, CharSequence displayName, int mask, Object marker) {
        // Example: mask 4 gives a null display name whatever was passed, and no other bit is read.
        this(context, id, (mask & 4) != 0 ? null : displayName);
    }

    public int getId() {
        return id;
    }

    public CharSequence getDisplayName() {
        return displayName;
    }
}
