/*
 * Lays out one keyboard row with widths out of 100. build adds the fixed cells in order and totals
 * their widths with widthOf. It then inserts the space bar last, at the slot it recorded before
 * the full stop, sized from whatever width remains.
 */
package unnamed;

import java.util.ArrayList;

/** The bottom row of the QWERTY keyboards: mode key, space, enter and the caller's cells. */
public final class FunctionRow {
    private FunctionRow() {
    }

    /**
     * Returns {@code left}, the mode key labelled {@code abc} (it sends -3: letters and symbols,
     * or back to the syllabary pages; none when {@code abc} is null), a comma when {@code withComma},
     * the space bar, a full stop when {@code withFullStop}, {@code right}, then enter sending
     * {@code enterCode}. With {@code inputColoring} the mode and enter keys take the function-key
     * colour. The space bar takes what the other cells leave of the row.
     */
    public static KeyboardCell[] build(KeyboardCell[] left, KeyboardCell[] right, boolean withFullStop,
            boolean inputColoring, boolean withComma, String abc, int enterCode) {
        ArrayList<KeyboardCell> cells = new ArrayList<>();
        // A running total of the cells' widths, gaps included; it alone decides the space bar's
        // width.
        float used = 0f;
        if (left != null) {
            for (KeyboardCell cell : left) {
                cells.add(cell);
                used += widthOf(cell);
            }
        }
        if (abc != null) {
            cells.add(functionKey(abc, KeyCodes.SWITCH_ALPHA_SYMBOL, 15f, inputColoring));
            used += 15f;
        }
        if (withComma) {
            cells.add(KeyCodes.textKey(",", 10f));
            used += 10f;
        }
        // Recorded before the full stop and the right-hand cells go in, so the space bar lands
        // after the comma and before the full stop.
        int spaceIndex = cells.size();
        if (withFullStop) {
            cells.add(KeyCodes.textKey(".", 10f));
            used += 10f;
        }
        if (right != null) {
            for (KeyboardCell cell : right) {
                cells.add(cell);
                used += widthOf(cell);
            }
        }
        cells.add(functionKey("\u21b5", enterCode, 15f, inputColoring));
        used += 15f;
        // Inserted only now, after enter, because its width needs the final total. For example, a
        // total of 70 gives 30. A total of 95 is raised to the floor of 20, so that row totals
        // 115.
        cells.add(spaceIndex, new KeyboardKey(null, " ", null, null, null, null, Math.max(100f - used, 20f), false,
                false, false, 0, 0, 0, 0, 0, KeyCodes.SPACE, -1f, 0, null, null, 0, "space", 0, false));
        return cells.toArray(new KeyboardCell[0]);
    }

    /**
     * Builds a key with the given label, code and width. When coloured it takes the function-key
     * background; otherwise the background value is 0.
     */
    private static KeyboardKey functionKey(String label, int code, float width, boolean coloured) {
        return new KeyboardKey(null, label, null, null, null, null, width, false, false, false, 0,
                coloured ? KeyCodes.FUNCTION_BACKGROUND : 0, 0, 0, 0, code, -1f, 0, null, null, 0, null, 0, false);
    }

    private static float widthOf(KeyboardCell cell) {
        // A cell without a positive width counts as 10, and a negative gap counts as none. For
        // example, width 0 with gap 2 counts as 12.
        return (cell.getWidth() > 0f ? cell.getWidth() : 10f) + Math.max(cell.getHorizontalGap(), 0f);
    }
}
