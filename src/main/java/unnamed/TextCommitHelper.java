/*
 * Forwards a whole piece of text to the keyboard host's commitText in one call, with no further
 * processing.
 */
package unnamed;

/** Commits text that a keyboard produced as a whole (a picked word, a text key). */
public final class TextCommitHelper {
    private TextCommitHelper() {
    }

    public static void commitText(KeyboardCallback host, String text, SettingsValues settingsValues) {
        host.commitText(text);
    }
}
