package unnamed;

/** The layouts the app ships. */
public final class KeyboardLayoutSources {
    /** QWERTY letters, symbols and more symbols for every layout name. */
    public static final KeyboardLayoutProvider2 DEFAULT = new KeyboardLayoutProvider2() {
        @Override
        public KeyboardLayout getLayout(String layoutName, int index, TextsTableProvider texts) {
            switch (index % 1230) {
                case KeyboardHolder.SYMBOLS:
                    return symbols(SYMBOLS, texts.getText("keylabel_to_more_symbol"), texts);
                case KeyboardHolder.SYMBOLS_SHIFTED:
                    return symbols(MORE_SYMBOLS, texts.getText("keylabel_to_symbol_from_more"), texts);
                default:
                    int state = index % 1230;
                    KeyboardCell[] shift = { KeyCodes.functionKey(texts.getText("keylabel_shift"), KeyCodes.SHIFT,
                            15f, false) };
                    return KeyboardLayouts.buildKeyboard(0, KeyboardLayouts.getAlphabet(), null, null, 1,
                            shift, null, true, true, true, texts.getText("keylabel_to_symbol"),
                            KeyCodes.ENTER).withShift(state >= 1 && state <= 4);
            }
        }
    };

    /** The symbols, by the position of the letter whose key they take (a to z). */
    static final String[] SYMBOLS = { "@", ";", "'", "$", "3", "%", "&", "-", "8", "+", "(", ")", "?", "!", "9", "0",
            "1", "4", "#", "5", "7", ":", "2", "\"", "6", "*" };
    static final String[] MORE_SYMBOLS = { "\u00a3", "\u00a7", "\u00b6", "\u20ac", "|", "\u00a5", "^", "=", "\u00f7",
            "{", "}", "[", "]", "\u00ae", "\u00d7", "\u00b0", "~", "\u2022", "\u00a2", "\u221a", "\u03c0", "\u00a9",
            "`", "<", "\\", ">" };

    private KeyboardLayoutSources() {
    }

    private static KeyboardLayout symbols(String[] labels, String shiftLabel, TextsTableProvider texts) {
        KeyboardCell[] shift = { KeyCodes.functionKey(shiftLabel, KeyCodes.SHIFT, 15f, false) };
        return KeyboardLayouts.buildKeyboard(0, labels, null, null, 1, shift, null, true, true, true,
                texts.getText("keylabel_to_alpha"), KeyCodes.ENTER);
    }
}
