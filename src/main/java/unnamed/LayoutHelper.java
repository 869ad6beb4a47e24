/*
 * Keeps the text being composed by the keyboard service in a growing buffer. Every change
 * republishes a fresh label built from the service's current subtype and that text. Observers of
 * the LiveData therefore always see the latest subtype with the latest composition. Because of
 * LiveData's setValue, the mutators must run on the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The word the system keyboard composes, as its layout shows it: {@link #getCurrentLayoutData()}
 * holds the layout (the current subtype's script) with the composing text as its display text.
 */
public final class LayoutHelper {
    private final KeyboardServiceBase service;
    /**
     * The one buffer append, deleteLast and clear all change; publish copies it into each label.
     */
    private final StringBuilder composing = new StringBuilder();
    private final MutableLiveData<KeyboardLayoutLabel> currentLayoutData = new MutableLiveData<>();

    public LayoutHelper(KeyboardServiceBase service) {
        this.service = service;
    }

    public LiveData<KeyboardLayoutLabel> getCurrentLayoutData() {
        return currentLayoutData;
    }

    /**
     * Returns the buffer itself rather than a copy, so the caller sees later edits.
     */
    public CharSequence getComposing() {
        return composing;
    }

    public void append(int codePoint) {
        // appendCodePoint stores a character outside the basic plane as two chars.
        composing.appendCodePoint(codePoint);
        publish();
    }

    /** Takes the last character off the composing text; false when there was none. */
    public boolean deleteLast() {
        if (composing.length() == 0) {
            return false;
        }
        // Trims a whole code point: a buffer of 5 chars ending in a surrogate pair drops to 3, so
        // no half pair is left.
        composing.setLength(composing.offsetByCodePoints(composing.length(), -1));
        publish();
        return true;
    }

    public void clear() {
        composing.setLength(0);
        publish();
    }

    private void publish() {
        // The subtype is read at every publish, so a subtype switch shows up at the next
        // keystroke.
        currentLayoutData.setValue(new KeyboardLayoutLabel(service, service.getCurrentSubtype(), composing.toString()));
    }
}
