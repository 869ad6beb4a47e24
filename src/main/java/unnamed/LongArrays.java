/*
 * Helpers for filling an array while keeping a running count, then cutting it to size.
 */
package unnamed;

import java.util.Arrays;

/** Fills a long array front to back. */
public final class LongArrays {
    private LongArrays() {
    }

    /** Writes {@code value} at {@code count} and returns the new count. */
    public static int append(long[] array, int count, long value) {
        // There is no bounds check: a count equal to the array's length throws.
        array[count] = value;
        return count + 1;
    }

    public static long[] trim(long[] array, int count) {
        // A full array comes back as is; otherwise a copy of its first count values.
        return count == array.length ? array : Arrays.copyOf(array, count);
    }
}
