/*
 * Two shared instances, one per theme, each holding a background colour int and a text colour int.
 * forTheme maps true to DARK and false to LIGHT, returning the same object on every call.
 */
package unnamed;

/** The colours of the preview shown above a pressed key, for a light or a dark keyboard theme. */
public final class KeyPreviewDrawParams {
    public static final KeyPreviewDrawParams LIGHT = new KeyPreviewDrawParams(0xFFCFD8DC, 0xFF000000);
    public static final KeyPreviewDrawParams DARK = new KeyPreviewDrawParams(0xFF546E7A, 0xFFFFFFFF);

    public final int backgroundColor;
    public final int textColor;

    public KeyPreviewDrawParams(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public static KeyPreviewDrawParams forTheme(boolean dark) {
        return dark ? DARK : LIGHT;
    }
}
