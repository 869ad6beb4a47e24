/*
 * Holds one built layout with its typeface and default key height, and lays its keys out lazily
 * for a given pixel width. getKeys and getHeight place keys only when the width differs from the
 * last one, so repeated calls at one width reuse the list. invalidateKeys forces the next call to
 * place them again. Widths are percentages of a row's usable width and heights are pixels; a
 * shifted layout turns lower-case letter codes and labels to upper case while placing.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A keyboard ready to show: a {@link KeyboardLayout} with its id, typeface and key height. The
 * keys are placed when a view asks for them at its width.
 */
public class KeyboardModel {
    public final KeyboardId keyboardId;
    public final KeyboardLayout layout;
    public final Typeface typeface;
    public final int keyHeight;
    /**
     * Filled by place and reused between calls; findKey reads it as the last placement left it.
     */
    private final ArrayList<Key> keys = new ArrayList<>();
    /**
     * -1 matches no real width, so the first request always places the keys.
     */
    private int laidOutWidth = -1;
    private int height;
    private UniqueKeysCache uniqueKeys;

    /** @param keyHeight default key height in pixels */
    public KeyboardModel(KeyboardId keyboardId, KeyboardLayout layout, Typeface typeface, int keyHeight) {
        this.keyboardId = keyboardId;
        this.layout = layout;
        this.typeface = typeface;
        this.keyHeight = keyHeight;
    }

    public KeyboardId getKeyboardId() {
        return keyboardId;
    }

    /** Keys placed later are shared through {@code cache}. */
    public void setUniqueKeysCache(UniqueKeysCache cache) {
        this.uniqueKeys = cache;
    }

    /** Letters show and type in upper case. */
    public boolean isShifted() {
        return layout.shifted;
    }

    /** The keys placed for {@code width} pixels. */
    public List<Key> getKeys(int width) {
        if (width != laidOutWidth) {
            place(width);
        }
        // The view is read-only but live, so a later placement at another width changes what it
        // shows.
        return Collections.unmodifiableList(keys);
    }

    /** The height in pixels at {@code width}. */
    public int getHeight(int width) {
        if (width != laidOutWidth) {
            place(width);
        }
        return height;
    }

    /** The key under a point, or null; the keys must have been placed. */
    public Key findKey(int x, int y) {
        // Where keys overlap, the first key in row order that contains the point wins.
        for (Key key : keys) {
            if (key.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    /** Places the keys again at the next request, after a change of what they show. */
    protected void invalidateKeys() {
        laidOutWidth = -1;
    }

    private void place(int width) {
        keys.clear();
        laidOutWidth = width;
        int y = 0;
        boolean shifted = isShifted();
        for (KeyboardRow row : layout.rows) {
            // Height falls back from the row to the layout to the model's default, each used only
            // when positive.
            int rowHeight = row.keyHeight > 0 ? row.keyHeight : layout.keyHeight > 0 ? layout.keyHeight : keyHeight;
            float x = row.paddingLeft;
            float usable = width - row.paddingLeft - row.paddingRight;
            for (KeyboardCell cell : row.cells) {
                // Negative gaps count as 0. Example: with 1000 usable pixels, a 10 percent gap
                // moves x by 100.
                x += Math.max(cell.getHorizontalGap(), 0f) * usable / 100f;
                // Width falls back from the cell to the row to the layout whenever the value is
                // not positive.
                float percent = cell.getWidth() > 0f ? cell.getWidth() : row.keyWidth > 0f ? row.keyWidth : layout.keyWidth;
                float w = percent * usable / 100f;
                // Spacers and non-key cells use up width but produce no key.
                if (cell instanceof KeyboardKey && !((KeyboardKey) cell).isSpacer()) {
                    KeyboardKey spec = (KeyboardKey) cell;
                    int h = spec.height > 0 ? spec.height : rowHeight;
                    int code = spec.getPrimaryCode();
                    String label = spec.label;
                    // Only positive lower-case code points change, and the label is upper-cased in
                    // the root locale so the device language has no effect.
                    if (shifted && code > 0 && Character.isLowerCase(code)) {
                        code = Character.toUpperCase(code);
                        label = label == null ? null : label.toUpperCase(Locale.ROOT);
                    }
                    int gap = layout.horizontalGap;
                    // Half the layout gap goes on the left and the width shrinks by the whole gap,
                    // never below 1 pixel. Example: x 100.4, w 99.6 and gap 10 give a key at 105
                    // that is 90 wide.
                    Key key = new Key(spec, code, label, Math.round(x) + gap / 2, y,
                            Math.max(Math.round(w) - gap, 1), h);
                    // With a unique-keys cache, an equal key placed earlier may be returned in
                    // place of the new one.
                    keys.add(uniqueKeys != null ? uniqueKeys.getUniqueKey(key) : key);
                }
                x += w;
            }
            // Each row adds its height plus the row's and the layout's vertical gaps, so the total
            // height includes the gap after the last row.
            y += rowHeight + row.verticalGap + layout.verticalGap;
        }
        height = y;
    }
}
