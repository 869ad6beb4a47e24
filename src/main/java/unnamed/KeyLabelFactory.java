/*
 * Fixes the width at 15 percent with no repeat. The function-key colour comes from
 * KeyCodes.functionKey.
 */
package unnamed;

/** Function keys of the page keyboards that show a label. */
public final class KeyLabelFactory {
    private KeyLabelFactory() {
    }

    /** A key 15% wide that shows {@code label} and sends {@code code}. */
    public static KeyboardKey create(String label, int code) {
        return KeyCodes.functionKey(label, code, 15f, false);
    }
}
