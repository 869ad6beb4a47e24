/*
 * Three callbacks, for back, dismissing and opening settings, kept apart from text input.
 */
package unnamed;

/** Handles the keys that act on the keyboard itself rather than on the text. */
public interface KeyHandler {
    /** Back was asked for; true when handled. */
    boolean handleBack();

    void dismissKeyboard();

    void onSettingsRequested();
}
