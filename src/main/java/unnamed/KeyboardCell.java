package unnamed;

/**
 * One cell of a keyboard row: a key, or a blank that only takes room (see {@link Spacers}).
 * Widths and gaps are percentages of the keyboard's width.
 */
public interface KeyboardCell {
    /** Width in percent of the keyboard width; 0 or less means the row's or keyboard's default. */
    float getWidth();

    /** Gap before the cell in percent of the keyboard width; less than 0 means none. */
    float getHorizontalGap();
}
