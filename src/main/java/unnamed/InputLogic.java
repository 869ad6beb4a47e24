/*
 * Turns an int code point into text and commits it through a KeyboardCallback. Both entry points
 * build the string with Character.toChars, so a code point above the Basic Multilingual Plane
 * arrives as a surrogate pair.
 */
package unnamed;

/** Sends typed code points to where a keyboard's text goes. */
public final class InputLogic {
    private InputLogic() {
    }

    /** Types {@code code} through the keyboard's input path. */
    public static void sendCodePoint(KeyboardCallback host, SettingsValues settingsValues, int code, boolean isBatch) {
        // Character.toChars throws IllegalArgumentException for a negative value, such as a
        // function-key code.
        host.commitText(new String(Character.toChars(code)));
    }

    /** Types {@code code} as it is, outside the space rules (a direct character or a gesture). */
    public static void commitCodePoint(KeyboardCallback host, SettingsValues settingsValues, int code, boolean isBatch) {
        host.commitText(new String(Character.toChars(code)));
    }

    /** The default-argument form of {@link #commitCodePoint}: bit 2 of {@code mask} makes {@code isBatch} false. */
    public static void commitCodePointDefault(KeyboardCallback host, SettingsValues settingsValues, int code,
            boolean isBatch, int mask, Object marker) {
        // Example: mask 4 gives false whatever isBatch is, and mask 0 keeps isBatch.
        commitCodePoint(host, settingsValues, code, (mask & 4) == 0 && isBatch);
    }
}
