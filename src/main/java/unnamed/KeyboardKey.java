/*
 * Immutable key description that holds every property KeyboardModel needs to place and draw a key.
 * The full constructor takes all 24 values, and the mask form lets callers fall back to defaults
 * bit by bit. getPrimaryCode derives the code to send from code, codes and label, in that order,
 * and isSpacer tells blanks from keys.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The description of one key in a {@link KeyboardLayout}: what it types and how it is shown.
 * {@link KeyboardModel} places it and turns it into a {@link Key}. A key with no codes, label,
 * icon or text is a blank (see {@link Spacers}).
 */
public final class KeyboardKey implements KeyboardCell {
    /** Edge flags: the key touches the left or the right edge of the keyboard. */
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;

    /**
     * The arrays and objects are stored as given, not copied, so a caller that changes codes
     * afterwards changes the key.
     */
    public final int[] codes;
    public final String label;
    public final Drawable icon;
    public final CharSequence outputText;
    public final CharSequence popupCharacters;
    public final String hint;
    public final float width;
    public final boolean sticky;
    public final boolean repeatable;
    public final boolean modifier;
    public final int popupResId;
    public final int backgroundId;
    public final int textColor;
    public final int height;
    public final int edgeFlags;
    public final int code;
    /**
     * Unlike KeyboardLayout's pixel gaps, this gap and width are percentages of the keyboard
     * width.
     */
    public final float horizontalGap;
    public final int labelFlags;
    public final Object data;
    public final Typeface typeface;
    public final int repeatMultiplier;
    public final String contentDescription;
    public final int id;
    public final boolean selected;

    /**
     * @param codes       the codes the key sends, the first being the primary one (null: from
     *                    {@code code} or the label)
     * @param hint        a small second label, shown in the corner
     * @param width       percent of the keyboard width (0 or less: the default)
     * @param height      pixels (0: the default)
     * @param code        the primary code (0: from {@code codes} or the label)
     * @param horizontalGap percent of the keyboard width before the key (less than 0: none)
     * @param data        extra data; a CharSequence here is extra text sent before the key's text
     * @param selected    shown highlighted
     */
    public KeyboardKey(int[] codes, String label, Drawable icon, CharSequence outputText,
            CharSequence popupCharacters, String hint, float width, boolean sticky, boolean repeatable,
            boolean modifier, int popupResId, int backgroundId, int textColor, int height, int edgeFlags,
            int code, float horizontalGap, int labelFlags, Object data, Typeface typeface,
            int repeatMultiplier, String contentDescription, int id, boolean selected) {
        this.codes = codes;
        this.label = label;
        this.icon = icon;
        this.outputText = outputText;
        this.popupCharacters = popupCharacters;
        this.hint = hint;
        this.width = width;
        this.sticky = sticky;
        this.repeatable = repeatable;
        this.modifier = modifier;
        this.popupResId = popupResId;
        this.backgroundId = backgroundId;
        this.textColor = textColor;
        this.height = height;
        this.edgeFlags = edgeFlags;
        this.code = code;
        this.horizontalGap = horizontalGap;
        this.labelFlags = labelFlags;
        this.data = data;
        this.typeface = typeface;
        this.repeatMultiplier = repeatMultiplier;
        this.contentDescription = contentDescription;
        this.id = id;
        this.selected = selected;
    }

    /**
     * The default-argument form: bit i of {@code mask} gives parameter i its default (null, 0,
     * false; -1 for the gap). {@code marker} is always null.
     */
    public KeyboardKey(int[] codes, String label, Drawable icon, CharSequence outputText,
            CharSequence popupCharacters, String hint, float width, boolean sticky, boolean repeatable,
            boolean modifier, int popupResId, int backgroundId, int textColor, int height, int edgeFlags,
            int code, float horizontalGap, int labelFlags, Object data, Typeface typeface,
            int repeatMultiplier, String contentDescription, int id, boolean selected, int mask, Object marker) {
        // Bits follow parameter order, from bit 0 (1) for codes to bit 23 (8388608) for selected.
        // A set bit replaces the value with its default, and for booleans `(mask & bit) == 0 &&
        // value` forces false. For example, mask 65568 (65536 + 32) drops the hint and sets the
        // gap to -1, meaning none. marker is not read.
        this((mask & 1) != 0 ? null : codes, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? null : icon,
                (mask & 8) != 0 ? null : outputText, (mask & 16) != 0 ? null : popupCharacters,
                (mask & 32) != 0 ? null : hint, (mask & 64) != 0 ? 0f : width, (mask & 128) == 0 && sticky,
                (mask & 256) == 0 && repeatable, (mask & 512) == 0 && modifier, (mask & 1024) != 0 ? 0 : popupResId,
                (mask & 2048) != 0 ? 0 : backgroundId, (mask & 4096) != 0 ? 0 : textColor,
                (mask & 8192) != 0 ? 0 : height, (mask & 16384) != 0 ? 0 : edgeFlags,
                (mask & 32768) != 0 ? 0 : code, (mask & 65536) != 0 ? -1f : horizontalGap,
                (mask & 131072) != 0 ? 0 : labelFlags, (mask & 262144) != 0 ? null : data,
                (mask & 524288) != 0 ? null : typeface, (mask & 1048576) != 0 ? 0 : repeatMultiplier,
                (mask & 2097152) != 0 ? null : contentDescription, (mask & 4194304) != 0 ? 0 : id,
                (mask & 8388608) == 0 && selected);
    }

    public int[] getCodes() {
        return codes;
    }

    public String getLabel() {
        return label;
    }

    public Object getData() {
        return data;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHorizontalGap() {
        return horizontalGap;
    }

    /** The code the key sends: {@code code}, else the first of {@code codes}, else a one-character label's. */
    public int getPrimaryCode() {
        // An explicit code takes precedence over codes, which in turn takes precedence over the
        // label. With code 0, codes null and label "a", the result is 97.
        if (code != 0) {
            return code;
        }
        if (codes != null && codes.length > 0) {
            return codes[0];
        }
        // codePointCount lets a label of one surrogate-pair character still give its code point. A
        // label such as "ab" gives 0, meaning nothing to send.
        if (label != null && label.length() > 0 && label.codePointCount(0, label.length()) == 1) {
            return label.codePointAt(0);
        }
        return 0;
    }

    /** A blank takes room and types nothing. */
    public boolean isSpacer() {
        // hint, popupCharacters, data and width are not checked, so a key with only a hint or a
        // width is still a blank.
        return codes == null && label == null && icon == null && outputText == null && code == 0;
    }
}
