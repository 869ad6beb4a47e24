/*
 * Two layout sources built on the shared alphabet grid. QWERTY gives the letters or one of two
 * symbol pages by id, and DEFAULT adds the syllabary pages and the abc key while handing symbols
 * back to QWERTY. Every grid layout passes through withCloseKey, which overwrites the first cell
 * of the third row. A symbol page puts a label array in the letters' positions, and its shift key
 * leads to the other symbol page.
 */
package unnamed;

/** The layouts the app ships. */
public final class KeyboardLayoutSources {
    /** QWERTY letters, symbols and more symbols for every layout name (the keyboard card's). */
    public static final KeyboardLayoutSource QWERTY = new KeyboardLayoutSource() {
        @Override
        public KeyboardLayout getLayout(String layoutName, int index, TextsTableProvider texts) {
            // Ids are reduced modulo 1230 before matching, so an id and the same id plus 1230 give
            // the same layout.
            switch (index % 1230) {
                case KeyboardHolder.SYMBOLS:
                    return symbols(SYMBOLS, texts.getText("keylabel_to_more_symbol"), texts);
                case KeyboardHolder.SYMBOLS_SHIFTED:
                    return symbols(MORE_SYMBOLS, texts.getText("keylabel_to_symbol_from_more"), texts);
                default:
                    // Ids 1 to 4 get the shifted letters; 0 and any other id reaching default get
                    // the unshifted letters.
                    int state = index % 1230;
                    KeyboardCell[] shift = { KeyCodes.functionKey(texts.getText("keylabel_shift"), KeyCodes.SHIFT,
                            15f, false) };
                    return withCloseKey(KeyboardLayouts.buildKeyboard(0, KeyboardLayouts.getAlphabet(), null, null, 1,
                            shift, null, true, true, true, texts.getText("keylabel_to_symbol"),
                            KeyCodes.ENTER).withShift(state >= 1 && state <= 4));
            }
        }
    };

    /**
     * The system keyboard's layouts, by layout set (xml/method) and keyboard id ({@link KeyboardHolder}):
     * <ul>
     * <li>qwertycherokee, qwertycree: QWERTY letters (0 to 4) with a key to the abc keyboard, which
     * here holds the syllabary's letter page (123, shifted 124: Cherokee, or Cree for qwertycree);
     * <li>cherokee: the Cherokee letter page (0; shifted, the small letters: 1 to 4), and as abc
     * keyboard the QWERTY letters with a key back (123, 124);
     * <li>all: the symbols (5, 6).
     * </ul>
     * A consonant key of a letter page opens its page of syllables (codes 12120 and up).
     */
    public static final KeyboardLayoutSource DEFAULT = new KeyboardLayoutSource() {
        @Override
        public KeyboardLayout getLayout(String layoutName, int index, TextsTableProvider texts) {
            int id = index % 1230;
            // The symbol pages are the same for every layout set. They come from QWERTY with the
            // unreduced index, which QWERTY reduces again.
            if (id == KeyboardHolder.SYMBOLS || id == KeyboardHolder.SYMBOLS_SHIFTED) {
                return QWERTY.getLayout(layoutName, index, texts);
            }
            boolean syllabaryFirst = "cherokee".equals(layoutName);
            boolean abc = id == KeyboardHolder.ABC || id == KeyboardHolder.ABC_SHIFTED;
            boolean shifted = id >= KeyboardHolder.ALPHABET_MANUAL_SHIFTED
                    && id <= KeyboardHolder.ALPHABET_SHIFT_LOCK_SHIFTED || id == KeyboardHolder.ABC_SHIFTED;
            boolean cree = "qwertycree".equals(layoutName);
            // Worked cases: cherokee with id 0 (true, false) and qwertycherokee with id 123
            // (false, true) give the letter page. Cherokee with 123 and qwertycree with 0 fall
            // through to the QWERTY letters.
            if (syllabaryFirst != abc) {
                // The themed page gets no shifted flag, so for qwertycree shifted and unshifted
                // ids give the same page; only the Cherokee letter page follows shifted.
                return cree ? ThemedKeyboardFactory.createThemedPage(-1, false, 0, null, false, false, true).layout
                        : KeyboardFactory.createLetterPage(-1, false, 0, null, shifted, false, false, true).layout;
            }
            // QWERTY: as the abc keyboard its script key goes back (-3), else to the abc keyboard
            KeyboardCell[] left = { KeyCodes.functionKey(texts.getText("keylabel_shift"), KeyCodes.SHIFT, 15f, false),
                    KeyLabelFactory.create(cree ? "\u1401\u142f\u144c" : "\u13a0\u13a1\u13a2",
                            abc ? KeyCodes.SWITCH_ALPHA_SYMBOL : KeyCodes.SWITCH_ABC) };
            // On the abc keyboard no symbols label is passed; elsewhere the symbols label comes
            // from texts as on the QWERTY letters.
            return withCloseKey(KeyboardLayouts.buildKeyboard(0, KeyboardLayouts.getAlphabet(), null, null, 1, left,
                    null, true, true, true, abc ? null : texts.getText("keylabel_to_symbol"), KeyCodes.ENTER)
                    .withShift(shifted));
        }
    };

    /** The symbols, by the position of the letter whose key they take (a to z). */
    static final String[] SYMBOLS = { "@", ";", "'", "$", "3", "%", "&", "-", "8", "+", "(", ")", "?", "!", "9", "0",
            "1", "4", "#", "5", "7", ":", "2", "\"", "6", "*" };
    /**
     * Like SYMBOLS, 26 labels, one per letter position, here for the shifted symbol page.
     */
    static final String[] MORE_SYMBOLS = { "\u00a3", "\u00a7", "\u00b6", "\u20ac", "|", "\u00a5", "^", "=", "\u00f7",
            "{", "}", "[", "]", "\u00ae", "\u00d7", "\u00b0", "~", "\u2022", "\u00a2", "\u221a", "\u03c0", "\u00a9",
            "`", "<", "\\", ">" };

    private KeyboardLayoutSources() {
    }

    /**
     * The shift key carries the label of the other symbol page, and the bottom label leads back to
     * the letters.
     */
    private static KeyboardLayout symbols(String[] labels, String shiftLabel, TextsTableProvider texts) {
        KeyboardCell[] shift = { KeyCodes.functionKey(shiftLabel, KeyCodes.SHIFT, 15f, false) };
        return withCloseKey(KeyboardLayouts.buildKeyboard(0, labels, null, null, 1, shift, null, true, true, true,
                texts.getText("keylabel_to_alpha"), KeyCodes.ENTER));
    }

    /**
     * The close key (-10: the system keyboard hides, the card goes away) takes the blank that
     * starts the third row of these letters and symbols.
     */
    private static KeyboardLayout withCloseKey(KeyboardLayout layout) {
        // Mutates and returns the layout it is given, so it needs a freshly built layout with at
        // least three rows.
        layout.rows[2].cells[0] = KeyCodes.functionKey(CLOSE_LABEL, KeyCodes.DISMISS, 15f, false);
        return layout;
    }

    /** The close key's label. */
    public static final String CLOSE_LABEL = "\u25bc";
}
