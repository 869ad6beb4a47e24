/*
 * Static lookup tables for key codes. They provide two code arrays, labels for a few codes, the
 * letter list a key shows, and the phoneme converter a key uses. getKeyHandler chooses a converter
 * singleton by code and otherwise falls back to the caller's default or to null.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Map of symbol key codes that have an associated transliterator.
 */
public final class SymbolKeyTable {
    /**
     * Returned by getKeyCodes, and every code here has its own case in getKeyHandler.
     */
    public static final short[] keyCodes = new short[] {59, 60, 64, 62, 63, 39, 40, 41, 113, 511};
    /**
     * Returned by getShiftCodes, and both codes get a label from getLabel and a converter from
     * getKeyHandler.
     */
    public static final short[] shiftCodes = new short[] {51, 52};

    /**
     * Returns null for any code other than 51, 52 and 162, and codes 52 and 162 share one label.
     */
    public static String getLabel(short c) {
        String label = null;
        if (c == 51) {
            label = "\u13a7";
        } else if (c == 52 || c == 162) {
            label = "\u1401";
        }

        return label;
    }

    public static List<KeyItem> getKeyItems(short code) {
        List<KeyItem> lst;
        // Only code 51 gets the Cherokee letter list. Every other code, unknown ones included,
        // gets the syllabic entries, and the remaining constructor arguments are the same in both
        // branches.
        if (code != 51) {
            lst = CollectionsKt.listOf(new KeyItem.Letters(code, SyllabicAlphabet.INSTANCE.getEntries(), false, 0, 0, null, 60, null));
        } else {
            lst = CollectionsKt.listOf(new KeyItem.Letters(code, CherokeeAlphabet.INSTANCE.getAllLetters(), false, 0, 0, null, 60, null));
        }
        return lst;
    }

    public static short[] getKeyCodes() {
        return keyCodes;
    }

    public static short[] getShiftCodes() {
        return shiftCodes;
    }

    /**
     * For example, code 59 yields EnUsPhonemeSet.INSTANCE, code 40 yields def, and code 100 yields
     * null.
     */
    public static AbstractPhonemeConverter<?> getKeyHandler(short c, TransliterationOptionsSource opts, AbstractPhonemeConverter<?> def) {
        AbstractPhonemeConverter<?> handler = def;
        // 511, 39, 40 and 41 keep def; a code with no converter returns null.
        switch (c) {
            case 511:
            case 39:
            case 40:
            case 41:
                break;
            case 59:
                handler = EnUsPhonemeSet.INSTANCE;
                break;
            case 60:
                handler = Key60PhonemeSet.INSTANCE;
                break;
            case 64:
                handler = Key64PhonemeSet.INSTANCE;
                break;
            case 62:
                handler = Key62PhonemeSet.INSTANCE;
                break;
            case 63:
                handler = Key63PhonemeSet.INSTANCE;
                break;
            case 113:
                handler = Key113Converter.INSTANCE;
                break;
            case 51:
                handler = CherokeeTransliterator.INSTANCE;
                break;
            case 52:
            case 162:
                handler = PhonemeTransliterator.instance;
                break;
            default:
                handler = null;
                break;
        }
        return handler;
    }
}
