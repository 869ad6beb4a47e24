/*
 * A laid-out key: the KeyboardKey spec plus the code, the label and the pixel rectangle it was
 * given. The hint and output text are copied from the spec at construction. Repeat and colour
 * queries read the spec. Equality compares the spec by identity and everything else by value, and
 * hashCode uses the spec's identity hash to stay consistent with it.
 */
package unnamed;

import java.util.Objects;

/** A key placed on a {@link KeyboardModel}: what it types and where it is, in pixels. */
public final class Key {
    public final KeyboardKey spec;
    public final int code;
    public final String label;
    public final String hint;
    public final CharSequence outputText;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Key(KeyboardKey spec, int code, String label, int x, int y, int width, int height) {
        this.spec = spec;
        this.code = code;
        this.label = label;
        this.hint = spec.hint;
        this.outputText = spec.outputText;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(int px, int py) {
        // The rectangle is half-open, so neighbouring keys never both claim a shared edge.
        // Example: x 0 with width 10 covers pixels 0 to 9.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public boolean isRepeatable() {
        return spec.repeatable;
    }

    /** A key drawn in the function-key colour: a function key or a selected one. */
    public boolean isFunctional() {
        return spec.backgroundId == KeyCodes.FUNCTION_BACKGROUND || spec.selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Key)) {
            return false;
        }
        Key k = (Key) o;
        return k.spec == spec && k.code == code && Objects.equals(k.label, label) && k.x == x && k.y == y
                && k.width == width && k.height == height;
    }

    @Override
    public int hashCode() {
        // An identity hash matches the identity comparison of spec in equals.
        return Objects.hash(System.identityHashCode(spec), code, label, x, y, width, height);
    }
}
