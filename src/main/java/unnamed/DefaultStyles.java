package unnamed;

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
public final class DefaultStyles implements KeyboardLayoutProvider2 {
    public static final DefaultStyles INSTANCE = new DefaultStyles();

    private DefaultStyles() {
    }

    @Override
    public KeyboardLayout getLayout(String layoutName, int index, TextsTableProvider texts) {
        int id = index % 1230;
        if (id == KeyboardHolder.SYMBOLS || id == KeyboardHolder.SYMBOLS_SHIFTED) {
            return KeyboardLayoutSources.DEFAULT.getLayout(layoutName, index, texts);
        }
        boolean syllabaryFirst = "cherokee".equals(layoutName);
        boolean abc = id == KeyboardHolder.ABC || id == KeyboardHolder.ABC_SHIFTED;
        boolean shifted = id >= KeyboardHolder.ALPHABET_MANUAL_SHIFTED && id <= KeyboardHolder.ALPHABET_SHIFT_LOCK_SHIFTED
                || id == KeyboardHolder.ABC_SHIFTED;
        boolean cree = "qwertycree".equals(layoutName);
        String scriptLabel = cree ? "\u1401\u142f\u144c" : "\u13a0\u13a1\u13a2";
        if (syllabaryFirst != abc) {
            return cree ? ThemedKeyboardFactory.createThemedPage(-1, false, 0, null, false, false, true).layout
                    : KeyboardFactory.createLetterPage(-1, false, 0, null, shifted, false, false, true).layout;
        }
        // QWERTY: as the abc keyboard its script key goes back (-3), else to the abc keyboard
        KeyboardCell[] left = { KeyCodes.functionKey(texts.getText("keylabel_shift"), KeyCodes.SHIFT, 15f, false),
                KeyLabelFactory.create(scriptLabel, abc ? KeyCodes.SWITCH_ALPHA_SYMBOL : KeyCodes.SWITCH_ABC) };
        return KeyboardLayouts.buildKeyboard(0, KeyboardLayouts.getAlphabet(), null, null, 1, left, null, true, true,
                true, abc ? null : texts.getText("keylabel_to_symbol"), KeyCodes.ENTER).withShift(shifted);
    }
}
