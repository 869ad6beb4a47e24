/*
 * Builds a four-row QWERTY keyboard from a 26-entry label array indexed in alphabetical order,
 * where index 0 holds the label for a and index 25 the label for z. The top, home and bottom rows
 * each pick labels by index and pair each with its lowercase letter as a secondary label. The
 * third row is then passed through RowDecorator with a spacer and the custom key. The fourth row
 * comes from FunctionRow. Every key goes through createKey, which drops the secondary label when
 * it equals the shown label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a QWERTY keyboard layout and its key cells.
 */
public final class KeyboardLayouts {
    /**
     * Default labels in the same alphabetical order the row builders index into. getAlphabet
     * returns this shared array itself, so a caller that writes to it changes it for everyone.
     */
    public static final String[] ALPHABET =
            new String[] { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
                    "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };

    public static final String[] getAlphabet() {
        return ALPHABET;
    }

    /**
     * Mask 24 is 8 plus 16, so the span and width passed here are replaced with 0 and -1, while
     * data is kept because bit 4 is clear. Every single-letter helper below follows the same
     * pattern with its own secondary letter.
     */
    public static final KeyboardCell keyD(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "d", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyR(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "r", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyE(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "e", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyK(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "k", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyT(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "t", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyW(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "w", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyY(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "y", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyG(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "g", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyN(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "n", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyU(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "u", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyF(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "f", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyV(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "v", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyB(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "b", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyS(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "s", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyZ(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "z", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyO(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "o", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyC(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "c", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyJ(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "j", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyI(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "i", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyX(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "x", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyM(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "m", data, 0, 0.0f, 24, null);
    }

    public static final KeyboardCell keyH(
            String keyLabel, Object data) {
        return createKeyDefaults(keyLabel, "h", data, 0, 0.0f, 24, null);
    }

    /**
     * The qwerty array must hold at least 26 entries, because bottomRow reads index 25. The three
     * letter rows are built first and then wrapped in KeyboardRow objects. The fourth row differs
     * from the others only in its third argument, 8, and in taking its cells from FunctionRow. The
     * remaining numeric arguments are passed as given.
     */
    public static final KeyboardLayout buildKeyboard(
            int sentencesMode,
            String[] qwerty,
            Object data,
            KeyboardKey custom,
            int durationMultiple,
            KeyboardCell[] row4Left,
            KeyboardCell[] row4Right,
            boolean autoCapitalization,
            boolean inputColoring,
            boolean showTopNumbers,
            String abc,
            int enterCode) {
        return new KeyboardLayout(
                10.0f,
                sentencesMode,
                0,
                0,
                0,
                0,
                new KeyboardRow[] {
                        new KeyboardRow(0.0f,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                topRow(qwerty, data),
                                251,
                                null),
                        new KeyboardRow(0.0f,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                homeRow(qwerty, data),
                                251,
                                null),
                        new KeyboardRow(0.0f,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                RowDecorator.decorate(bottomRow(qwerty, data),
                                        Spacers.create(15.0f, 0, 0.0f, 6, null),
                                        15.0f, custom, durationMultiple),
                                251,
                                null),
                        new KeyboardRow(0.0f,
                                0,
                                8,
                                0,
                                0,
                                0,
                                0,
                                0,
                                FunctionRow.build(row4Left, row4Right,
                                        autoCapitalization, inputColoring, showTopNumbers, abc,
                                        enterCode),
                                251, null) },
                false,
                148,
                null);
    }

    /**
     * Indices are alphabetical positions: a=0, s=18, d=3, f=5, g=6, h=7, j=9, k=10, l=11. Key a
     * calls createKey directly with span 1 and width 5.0. Key l uses mask 16, which keeps span 2
     * but resets width to -1. For example, with the default ALPHABET, index 18 is "s", which
     * equals its secondary label, so that secondary becomes null.
     */
    public static final KeyboardCell[] homeRow(String[] $this$asdf, Object data) {
        return new KeyboardCell[] { createKey($this$asdf[0], "a", data, 1, 5.0f),
                keyS($this$asdf[18], data), keyD($this$asdf[3], data),
                keyF($this$asdf[5], data), keyG($this$asdf[6], data),
                keyH($this$asdf[7], data), keyJ($this$asdf[9], data),
                keyK($this$asdf[10], data),
                createKeyDefaults($this$asdf[11], "l", data, 2, 0.0f, 16, null) };
    }

    /**
     * Indices map q=16, w=22, e=4, r=17, t=19, y=24, u=20, i=8, o=14, p=15. The end keys q and p
     * use mask 16, so they keep spans 1 and 2 but their widths are reset to -1.
     */
    public static final KeyboardCell[] topRow(String[] $this$qwerty, Object data) {
        return new KeyboardCell[] {
                createKeyDefaults($this$qwerty[16], "q", data, 1, 0.0f, 16, null),
                keyW($this$qwerty[22], data), keyE($this$qwerty[4], data),
                keyR($this$qwerty[17], data), keyT($this$qwerty[19], data),
                keyY($this$qwerty[24], data), keyU($this$qwerty[20], data),
                keyI($this$qwerty[8], data), keyO($this$qwerty[14], data),
                createKeyDefaults($this$qwerty[15], "p", data, 2, 0.0f, 16, null) };
    }

    /**
     * Intrinsics.areEqual compares null-safely, so a null keyLabel with a non-null secondary keeps
     * the secondary. The other arguments, including 16433116, are passed to KeyboardKey as they
     * are.
     */
    public static final KeyboardKey createKey(
            String keyLabel, String secondaryLabel, Object data, int span,
            float width) {
        return new KeyboardKey(
                null,
                keyLabel,
                null,
                null,
                null,
                Intrinsics.areEqual(secondaryLabel, keyLabel) ? null : secondaryLabel,
                0.0f,
                false,
                false,
                false,
                0,
                0,
                0,
                0,
                span,
                0,
                width,
                0,
                data, null, 0, null, 0, false,
                16433116, null);
    }

    // Kotlin default-arguments variant of createKey: fills in the parameters flagged in mask.
    public static KeyboardKey createKeyDefaults(
            String keyLabel, String secondaryLabel, Object data, int span, float width, int mask, Object marker) {
        // Bits 4, 8 and 16 stand for the third, fourth and fifth parameters. For example, mask 24
        // sets span to 0 and width to -1 and leaves data alone, while mask 16 resets only width.
        if ((mask & 4) != 0) {
            data = null;
        }

        if ((mask & 8) != 0) {
            span = 0;
        }

        if ((mask & 16) != 0) {
            width = -1.0F;
        }

        return createKey(keyLabel, secondaryLabel, data, span, width);
    }

    /**
     * Seven letter keys, indexed as z=25, x=23, c=2, v=21, b=1, n=13, m=12; buildKeyboard adds the
     * spacer and the custom key around them.
     */
    public static final KeyboardCell[] bottomRow(String[] $this$zxcvb, Object data) {
        return new KeyboardCell[] { keyZ($this$zxcvb[25], data), keyX($this$zxcvb[23], data),
                keyC($this$zxcvb[2], data), keyV($this$zxcvb[21], data),
                keyB($this$zxcvb[1], data), keyN($this$zxcvb[13], data),
                keyM($this$zxcvb[12], data) };
    }
}
