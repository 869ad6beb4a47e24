/*
 * Returns a new cell array two longer than the row: the given left cell first, the row copied in
 * between, and last the custom key or, when that is null, a built-in delete key.
 */
package unnamed;

/** Frames a row of letters with a cell at each end. */
public final class RowDecorator {
    private RowDecorator() {
    }

    /**
     * Returns {@code left}, the row, then {@code custom}, or a delete key when {@code custom} is
     * null. The last cell takes {@code endWidth} percent; a delete key repeats while held, its
     * repeat interval multiplied by {@code durationMultiple}.
     */
    public static KeyboardCell[] decorate(KeyboardCell[] row, KeyboardCell left, float endWidth, KeyboardKey custom,
            int durationMultiple) {
        // The input row is left as it is, and an empty row yields just the two end cells.
        KeyboardCell[] out = new KeyboardCell[row.length + 2];
        out[0] = left;
        System.arraycopy(row, 0, out, 1, row.length);
        // Math.max turns a repeat multiple of 0 or below into 1.
        out[out.length - 1] = custom != null ? custom
                : new KeyboardKey(null, "\u232b", null, null, null, null, endWidth, false, true, false, 0,
                        KeyCodes.FUNCTION_BACKGROUND, 0, 0, KeyboardKey.EDGE_RIGHT, KeyCodes.DELETE, -1f, 0, null, null,
                        Math.max(durationMultiple, 1), null, 0, false);
        return out;
    }
}
