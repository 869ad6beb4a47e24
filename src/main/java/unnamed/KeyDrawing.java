/*
 * A value holding what one key is painted with, built by "of" from the key, its keyboard and the
 * theme's colours.
 */
package unnamed;

import android.graphics.Typeface;

/** How one key is drawn: its colour, its label's colour, typeface and text. */
public final class KeyDrawing {
    public final int backgroundColor;
    public final int labelColor;
    public final Typeface typeface;
    public final String label;

    public KeyDrawing(int backgroundColor, int labelColor, Typeface typeface, String label) {
        this.backgroundColor = backgroundColor;
        this.labelColor = labelColor;
        this.typeface = typeface;
        this.label = label;
    }

    /**
     * Function and selected keys take the function-key colour; a key's own text colour and
     * typeface come before the keyboard's.
     */
    public static KeyDrawing of(Key key, KeyboardModel keyboard, KeyDrawParams params) {
        // A text colour of 0 and a null typeface mean "unset" and fall back to the keyboard's
        // values, so a key cannot ask for colour 0 itself. The label comes from Key.label, not
        // from the spec.
        return new KeyDrawing(key.isFunctional() ? params.functionKeyColor : params.keyColor,
                key.spec.textColor != 0 ? key.spec.textColor : params.labelColor,
                key.spec.typeface != null ? key.spec.typeface : keyboard.typeface, key.label);
    }
}
