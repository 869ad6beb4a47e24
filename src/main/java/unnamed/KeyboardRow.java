/*
 * Immutable description of one keyboard row: default key sizes, gap, mode, colour, padding and its
 * cells, which KeyboardModel reads when laying out keys. A zero key width or height means the
 * keyboard's own value applies.
 */
package unnamed;

/** A row of a {@link KeyboardLayout}. */
public final class KeyboardRow {
    public final float keyWidth;
    public final int keyHeight;
    public final int rowEdgeFlags;
    public final int verticalGap;
    public final int mode;
    public final int backgroundColor;
    /**
     * Padding in pixels on each side. KeyboardModel takes key percentages of the width minus both
     * paddings and starts the first key after paddingLeft.
     */
    public final int paddingLeft;
    public final int paddingRight;
    public final KeyboardCell[] cells;

    /**
     * @param keyWidth    default key width in percent (0: the keyboard's)
     * @param keyHeight   key height in pixels (0: the keyboard's)
     * @param verticalGap pixels below the row
     * @param mode        keyboard mode the row belongs to (0: every mode)
     */
    public KeyboardRow(float keyWidth, int keyHeight, int rowEdgeFlags, int verticalGap, int mode,
            int backgroundColor, int paddingLeft, int paddingRight, KeyboardCell[] cells) {
        this.keyWidth = keyWidth;
        this.keyHeight = keyHeight;
        this.rowEdgeFlags = rowEdgeFlags;
        this.verticalGap = verticalGap;
        this.mode = mode;
        this.backgroundColor = backgroundColor;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.cells = cells;
    }

    /** The default-argument form: bit i of {@code mask} gives parameter i its default (0, or no cells). */
    public KeyboardRow(float keyWidth, int keyHeight, int rowEdgeFlags, int verticalGap, int mode,
            int backgroundColor, int paddingLeft, int paddingRight, KeyboardCell[] cells, int mask, Object marker) {
        // Example: mask 9 (bits 0 and 3) zeroes keyWidth and verticalGap and keeps the rest. Bit 8
        // (256) puts in an empty cell array instead of the cells passed.
        this((mask & 1) != 0 ? 0f : keyWidth, (mask & 2) != 0 ? 0 : keyHeight, (mask & 4) != 0 ? 0 : rowEdgeFlags,
                (mask & 8) != 0 ? 0 : verticalGap, (mask & 16) != 0 ? 0 : mode, (mask & 32) != 0 ? 0 : backgroundColor,
                (mask & 64) != 0 ? 0 : paddingLeft, (mask & 128) != 0 ? 0 : paddingRight,
                (mask & 256) != 0 ? new KeyboardCell[0] : cells);
    }
}
