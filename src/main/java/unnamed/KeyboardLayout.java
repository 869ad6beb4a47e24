/*
 * Immutable layout value holding rows of cells and defaults for key width, height and gaps.
 * withShift produces the shifted or unshifted form without touching the rows.
 */
package unnamed;

/**
 * A keyboard described as rows of cells, independent of the view's size; {@link KeyboardModel}
 * places it for a width.
 */
public final class KeyboardLayout {
    public final float keyWidth;
    public final int mode;
    public final int keyHeight;
    public final int horizontalGap;
    public final int verticalGap;
    public final int themeId;
    /**
     * The rows array is stored as given and is shared by every layout that withShift derives, so
     * changing it changes all of them.
     */
    public final KeyboardRow[] rows;
    public final boolean shifted;

    /**
     * @param keyWidth      default key width in percent of the keyboard width
     * @param mode          the editor mode the layout was built for
     * @param keyHeight     key height in pixels (0: the model's)
     * @param horizontalGap pixels between keys
     * @param verticalGap   pixels between rows
     * @param shifted       letters show and type in upper case
     */
    public KeyboardLayout(float keyWidth, int mode, int keyHeight, int horizontalGap, int verticalGap, int themeId,
            KeyboardRow[] rows, boolean shifted) {
        this.keyWidth = keyWidth;
        this.mode = mode;
        this.keyHeight = keyHeight;
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        this.themeId = themeId;
        this.rows = rows;
        this.shifted = shifted;
    }

    /**
     * The default-argument form: bit i of {@code mask} gives parameter i its default (10% keys,
     * 0, no rows, not shifted).
     */
    public KeyboardLayout(float keyWidth, int mode, int keyHeight, int horizontalGap, int verticalGap, int themeId,
            KeyboardRow[] rows, boolean shifted, int mask, Object marker) {
        // For example, mask 65 (1 + 64) gives 10% keys and an empty row array, whatever keyWidth
        // and rows say; bit 128 forces shifted to false. marker is not read.
        this((mask & 1) != 0 ? 10f : keyWidth, (mask & 2) != 0 ? 0 : mode, (mask & 4) != 0 ? 0 : keyHeight,
                (mask & 8) != 0 ? 0 : horizontalGap, (mask & 16) != 0 ? 0 : verticalGap, (mask & 32) != 0 ? 0 : themeId,
                (mask & 64) != 0 ? new KeyboardRow[0] : rows, (mask & 128) == 0 && shifted);
    }

    /** The same rows with letters in upper case or not. */
    public KeyboardLayout withShift(boolean shift) {
        // When the flag already matches, the same instance comes back and no copy is made, so
        // identity comparisons still hold after a withShift that changes nothing.
        return shift == shifted ? this
                : new KeyboardLayout(keyWidth, mode, keyHeight, horizontalGap, verticalGap, themeId, rows, shift);
    }
}
