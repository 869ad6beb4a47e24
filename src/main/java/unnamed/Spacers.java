/*
 * Makes blank keyboard keys that only take up width, used to pad rows.
 */
package unnamed;

/** Blank cells that only take room in a row. */
public final class Spacers {
    private Spacers() {
    }

    /**
     * @param width     percent of the keyboard width
     * @param edgeFlags {@link KeyboardKey#EDGE_LEFT} or {@link KeyboardKey#EDGE_RIGHT}
     * @param gap       extra percent added to the width
     */
    public static KeyboardKey create(float width, int edgeFlags, float gap) {
        // A negative gap is clamped to 0, so create(10f, 0, -2f) is 10 percent wide and
        // create(10f, 0, 3f) is 13 percent.
        return new KeyboardKey(null, null, null, null, null, null, width + Math.max(gap, 0f), false, false, false,
                0, 0, 0, 0, edgeFlags, 0, -1f, 0, null, null, 0, null, 0, false);
    }

    /** The default-argument form: bit 1 makes the edge flags 0, bit 2 the gap 0. */
    public static KeyboardKey create(float width, int edgeFlags, float gap, int mask, Object marker) {
        // Mask 2 clears the edge flags and mask 4 the gap, so mask 6 turns (10f, EDGE_LEFT, 3f)
        // into a plain 10 percent cell; the marker is ignored.
        return create(width, (mask & 2) != 0 ? 0 : edgeFlags, (mask & 4) != 0 ? 0f : gap);
    }
}
