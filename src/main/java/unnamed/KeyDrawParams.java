/*
 * Five colour ints per theme, held in two shared immutable instances that forTheme chooses
 * between. KeyDrawing.of reads keyColor or functionKeyColor for a key's background, and labelColor
 * when the key sets no text colour of its own.
 */
package unnamed;

/** The colours a {@link KeyboardView} draws its keys in, for a light or a dark keyboard theme. */
public final class KeyDrawParams {
    public static final KeyDrawParams LIGHT = new KeyDrawParams(0xFFFFFFFF, 0xFFB0BEC5, 0xFF90A4AE, 0xFF212121, 0xFF757575);
    public static final KeyDrawParams DARK = new KeyDrawParams(0xFF455A64, 0xFF37474F, 0xFF607D8B, 0xFFECEFF1, 0xFFB0BEC5);

    public final int keyColor;
    public final int functionKeyColor;
    public final int pressedKeyColor;
    public final int labelColor;
    public final int hintColor;

    public KeyDrawParams(int keyColor, int functionKeyColor, int pressedKeyColor, int labelColor, int hintColor) {
        this.keyColor = keyColor;
        this.functionKeyColor = functionKeyColor;
        this.pressedKeyColor = pressedKeyColor;
        this.labelColor = labelColor;
        this.hintColor = hintColor;
    }

    /**
     * Every call returns one of the same two objects. Their fields are final, so sharing them is
     * harmless.
     */
    public static KeyDrawParams forTheme(boolean dark) {
        return dark ? DARK : LIGHT;
    }
}
