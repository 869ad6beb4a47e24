/*
 * Builds one table of syllabic symbols: seven vowel-only symbols, fifteen consonant series of
 * eight symbols each (seven vowel forms and a final), and one period entry. The same PhonemeSymbol
 * objects are arranged in several arrays. LetterGrid and FirstOfRows back the ArrayProvider2D
 * view. AllLetters plus the period form the flat Entries list that getEntries exposes.
 * ListedLetters, BaseVowelLetters and FinalLetters are the three inputs of LetterLookup.
 * indexForCode turns an integer code into an entry index, and findByKey resolves the two-character
 * h-syllables itself before deferring to ScriptTable. All data is static and is built once during
 * class initialization, in the textual order of the field declarations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no instance fields, so every getter and override returns the same shared static objects
 * whichever instance is asked. As a ScriptTable<ScriptEntry> it answers getEntries, indexForCode
 * and findByKey. As an ArrayProvider2D<PhonemeSymbol> it answers getArray with the first column of
 * the grid and get2DArray with the grid itself.
 */
public final class SyllabicAlphabet extends ScriptTable<ScriptEntry> implements ArrayProvider2D<PhonemeSymbol> {

    /**
     * Static initializers run in declaration order, so this instance is constructed before any
     * symbol, array or LetterLookup below is assigned. Code reached from the constructor must
     * therefore not rely on those fields, which are still null at that moment. Later callers see
     * them fully set.
     */
    public static final SyllabicAlphabet INSTANCE = new SyllabicAlphabet();

    // Vowels

    public static final PhonemeSymbol VowelEcirc = new PhonemeSymbol("\u1401", "", "ê");
    /**
     * The seven vowel-only symbols, from VowelEcirc above through VowelAcirc, pass an empty second
     * argument, where each consonant series passes its consonant. Their declaration order ê, i, o,
     * a, î, ô, â is the column order each series uses in LetterGrid and AllLetters. They occupy
     * Entries 0 to 6 and have no LetterGrid row.
     */
    public static final PhonemeSymbol VowelI = new PhonemeSymbol("\u1403", "", "i");
    public static final PhonemeSymbol VowelO = new PhonemeSymbol("\u1405", "", "o");
    /**
     * VowelA is Entries 3 and the result of indexForCode for codes 7 to 10, the widest vowel
     * range. The long forms declared next sit at Entries 4 to 6, after all the short ones.
     */
    public static final PhonemeSymbol VowelA = new PhonemeSymbol("\u140A", "", "a");
    public static final PhonemeSymbol VowelIcirc = new PhonemeSymbol("\u1404", "", "î");
    public static final PhonemeSymbol VowelOcirc = new PhonemeSymbol("\u1406", "", "ô");
    public static final PhonemeSymbol VowelAcirc = new PhonemeSymbol("\u140B", "", "â");
    /**
     * Holds the same seven objects in the same order as BaseVowelLetters, but as a separate array.
     * getVowelLetters hands out this array, while LetterLookup is built from the other, so writing
     * into one array leaves the other unchanged.
     */
    public static final PhonemeSymbol[] VowelLetters = {
        VowelEcirc, VowelI, VowelO, VowelA, VowelIcirc, VowelOcirc, VowelAcirc
    };

    // Letters

    public static final PhonemeSymbol PEcirc = new PhonemeSymbol("\u142F", "p", "ê");
    /**
     * Each consonant series declares eight symbols in the fixed order ê, i, o, a, î, ô, â, final,
     * the order the series also keeps as a LetterGrid row and as a run in AllLetters. The P
     * series, from PEcirc above to PFinal, is LetterGrid row 0 and Entries 7 to 14, reached by
     * codes 39 to 73. Adding or reordering a symbol means updating every array below and the index
     * numbers in indexForCode together.
     */
    public static final PhonemeSymbol PI = new PhonemeSymbol("\u1431", "p", "i");
    public static final PhonemeSymbol PO = new PhonemeSymbol("\u1433", "p", "o");
    public static final PhonemeSymbol PA = new PhonemeSymbol("\u1438", "p", "a");
    public static final PhonemeSymbol PIcirc = new PhonemeSymbol("\u1432", "p", "î");
    public static final PhonemeSymbol POcirc = new PhonemeSymbol("\u1434", "p", "ô");
    public static final PhonemeSymbol PAcirc = new PhonemeSymbol("\u1439", "p", "â");
    /**
     * A final has an empty third argument where the syllables carry their vowel. PFinal is Entries
     * 14, LetterGrid[0][7] and FinalLetters[0], and it is the result for codes 58 to 73.
     */
    public static final PhonemeSymbol PFinal = new PhonemeSymbol("\u1449", "p", "");

    /**
     * The T series is LetterGrid row 1 and Entries 15 to 22, and it is the result of indexForCode
     * for codes 74 to 102.
     */
    public static final PhonemeSymbol TEcirc = new PhonemeSymbol("\u144C", "t", "ê");
    public static final PhonemeSymbol TI = new PhonemeSymbol("\u144E", "t", "i");
    public static final PhonemeSymbol TO = new PhonemeSymbol("\u1450", "t", "o");
    public static final PhonemeSymbol TA = new PhonemeSymbol("\u1455", "t", "a");
    public static final PhonemeSymbol TIcirc = new PhonemeSymbol("\u144F", "t", "î");
    public static final PhonemeSymbol TOcirc = new PhonemeSymbol("\u1451", "t", "ô");
    public static final PhonemeSymbol TAcirc = new PhonemeSymbol("\u1456", "t", "â");
    /**
     * TFinal is Entries 22 and FinalLetters[1], and it takes codes 87 to 102.
     */
    public static final PhonemeSymbol TFinal = new PhonemeSymbol("\u1466", "t", "");

    /**
     * The K series is LetterGrid row 2 and Entries 23 to 30, and it is reached by codes 103 to
     * 131.
     */
    public static final PhonemeSymbol KEcirc = new PhonemeSymbol("\u146B", "k", "ê");
    public static final PhonemeSymbol KI = new PhonemeSymbol("\u146D", "k", "i");
    public static final PhonemeSymbol KO = new PhonemeSymbol("\u146F", "k", "o");
    public static final PhonemeSymbol KA = new PhonemeSymbol("\u1472", "k", "a");
    public static final PhonemeSymbol KIcirc = new PhonemeSymbol("\u146E", "k", "î");
    public static final PhonemeSymbol KOcirc = new PhonemeSymbol("\u1470", "k", "ô");
    public static final PhonemeSymbol KAcirc = new PhonemeSymbol("\u1473", "k", "â");
    /**
     * KFinal is Entries 30 and FinalLetters[2], and it takes codes 116 to 131.
     */
    public static final PhonemeSymbol KFinal = new PhonemeSymbol("\u1483", "k", "");

    /**
     * The C series is LetterGrid row 3 and Entries 31 to 38, and it is reached by codes 132 to
     * 161.
     */
    public static final PhonemeSymbol CEcirc = new PhonemeSymbol("\u1489", "c", "ê");
    public static final PhonemeSymbol CI = new PhonemeSymbol("\u148B", "c", "i");
    public static final PhonemeSymbol CO = new PhonemeSymbol("\u148D", "c", "o");
    public static final PhonemeSymbol CA = new PhonemeSymbol("\u1490", "c", "a");
    public static final PhonemeSymbol CIcirc = new PhonemeSymbol("\u148C", "c", "î");
    public static final PhonemeSymbol COcirc = new PhonemeSymbol("\u148E", "c", "ô");
    public static final PhonemeSymbol CAcirc = new PhonemeSymbol("\u1491", "c", "â");
    /**
     * CFinal is Entries 38 and FinalLetters[3], and it takes codes 146 to 161.
     */
    public static final PhonemeSymbol CFinal = new PhonemeSymbol("\u14A1", "c", "");

    /**
     * The M series is LetterGrid row 4 and Entries 39 to 46, and it is reached by codes 162 to
     * 187.
     */
    public static final PhonemeSymbol MEcirc = new PhonemeSymbol("\u14A3", "m", "ê");
    public static final PhonemeSymbol MI = new PhonemeSymbol("\u14A5", "m", "i");
    public static final PhonemeSymbol MO = new PhonemeSymbol("\u14A7", "m", "o");
    public static final PhonemeSymbol MA = new PhonemeSymbol("\u14AA", "m", "a");
    public static final PhonemeSymbol MIcirc = new PhonemeSymbol("\u14A6", "m", "î");
    public static final PhonemeSymbol MOcirc = new PhonemeSymbol("\u14A8", "m", "ô");
    public static final PhonemeSymbol MAcirc = new PhonemeSymbol("\u14AB", "m", "â");
    /**
     * MFinal is Entries 46 and FinalLetters[4], and it takes codes 172 to 187.
     */
    public static final PhonemeSymbol MFinal = new PhonemeSymbol("\u14BB", "m", "");

    /**
     * The N series is LetterGrid row 5 and Entries 47 to 54, and it is reached by codes 188 to
     * 208. Codes from 209 on go to the L series, even though S follows N in Entries.
     */
    public static final PhonemeSymbol NEcirc = new PhonemeSymbol("\u14C0", "n", "ê");
    public static final PhonemeSymbol NI = new PhonemeSymbol("\u14C2", "n", "i");
    public static final PhonemeSymbol NO = new PhonemeSymbol("\u14C4", "n", "o");
    public static final PhonemeSymbol NA = new PhonemeSymbol("\u14C7", "n", "a");
    public static final PhonemeSymbol NIcirc = new PhonemeSymbol("\u14C3", "n", "î");
    public static final PhonemeSymbol NOcirc = new PhonemeSymbol("\u14C5", "n", "ô");
    public static final PhonemeSymbol NAcirc = new PhonemeSymbol("\u14C8", "n", "â");
    /**
     * NFinal is Entries 54 and FinalLetters[5], and it takes codes 201 to 208.
     */
    public static final PhonemeSymbol NFinal = new PhonemeSymbol("\u14D0", "n", "");

    /**
     * The S series is declared right after N and follows it in Entries (55 to 62), but it is
     * LetterGrid row 8. Its codes, 235 to 261, come after those of L.
     */
    public static final PhonemeSymbol SEcirc = new PhonemeSymbol("\u14ED", "s", "ê");
    public static final PhonemeSymbol SI = new PhonemeSymbol("\u14EF", "s", "i");
    public static final PhonemeSymbol SO = new PhonemeSymbol("\u14F1", "s", "o");
    public static final PhonemeSymbol SA = new PhonemeSymbol("\u14F4", "s", "a");
    public static final PhonemeSymbol SIcirc = new PhonemeSymbol("\u14F0", "s", "î");
    public static final PhonemeSymbol SOcirc = new PhonemeSymbol("\u14F2", "s", "ô");
    public static final PhonemeSymbol SAcirc = new PhonemeSymbol("\u14F5", "s", "â");
    /**
     * SFinal is Entries 62 and FinalLetters[6], and it takes codes 246 to 261.
     */
    public static final PhonemeSymbol SFinal = new PhonemeSymbol("\u1505", "s", "");

    /**
     * The consonant argument here is two letters, "sh", so code reading these strings must not
     * assume one character per consonant. The Sh series is LetterGrid row 9 and Entries 63 to 70,
     * and it is reached by codes 262 to 293.
     */
    public static final PhonemeSymbol ShEcirc = new PhonemeSymbol("\u1510", "sh", "ê");
    public static final PhonemeSymbol ShI = new PhonemeSymbol("\u1511", "sh", "i");
    public static final PhonemeSymbol ShO = new PhonemeSymbol("\u1513", "sh", "o");
    public static final PhonemeSymbol ShA = new PhonemeSymbol("\u1515", "sh", "a");
    public static final PhonemeSymbol ShIcirc = new PhonemeSymbol("\u1512", "sh", "î");
    public static final PhonemeSymbol ShOcirc = new PhonemeSymbol("\u1514", "sh", "ô");
    public static final PhonemeSymbol ShAcirc = new PhonemeSymbol("\u1516", "sh", "â");
    /**
     * ShFinal is Entries 70 and FinalLetters[7], and it takes codes 279 to 293.
     */
    public static final PhonemeSymbol ShFinal = new PhonemeSymbol("\u1525", "sh", "");

    /**
     * The Y series is LetterGrid row 10 and Entries 71 to 78, and it is reached by codes 294 to
     * 318.
     */
    public static final PhonemeSymbol YEcirc = new PhonemeSymbol("\u1526", "y", "ê");
    public static final PhonemeSymbol YI = new PhonemeSymbol("\u1528", "y", "i");
    public static final PhonemeSymbol YO = new PhonemeSymbol("\u152A", "y", "o");
    public static final PhonemeSymbol YA = new PhonemeSymbol("\u152D", "y", "a");
    public static final PhonemeSymbol YIcirc = new PhonemeSymbol("\u1529", "y", "î");
    public static final PhonemeSymbol YOcirc = new PhonemeSymbol("\u152B", "y", "ô");
    public static final PhonemeSymbol YAcirc = new PhonemeSymbol("\u152E", "y", "â");
    /**
     * Unlike every other symbol, YFinal is built with a fourth argument, whose escape is the same
     * one WFinal uses as its own text. YFinal is Entries 78 and FinalLetters[8], and it takes
     * codes 303 to 318.
     */
    public static final PhonemeSymbol YFinal = new PhonemeSymbol("\u153E", "y", "", "\u1424");

    /**
     * The L series is declared after Y and sits after it in Entries (79 to 86), but it is
     * LetterGrid row 7. Its codes, 209 to 234, fall between those of N and S.
     */
    public static final PhonemeSymbol LEcirc = new PhonemeSymbol("\u14D3", "l", "ê");
    public static final PhonemeSymbol LI = new PhonemeSymbol("\u14D5", "l", "i");
    public static final PhonemeSymbol LO = new PhonemeSymbol("\u14D7", "l", "o");
    public static final PhonemeSymbol LA = new PhonemeSymbol("\u14DA", "l", "a");
    public static final PhonemeSymbol LIcirc = new PhonemeSymbol("\u14D6", "l", "î");
    public static final PhonemeSymbol LOcirc = new PhonemeSymbol("\u14D8", "l", "ô");
    public static final PhonemeSymbol LAcirc = new PhonemeSymbol("\u14DB", "l", "â");
    /**
     * LFinal is Entries 86 and FinalLetters[9], and it takes codes 220 to 234.
     */
    public static final PhonemeSymbol LFinal = new PhonemeSymbol("\u14EA", "l", "");

    /**
     * The R series is LetterGrid row 6, ahead of L and S in the grid, but Entries 87 to 94 in the
     * flat list. It is reached by codes 319 to 336.
     */
    public static final PhonemeSymbol REcirc = new PhonemeSymbol("\u1543", "r", "ê");
    public static final PhonemeSymbol RI = new PhonemeSymbol("\u1546", "r", "i");
    public static final PhonemeSymbol RO = new PhonemeSymbol("\u1548", "r", "o");
    public static final PhonemeSymbol RA = new PhonemeSymbol("\u154B", "r", "a");
    public static final PhonemeSymbol RIcirc = new PhonemeSymbol("\u1547", "r", "î");
    public static final PhonemeSymbol ROcirc = new PhonemeSymbol("\u1549", "r", "ô");
    public static final PhonemeSymbol RAcirc = new PhonemeSymbol("\u154C", "r", "â");
    /**
     * RFinal is Entries 94 and FinalLetters[10], and it takes codes 333 to 336.
     */
    public static final PhonemeSymbol RFinal = new PhonemeSymbol("\u1550", "r", "");

    /**
     * The consonant argument is one string, "v, f", with a comma and a space inside, not two
     * separate values. The series is LetterGrid row 12 and Entries 95 to 102, and it is reached by
     * codes 337 to 349.
     */
    public static final PhonemeSymbol VFEcirc = new PhonemeSymbol("\u1553", "v, f", "ê");
    public static final PhonemeSymbol VFI = new PhonemeSymbol("\u1555", "v, f", "i");
    public static final PhonemeSymbol VFO = new PhonemeSymbol("\u1557", "v, f", "o");
    public static final PhonemeSymbol VFA = new PhonemeSymbol("\u1559", "v, f", "a");
    public static final PhonemeSymbol VFIcirc = new PhonemeSymbol("\u1556", "v, f", "î");
    public static final PhonemeSymbol VFOcirc = new PhonemeSymbol("\u1558", "v, f", "ô");
    public static final PhonemeSymbol VFAcirc = new PhonemeSymbol("\u155A", "v, f", "â");
    /**
     * VFFinal is Entries 102 and FinalLetters[11], and it takes codes 347 to 349.
     */
    public static final PhonemeSymbol VFFinal = new PhonemeSymbol("\u155D", "v, f", "");

    /**
     * The Th series is LetterGrid row 11 and Entries 103 to 110. Its codes, 350 to 362, are the
     * highest that indexForCode maps; anything above falls to 127.
     */
    public static final PhonemeSymbol ThEcirc = new PhonemeSymbol("\u155E", "th", "ê");
    public static final PhonemeSymbol ThI = new PhonemeSymbol("\u1560", "th", "i");
    public static final PhonemeSymbol ThO = new PhonemeSymbol("\u1564", "th", "o");
    public static final PhonemeSymbol ThA = new PhonemeSymbol("\u1566", "th", "a");
    public static final PhonemeSymbol ThIcirc = new PhonemeSymbol("\u1562", "th", "î");
    public static final PhonemeSymbol ThOcirc = new PhonemeSymbol("\u1565", "th", "ô");
    public static final PhonemeSymbol ThAcirc = new PhonemeSymbol("\u1567", "th", "â");
    /**
     * ThFinal is Entries 110 and FinalLetters[12], and it takes codes 360 to 362.
     */
    public static final PhonemeSymbol ThFinal = new PhonemeSymbol("\u156A", "th", "");

    /**
     * The W series is the last LetterGrid row, row 14, and Entries 111 to 118. Its codes, 12 to
     * 36, come right after the vowel-only codes.
     */
    public static final PhonemeSymbol WEcirc = new PhonemeSymbol("\u140C", "w", "ê");
    public static final PhonemeSymbol WI = new PhonemeSymbol("\u140E", "w", "i");
    public static final PhonemeSymbol WO = new PhonemeSymbol("\u1412", "w", "o");
    public static final PhonemeSymbol WA = new PhonemeSymbol("\u1417", "w", "a");
    public static final PhonemeSymbol WIcirc = new PhonemeSymbol("\u1410", "w", "î");
    public static final PhonemeSymbol WOcirc = new PhonemeSymbol("\u1414", "w", "ô");
    public static final PhonemeSymbol WAcirc = new PhonemeSymbol("\u1419", "w", "â");
    /**
     * WFinal is Entries 118 and FinalLetters[13], and it takes codes 26 to 36. Its escape also
     * appears as YFinal's fourth argument.
     */
    public static final PhonemeSymbol WFinal = new PhonemeSymbol("\u1424", "w", "");

    /**
     * Each h-syllable text is two escapes: HFinal's text followed by the text of the matching
     * vowel-only symbol. For example, HEcirc joins HFinal's escape with VowelEcirc's. The series
     * is LetterGrid row 13 and Entries 119 to 125 for the syllables.
     */
    public static final PhonemeSymbol HEcirc = new PhonemeSymbol("\u1426\u1401", "h", "ê");
    public static final PhonemeSymbol HI = new PhonemeSymbol("\u1426\u1403", "h", "i");
    public static final PhonemeSymbol HO = new PhonemeSymbol("\u1426\u1405", "h", "o");
    public static final PhonemeSymbol HA = new PhonemeSymbol("\u1426\u140A", "h", "a");
    public static final PhonemeSymbol HIcirc = new PhonemeSymbol("\u1426\u1404", "h", "î");
    public static final PhonemeSymbol HOcirc = new PhonemeSymbol("\u1426\u1406", "h", "ô");
    public static final PhonemeSymbol HAcirc = new PhonemeSymbol("\u1426\u140B", "h", "â");
    /**
     * HFinal is a single escape and the common first character of the seven h-syllable texts
     * above. It is Entries 126 and FinalLetters[14], and it is the only h-symbol indexForCode
     * returns, for codes 37 to 38. findByKey matches the seven pairs explicitly and leaves
     * HFinal's one-character key to ScriptTable.
     */
    public static final PhonemeSymbol HFinal = new PhonemeSymbol("\u1426", "h", "");

    // Punctuation as entries

    public static final PunctuationSymbol PunctuationPeriod = new PunctuationSymbol("\u166E", ".", "Period");

    /**
     * Passes true and ScriptGroup.SYLLABICS to ScriptTable and sets nothing else. All symbol data
     * lives in static fields, including PunctuationPeriod, which is built from an escape, a plain
     * "." and the word Period and fills the last slot of Entries.
     */
    public SyllabicAlphabet() {
        super(true, ScriptGroup.SYLLABICS);
    }

    /**
     * Returns the static matcher, the same object on every call. It is assigned as the last static
     * field, so a call made while class initialization is still running, for instance from the
     * constructor through INSTANCE, would see null.
     */
    public final PhonemeMatcher<PhonemeSymbol> getLetterLookup() {
        return LetterLookup;
    }

    /**
     * Returns the VowelLetters array itself, not a copy. A caller that writes into it changes what
     * every other caller sees, but not BaseVowelLetters or LetterLookup.
     */
    public final PhonemeSymbol[] getVowelLetters() {
        return VowelLetters;
    }

    /**
     * These eight getters return the static P symbols, so each call yields the identical object.
     * For example, getPA() == LetterGrid[0][3] == Entries[10], and indexForCode gives 10 for codes
     * 53 to 56.
     */
    public final PhonemeSymbol getPEcirc() {
        return PEcirc;
    }

    public final PhonemeSymbol getPI() {
        return PI;
    }

    public final PhonemeSymbol getPO() {
        return PO;
    }

    public final PhonemeSymbol getPA() {
        return PA;
    }

    public final PhonemeSymbol getPIcirc() {
        return PIcirc;
    }

    public final PhonemeSymbol getPOcirc() {
        return POcirc;
    }

    public final PhonemeSymbol getPAcirc() {
        return PAcirc;
    }

    public final PhonemeSymbol getPFinal() {
        return PFinal;
    }

    /**
     * The T getters return the shared symbols by identity. For example, getTIcirc() ==
     * LetterGrid[1][4] == Entries[15 + 4] = Entries[19], the result for code 79.
     */
    public final PhonemeSymbol getTEcirc() {
        return TEcirc;
    }

    public final PhonemeSymbol getTI() {
        return TI;
    }

    public final PhonemeSymbol getTO() {
        return TO;
    }

    public final PhonemeSymbol getTA() {
        return TA;
    }

    public final PhonemeSymbol getTIcirc() {
        return TIcirc;
    }

    public final PhonemeSymbol getTOcirc() {
        return TOcirc;
    }

    public final PhonemeSymbol getTAcirc() {
        return TAcirc;
    }

    public final PhonemeSymbol getTFinal() {
        return TFinal;
    }

    /**
     * The K getters return the shared symbols. For example, getKFinal() == LetterGrid[2][7] ==
     * Entries[30] == FinalLetters[2], the same object reached three ways.
     */
    public final PhonemeSymbol getKEcirc() {
        return KEcirc;
    }

    public final PhonemeSymbol getKI() {
        return KI;
    }

    public final PhonemeSymbol getKO() {
        return KO;
    }

    public final PhonemeSymbol getKA() {
        return KA;
    }

    public final PhonemeSymbol getKIcirc() {
        return KIcirc;
    }

    public final PhonemeSymbol getKOcirc() {
        return KOcirc;
    }

    public final PhonemeSymbol getKAcirc() {
        return KAcirc;
    }

    public final PhonemeSymbol getKFinal() {
        return KFinal;
    }

    /**
     * The C getters return the shared symbols. For example, getCO() == LetterGrid[3][2] ==
     * Entries[31 + 2] = Entries[33], the result for code 141.
     */
    public final PhonemeSymbol getCEcirc() {
        return CEcirc;
    }

    public final PhonemeSymbol getCI() {
        return CI;
    }

    public final PhonemeSymbol getCO() {
        return CO;
    }

    public final PhonemeSymbol getCA() {
        return CA;
    }

    public final PhonemeSymbol getCIcirc() {
        return CIcirc;
    }

    public final PhonemeSymbol getCOcirc() {
        return COcirc;
    }

    public final PhonemeSymbol getCAcirc() {
        return CAcirc;
    }

    public final PhonemeSymbol getCFinal() {
        return CFinal;
    }

    /**
     * The M getters return the shared symbols. For example, getMAcirc() == LetterGrid[4][6] ==
     * Entries[39 + 6] = Entries[45], the result for code 171.
     */
    public final PhonemeSymbol getMEcirc() {
        return MEcirc;
    }

    public final PhonemeSymbol getMI() {
        return MI;
    }

    public final PhonemeSymbol getMO() {
        return MO;
    }

    public final PhonemeSymbol getMA() {
        return MA;
    }

    public final PhonemeSymbol getMIcirc() {
        return MIcirc;
    }

    public final PhonemeSymbol getMOcirc() {
        return MOcirc;
    }

    public final PhonemeSymbol getMAcirc() {
        return MAcirc;
    }

    public final PhonemeSymbol getMFinal() {
        return MFinal;
    }

    /**
     * The N getters return the shared symbols. For example, getNI() == LetterGrid[5][1] ==
     * Entries[47 + 1] = Entries[48], the result for codes 193 and 194.
     */
    public final PhonemeSymbol getNEcirc() {
        return NEcirc;
    }

    public final PhonemeSymbol getNI() {
        return NI;
    }

    public final PhonemeSymbol getNO() {
        return NO;
    }

    public final PhonemeSymbol getNA() {
        return NA;
    }

    public final PhonemeSymbol getNIcirc() {
        return NIcirc;
    }

    public final PhonemeSymbol getNOcirc() {
        return NOcirc;
    }

    public final PhonemeSymbol getNAcirc() {
        return NAcirc;
    }

    public final PhonemeSymbol getNFinal() {
        return NFinal;
    }

    /**
     * The S getters return the shared symbols. For example, getSEcirc() == LetterGrid[8][0] ==
     * FirstOfRows[8] == Entries[55], the result for codes 235 to 237.
     */
    public final PhonemeSymbol getSEcirc() {
        return SEcirc;
    }

    public final PhonemeSymbol getSI() {
        return SI;
    }

    public final PhonemeSymbol getSO() {
        return SO;
    }

    public final PhonemeSymbol getSA() {
        return SA;
    }

    public final PhonemeSymbol getSIcirc() {
        return SIcirc;
    }

    public final PhonemeSymbol getSOcirc() {
        return SOcirc;
    }

    public final PhonemeSymbol getSAcirc() {
        return SAcirc;
    }

    public final PhonemeSymbol getSFinal() {
        return SFinal;
    }

    /**
     * The Sh getters return the shared symbols. For example, getShOcirc() == LetterGrid[9][5] ==
     * Entries[63 + 5] = Entries[68], the result for code 276.
     */
    public final PhonemeSymbol getShEcirc() {
        return ShEcirc;
    }

    public final PhonemeSymbol getShI() {
        return ShI;
    }

    public final PhonemeSymbol getShO() {
        return ShO;
    }

    public final PhonemeSymbol getShA() {
        return ShA;
    }

    public final PhonemeSymbol getShIcirc() {
        return ShIcirc;
    }

    public final PhonemeSymbol getShOcirc() {
        return ShOcirc;
    }

    public final PhonemeSymbol getShAcirc() {
        return ShAcirc;
    }

    public final PhonemeSymbol getShFinal() {
        return ShFinal;
    }

    /**
     * The Y getters return the shared symbols. For example, getYFinal() == LetterGrid[10][7] ==
     * Entries[78] == FinalLetters[8], reached by codes 303 to 318.
     */
    public final PhonemeSymbol getYEcirc() {
        return YEcirc;
    }

    public final PhonemeSymbol getYI() {
        return YI;
    }

    public final PhonemeSymbol getYO() {
        return YO;
    }

    public final PhonemeSymbol getYA() {
        return YA;
    }

    public final PhonemeSymbol getYIcirc() {
        return YIcirc;
    }

    public final PhonemeSymbol getYOcirc() {
        return YOcirc;
    }

    public final PhonemeSymbol getYAcirc() {
        return YAcirc;
    }

    public final PhonemeSymbol getYFinal() {
        return YFinal;
    }

    /**
     * The L getters return the shared symbols. For example, getLA() == LetterGrid[7][3] ==
     * Entries[79 + 3] = Entries[82], the result for codes 217 and 218.
     */
    public final PhonemeSymbol getLEcirc() {
        return LEcirc;
    }

    public final PhonemeSymbol getLI() {
        return LI;
    }

    public final PhonemeSymbol getLO() {
        return LO;
    }

    public final PhonemeSymbol getLA() {
        return LA;
    }

    public final PhonemeSymbol getLIcirc() {
        return LIcirc;
    }

    public final PhonemeSymbol getLOcirc() {
        return LOcirc;
    }

    public final PhonemeSymbol getLAcirc() {
        return LAcirc;
    }

    public final PhonemeSymbol getLFinal() {
        return LFinal;
    }

    /**
     * The R getters return the shared symbols. For example, getRIcirc() == LetterGrid[6][4] ==
     * Entries[87 + 4] = Entries[91], the result for code 327.
     */
    public final PhonemeSymbol getREcirc() {
        return REcirc;
    }

    public final PhonemeSymbol getRI() {
        return RI;
    }

    public final PhonemeSymbol getRO() {
        return RO;
    }

    public final PhonemeSymbol getRA() {
        return RA;
    }

    public final PhonemeSymbol getRIcirc() {
        return RIcirc;
    }

    public final PhonemeSymbol getROcirc() {
        return ROcirc;
    }

    public final PhonemeSymbol getRAcirc() {
        return RAcirc;
    }

    public final PhonemeSymbol getRFinal() {
        return RFinal;
    }

    /**
     * The vowel-only getters come after R here, although their symbols are Entries 0 to 6 and have
     * no grid row. For example, getVowelA() == VowelLetters[3] == Entries[3], the result for codes
     * 7 to 10.
     */
    public final PhonemeSymbol getVowelEcirc() {
        return VowelEcirc;
    }

    public final PhonemeSymbol getVowelI() {
        return VowelI;
    }

    public final PhonemeSymbol getVowelO() {
        return VowelO;
    }

    public final PhonemeSymbol getVowelA() {
        return VowelA;
    }

    public final PhonemeSymbol getVowelIcirc() {
        return VowelIcirc;
    }

    public final PhonemeSymbol getVowelOcirc() {
        return VowelOcirc;
    }

    public final PhonemeSymbol getVowelAcirc() {
        return VowelAcirc;
    }

    /**
     * The VF getters return the shared symbols. For example, getVFO() == LetterGrid[12][2] ==
     * Entries[95 + 2] = Entries[97], the result for code 343.
     */
    public final PhonemeSymbol getVFEcirc() {
        return VFEcirc;
    }

    public final PhonemeSymbol getVFI() {
        return VFI;
    }

    public final PhonemeSymbol getVFO() {
        return VFO;
    }

    public final PhonemeSymbol getVFA() {
        return VFA;
    }

    public final PhonemeSymbol getVFIcirc() {
        return VFIcirc;
    }

    public final PhonemeSymbol getVFOcirc() {
        return VFOcirc;
    }

    public final PhonemeSymbol getVFAcirc() {
        return VFAcirc;
    }

    public final PhonemeSymbol getVFFinal() {
        return VFFinal;
    }

    /**
     * The Th getters return the shared symbols. For example, getThI() == LetterGrid[11][1] ==
     * Entries[103 + 1] = Entries[104], the result for codes 351 and 352.
     */
    public final PhonemeSymbol getThEcirc() {
        return ThEcirc;
    }

    public final PhonemeSymbol getThI() {
        return ThI;
    }

    public final PhonemeSymbol getThO() {
        return ThO;
    }

    public final PhonemeSymbol getThA() {
        return ThA;
    }

    public final PhonemeSymbol getThIcirc() {
        return ThIcirc;
    }

    public final PhonemeSymbol getThOcirc() {
        return ThOcirc;
    }

    public final PhonemeSymbol getThAcirc() {
        return ThAcirc;
    }

    public final PhonemeSymbol getThFinal() {
        return ThFinal;
    }

    /**
     * The W getters return the shared symbols. For example, getWEcirc() == LetterGrid[14][0] ==
     * FirstOfRows[14] == Entries[111], the result for code 12.
     */
    public final PhonemeSymbol getWEcirc() {
        return WEcirc;
    }

    public final PhonemeSymbol getWI() {
        return WI;
    }

    public final PhonemeSymbol getWO() {
        return WO;
    }

    public final PhonemeSymbol getWA() {
        return WA;
    }

    public final PhonemeSymbol getWIcirc() {
        return WIcirc;
    }

    public final PhonemeSymbol getWOcirc() {
        return WOcirc;
    }

    public final PhonemeSymbol getWAcirc() {
        return WAcirc;
    }

    public final PhonemeSymbol getWFinal() {
        return WFinal;
    }

    /**
     * The H getters return the shared symbols. For example, getHA() == LetterGrid[13][3] ==
     * Entries[119 + 3] = Entries[122]. No code in indexForCode yields 122, but findByKey returns
     * HA for its two-character key.
     */
    public final PhonemeSymbol getHEcirc() {
        return HEcirc;
    }

    public final PhonemeSymbol getHI() {
        return HI;
    }

    public final PhonemeSymbol getHO() {
        return HO;
    }

    public final PhonemeSymbol getHA() {
        return HA;
    }

    public final PhonemeSymbol getHIcirc() {
        return HIcirc;
    }

    public final PhonemeSymbol getHOcirc() {
        return HOcirc;
    }

    public final PhonemeSymbol getHAcirc() {
        return HAcirc;
    }

    public final PhonemeSymbol getHFinal() {
        return HFinal;
    }

    /**
     * Fifteen rows of eight, one per consonant series, with columns ê, i, o, a, î, ô, â, final;
     * the vowel-only symbols have no row. The row order P, T, K, C, M, N, R, L, S, Sh, Y, Th, VF,
     * H, W differs from AllLetters, so a row number cannot be turned into an Entries position by
     * arithmetic. Row 6 is R at Entries 87 to 94, not 7 + 6×8 = 55, which is SEcirc. Every cell is
     * assigned earlier in declaration order, so no cell starts null.
     */
    public static final PhonemeSymbol[][] LetterGrid = {
        { PEcirc, PI, PO, PA, PIcirc, POcirc, PAcirc, PFinal},
        { TEcirc, TI, TO, TA, TIcirc, TOcirc, TAcirc, TFinal},
        { KEcirc, KI, KO, KA, KIcirc, KOcirc, KAcirc, KFinal},
        { CEcirc, CI, CO, CA, CIcirc, COcirc, CAcirc, CFinal},
        { MEcirc, MI, MO, MA, MIcirc, MOcirc, MAcirc, MFinal},
        { NEcirc, NI, NO, NA, NIcirc, NOcirc, NAcirc, NFinal},
        { REcirc, RI, RO, RA, RIcirc, ROcirc, RAcirc, RFinal},
        { LEcirc, LI, LO, LA, LIcirc, LOcirc, LAcirc, LFinal},
        { SEcirc, SI, SO, SA, SIcirc, SOcirc, SAcirc, SFinal},
        { ShEcirc, ShI, ShO, ShA, ShIcirc, ShOcirc, ShAcirc, ShFinal},
        { YEcirc, YI, YO, YA, YIcirc, YOcirc, YAcirc, YFinal},
        { ThEcirc, ThI, ThO, ThA, ThIcirc, ThOcirc, ThAcirc, ThFinal},
        { VFEcirc, VFI, VFO, VFA, VFIcirc, VFOcirc, VFAcirc, VFFinal},
        { HEcirc, HI, HO, HA, HIcirc, HOcirc, HAcirc, HFinal},
        { WEcirc, WI, WO, WA, WIcirc, WOcirc, WAcirc, WFinal}
    };

    /**
     * Column 0 of LetterGrid in the same row order, so FirstOfRows[i] is LetterGrid[i][0] for each
     * i from 0 to 14. Reordering the grid rows requires reordering this array to match, or
     * getArray and get2DArray will disagree.
     */
    public static final PhonemeSymbol[] FirstOfRows = {
        PEcirc, TEcirc, KEcirc, CEcirc, MEcirc, NEcirc, REcirc, LEcirc, SEcirc, ShEcirc, YEcirc, ThEcirc, VFEcirc, HEcirc, WEcirc
    };

    /**
     * Returns the shared FirstOfRows array, the ê symbol of each grid row. Its length of 15 equals
     * get2DArray().length, so a row index valid for one is valid for the other.
     */
    @Override
    public PhonemeSymbol[] getArray() {
        return FirstOfRows;
    }

    /**
     * Holds 127 symbols: vowel-only at 0 to 6, then eight per series in the order P, T, K, C, M,
     * N, S, Sh, Y, L, R, VF, Th, W, H. A series starting at b holds ê at b, i at b+1, o at b+2, a
     * at b+3, î at b+4, ô at b+5, â at b+6 and its final at b+7. For example, W, the fourteenth
     * series, starts at 7 + 13×8 = 111. Entries copies this order, so these are the positions
     * indexForCode returns.
     */
    public static final PhonemeSymbol[] AllLetters = {
        VowelEcirc, VowelI, VowelO, VowelA, VowelIcirc, VowelOcirc, VowelAcirc,
        PEcirc, PI, PO, PA, PIcirc, POcirc, PAcirc, PFinal,
        TEcirc, TI, TO, TA, TIcirc, TOcirc, TAcirc, TFinal,
        KEcirc, KI, KO, KA, KIcirc, KOcirc, KAcirc, KFinal,
        CEcirc, CI, CO, CA, CIcirc, COcirc, CAcirc, CFinal,
        MEcirc, MI, MO, MA, MIcirc, MOcirc, MAcirc, MFinal,
        NEcirc, NI, NO, NA, NIcirc, NOcirc, NAcirc, NFinal,
        SEcirc, SI, SO, SA, SIcirc, SOcirc, SAcirc, SFinal,
        ShEcirc, ShI, ShO, ShA, ShIcirc, ShOcirc, ShAcirc, ShFinal,
        YEcirc, YI, YO, YA, YIcirc, YOcirc, YAcirc, YFinal,
        LEcirc, LI, LO, LA, LIcirc, LOcirc, LAcirc, LFinal,
        REcirc, RI, RO, RA, RIcirc, ROcirc, RAcirc, RFinal,
        VFEcirc, VFI, VFO, VFA, VFIcirc, VFOcirc, VFAcirc, VFFinal,
        ThEcirc, ThI, ThO, ThA, ThIcirc, ThOcirc, ThAcirc, ThFinal,
        WEcirc, WI, WO, WA, WIcirc, WOcirc, WAcirc, WFinal,
        HEcirc, HI, HO, HA, HIcirc, HOcirc, HAcirc, HFinal
    };

    /**
     * Holds the seven vowel forms of every series in AllLetters series order, 15 × 7 = 105
     * symbols, plus HFinal as the last element, for 106. It contains no vowel-only symbols and no
     * other final; those reach LetterLookup through BaseVowelLetters and FinalLetters. HFinal is
     * the one symbol that appears both here and in FinalLetters.
     */
    public static final PhonemeSymbol[] ListedLetters = {
        PEcirc, PI, PO, PA, PIcirc, POcirc, PAcirc,
        TEcirc, TI, TO, TA, TIcirc, TOcirc, TAcirc,
        KEcirc, KI, KO, KA, KIcirc, KOcirc, KAcirc,
        CEcirc, CI, CO, CA, CIcirc, COcirc, CAcirc,
        MEcirc, MI, MO, MA, MIcirc, MOcirc, MAcirc,
        NEcirc, NI, NO, NA, NIcirc, NOcirc, NAcirc,
        SEcirc, SI, SO, SA, SIcirc, SOcirc, SAcirc,
        ShEcirc, ShI, ShO, ShA, ShIcirc, ShOcirc, ShAcirc,
        YEcirc, YI, YO, YA, YIcirc, YOcirc, YAcirc,
        LEcirc, LI, LO, LA, LIcirc, LOcirc, LAcirc,
        REcirc, RI, RO, RA, RIcirc, ROcirc, RAcirc,
        VFEcirc, VFI, VFO, VFA, VFIcirc, VFOcirc, VFAcirc,
        ThEcirc, ThI, ThO, ThA, ThIcirc, ThOcirc, ThAcirc,
        WEcirc, WI, WO, WA, WIcirc, WOcirc, WAcirc,
        HEcirc, HI, HO, HA, HIcirc, HOcirc, HAcirc, HFinal
    };

    /**
     * Second argument of LetterLookup. It holds the same seven vowel-only symbols, in the same
     * order, as VowelLetters, but in its own array object.
     */
    public static final PhonemeSymbol[] BaseVowelLetters = {
        VowelEcirc, VowelI, VowelO, VowelA, VowelIcirc, VowelOcirc, VowelAcirc
    };

    /**
     * Holds the fifteen finals in AllLetters series order, so FinalLetters[i] is AllLetters[7 +
     * 8×i + 7]. For example, i = 13 gives 118, which is WFinal. It is the third argument of
     * LetterLookup.
     */
    public static final PhonemeSymbol[] FinalLetters = {
        PFinal, TFinal, KFinal, CFinal, MFinal, NFinal, SFinal, ShFinal, YFinal, LFinal, RFinal, VFFinal, ThFinal, WFinal, HFinal
    };

    // All letters in order, followed by the period in the last slot.
    private static ScriptEntry[] EntryList(int length) {
        // The array's runtime type is CharacterEntry[] while the method returns ScriptEntry[],
        // which Java array covariance allows. Any later store into Entries of a ScriptEntry that
        // is not a CharacterEntry throws ArrayStoreException. A negative length throws
        // NegativeArraySizeException, and zero yields an empty array.
        CharacterEntry[] array = new CharacterEntry[length];
        // Fills every slot from 0 to length − 1, so no slot is left null for any non-negative
        // length.
        for (int i = 0; i < length; i++) {
            // A slot inside AllLetters gets the symbol at the same index, and each slot past it
            // gets PunctuationPeriod. With length 128 that leaves exactly one period, at 127. A
            // length under 127 drops letters from the end, and a longer one repeats the period.
            array[i] = i < AllLetters.length
                ? AllLetters[i]
                : PunctuationPeriod;
        }
        // The new array becomes Entries; this method keeps no other reference to it.
        return array;
    }

    /**
     * Evaluated after AllLetters and PunctuationPeriod in declaration order, so both are set when
     * EntryList reads them. 127 + 1 gives 128 slots: letters at 0 to 126 and the period at 127,
     * the index indexForCode falls back to.
     */
    public static final ScriptEntry[] Entries = SyllabicAlphabet.EntryList(AllLetters.length + 1);

    /**
     * Returns the shared Entries array itself on every call, so all callers work on one
     * 128-element array, and a write through it changes what indexForCode's results point at.
     */
    @Override
    public ScriptEntry[] getEntries() {
        return Entries;
    }

    /**
     * Returns LetterGrid itself, with its outer array and row arrays shared. A caller writing a
     * cell changes what every later call and hasBackground observe.
     */
    @Override
    public PhonemeSymbol[][] get2DArray() {
        return LetterGrid;
    }

    // Maps a code to an entry index; anything unmapped gets the period's slot.
    @Override
    public int indexForCode(IndexBlock block, int position, int code) {
        // A null block throws here, before any mapping. The index returned is decided by code.
        Intrinsics.checkNotNullParameter(block, "block");
        // Tests run top down on contiguous ranges that together cover codes 1 to 362 with no gap,
        // so 0, negatives and anything above 362 reach 127. Within a series, rising codes visit ê,
        // i, î, o, ô, a, â, final, while Entries stores i before o and î after a, so results
        // interleave. For example, P codes 39–47, 48–49, 50, 51, 52, 53–56, 57, 58–73 give 7, 8,
        // 11, 9, 12, 10, 13, 14. Series follow in the order vowels, W, HFinal, P, T, K, C, M, N,
        // L, S, Sh, Y, R, VF, Th. Indexes 119 to 125 are never returned.
        return code == 1
            ? 0
            : 2 <= code && 3 >= code
                ? 1
                : code == 4
                    ? 4
                    : code == 5
                        ? 2
                        : code == 6
                            ? 5
                            : 7 <= code && 10 >= code
                                ? 3
                                : code == 11
                                    ? 6
                                    : code == 12
                                        ? 111
                                        : 13 <= code && 14 >= code
                                            ? 112
                                            : 15 <= code && 16 >= code
                                                ? 115
                                                : 17 <= code && 18 >= code
                                                    ? 113
                                                    : 19 <= code && 20 >= code
                                                        ? 116
                                                        : 21 <= code && 23 >= code
                                                            ? 114
                                                            : 24 <= code && 25 >= code
                                                                ? 117
                                                                : 26 <= code && 36 >= code
                                                                    ? 118
                                                                    : 37 <= code && 38 >= code
                                                                        ? 126
                                                                        : 39 <= code && 47 >= code
                                                                            ? 7
                                                                            : 48 <= code && 49 >= code
                                                                                ? 8
                                                                                : code == 50
                                                                                    ? 11
                                                                                    : code == 51
                                                                                        ? 9
                                                                                        : code == 52
                                                                                            ? 12
                                                                                            : 53 <= code && 56 >= code
                                                                                                ? 10
                                                                                                : code == 57
                                                                                                    ? 13
                                                                                                    : 58 <= code && 73 >= code
                                                                                                        ? 14
                                                                                                        : 74 <= code && 76 >= code
                                                                                                            ? 15
                                                                                                            : 77 <= code && 78 >= code
                                                                                                                ? 16
                                                                                                                : code == 79
                                                                                                                    ? 19
                                                                                                                    : code == 80
                                                                                                                        ? 17
                                                                                                                        : code == 81
                                                                                                                            ? 20
                                                                                                                            : 82 <= code && 85 >= code
                                                                                                                                ? 18
                                                                                                                                : code == 86
                                                                                                                                    ? 21
                                                                                                                                    : 87 <= code && 102 >= code
                                                                                                                                        ? 22
                                                                                                                                        : 103 <= code && 107 >= code
                                                                                                                                            ? 23
                                                                                                                                            : 108 <= code && 109 >= code
                                                                                                                                                ? 24
                                                                                                                                                : code == 110
                                                                                                                                                    ? 27
                                                                                                                                                    : code == 111
                                                                                                                                                        ? 25
                                                                                                                                                        : code == 112
                                                                                                                                                            ? 28
                                                                                                                                                            : 113 <= code && 114 >= code
                                                                                                                                                                ? 26
                                                                                                                                                                : code == 115
                                                                                                                                                                    ? 29
                                                                                                                                                                    : 116 <= code && 131 >= code
                                                                                                                                                                        ? 30
                                                                                                                                                                        : 132 <= code && 137 >= code
                                                                                                                                                                            ? 31
                                                                                                                                                                            : 138 <= code && 139 >= code
                                                                                                                                                                                ? 32
                                                                                                                                                                                : code == 140
                                                                                                                                                                                    ? 35
                                                                                                                                                                                    : code == 141
                                                                                                                                                                                        ? 33
                                                                                                                                                                                        : code == 142
                                                                                                                                                                                            ? 36
                                                                                                                                                                                            : 143 <= code && 144 >= code
                                                                                                                                                                                                ? 34
                                                                                                                                                                                                : code == 145
                                                                                                                                                                                                    ? 37
                                                                                                                                                                                                    : 146 <= code && 161 >= code
                                                                                                                                                                                                        ? 38
                                                                                                                                                                                                        : 162 <= code && 163 >= code
                                                                                                                                                                                                            ? 39
                                                                                                                                                                                                            : 164 <= code && 165 >= code
                                                                                                                                                                                                                ? 40
                                                                                                                                                                                                                : code == 166
                                                                                                                                                                                                                    ? 43
                                                                                                                                                                                                                    : code == 167
                                                                                                                                                                                                                        ? 41
                                                                                                                                                                                                                        : code == 168
                                                                                                                                                                                                                            ? 44
                                                                                                                                                                                                                            : 169 <= code && 170 >= code
                                                                                                                                                                                                                                ? 42
                                                                                                                                                                                                                                : code == 171
                                                                                                                                                                                                                                    ? 45
                                                                                                                                                                                                                                    : 172 <= code && 187 >= code
                                                                                                                                                                                                                                        ? 46
                                                                                                                                                                                                                                        : 188 <= code && 192 >= code
                                                                                                                                                                                                                                            ? 47
                                                                                                                                                                                                                                            : 193 <= code && 194 >= code
                                                                                                                                                                                                                                                ? 48
                                                                                                                                                                                                                                                : code == 195
                                                                                                                                                                                                                                                    ? 51
                                                                                                                                                                                                                                                    : code == 196
                                                                                                                                                                                                                                                        ? 49
                                                                                                                                                                                                                                                        : code == 197
                                                                                                                                                                                                                                                            ? 52
                                                                                                                                                                                                                                                            : 198 <= code && 199 >= code
                                                                                                                                                                                                                                                                ? 50
                                                                                                                                                                                                                                                                : code == 200
                                                                                                                                                                                                                                                                    ? 53
                                                                                                                                                                                                                                                                    : 201 <= code && 208 >= code
                                                                                                                                                                                                                                                                        ? 54
                                                                                                                                                                                                                                                                        : 209 <= code && 211 >= code
                                                                                                                                                                                                                                                                            ? 79
                                                                                                                                                                                                                                                                            : 212 <= code && 213 >= code
                                                                                                                                                                                                                                                                                ? 80
                                                                                                                                                                                                                                                                                : code == 214
                                                                                                                                                                                                                                                                                    ? 83
                                                                                                                                                                                                                                                                                    : code == 215
                                                                                                                                                                                                                                                                                        ? 81
                                                                                                                                                                                                                                                                                        : code == 216
                                                                                                                                                                                                                                                                                            ? 84
                                                                                                                                                                                                                                                                                            : 217 <= code && 218 >= code
                                                                                                                                                                                                                                                                                                ? 82
                                                                                                                                                                                                                                                                                                : code == 219
                                                                                                                                                                                                                                                                                                    ? 85
                                                                                                                                                                                                                                                                                                    : 220 <= code && 234 >= code
                                                                                                                                                                                                                                                                                                        ? 86
                                                                                                                                                                                                                                                                                                        : 235 <= code && 237 >= code
                                                                                                                                                                                                                                                                                                            ? 55
                                                                                                                                                                                                                                                                                                            : 238 <= code && 239 >= code
                                                                                                                                                                                                                                                                                                                ? 56
                                                                                                                                                                                                                                                                                                                : code == 240
                                                                                                                                                                                                                                                                                                                    ? 59
                                                                                                                                                                                                                                                                                                                    : code == 241
                                                                                                                                                                                                                                                                                                                        ? 57
                                                                                                                                                                                                                                                                                                                        : code == 242
                                                                                                                                                                                                                                                                                                                            ? 60
                                                                                                                                                                                                                                                                                                                            : 243 <= code && 244 >= code
                                                                                                                                                                                                                                                                                                                                ? 58
                                                                                                                                                                                                                                                                                                                                : code == 245
                                                                                                                                                                                                                                                                                                                                    ? 61
                                                                                                                                                                                                                                                                                                                                    : 246 <= code && 261 >= code
                                                                                                                                                                                                                                                                                                                                        ? 62
                                                                                                                                                                                                                                                                                                                                        : 262 <= code && 272 >= code
                                                                                                                                                                                                                                                                                                                                            ? 63
                                                                                                                                                                                                                                                                                                                                            : code == 273
                                                                                                                                                                                                                                                                                                                                                ? 64
                                                                                                                                                                                                                                                                                                                                                : code == 274
                                                                                                                                                                                                                                                                                                                                                    ? 67
                                                                                                                                                                                                                                                                                                                                                    : code == 275
                                                                                                                                                                                                                                                                                                                                                        ? 65
                                                                                                                                                                                                                                                                                                                                                        : code == 276
                                                                                                                                                                                                                                                                                                                                                            ? 68
                                                                                                                                                                                                                                                                                                                                                            : code == 277
                                                                                                                                                                                                                                                                                                                                                                ? 66
                                                                                                                                                                                                                                                                                                                                                                : code == 278
                                                                                                                                                                                                                                                                                                                                                                    ? 69
                                                                                                                                                                                                                                                                                                                                                                    : 279 <= code && 293 >= code
                                                                                                                                                                                                                                                                                                                                                                        ? 70
                                                                                                                                                                                                                                                                                                                                                                        : code == 294
                                                                                                                                                                                                                                                                                                                                                                            ? 71
                                                                                                                                                                                                                                                                                                                                                                            : 295 <= code && 296 >= code
                                                                                                                                                                                                                                                                                                                                                                                ? 72
                                                                                                                                                                                                                                                                                                                                                                                : code == 297
                                                                                                                                                                                                                                                                                                                                                                                    ? 75
                                                                                                                                                                                                                                                                                                                                                                                    : code == 298
                                                                                                                                                                                                                                                                                                                                                                                        ? 73
                                                                                                                                                                                                                                                                                                                                                                                        : code == 299
                                                                                                                                                                                                                                                                                                                                                                                            ? 76
                                                                                                                                                                                                                                                                                                                                                                                            : 300 <= code && 301 >= code
                                                                                                                                                                                                                                                                                                                                                                                                ? 74
                                                                                                                                                                                                                                                                                                                                                                                                : code == 302
                                                                                                                                                                                                                                                                                                                                                                                                    ? 77
                                                                                                                                                                                                                                                                                                                                                                                                    : 303 <= code && 318 >= code
                                                                                                                                                                                                                                                                                                                                                                                                        ? 78
                                                                                                                                                                                                                                                                                                                                                                                                        : 319 <= code && 323 >= code
                                                                                                                                                                                                                                                                                                                                                                                                            ? 87
                                                                                                                                                                                                                                                                                                                                                                                                            : 324 <= code && 326 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                ? 88
                                                                                                                                                                                                                                                                                                                                                                                                                : code == 327
                                                                                                                                                                                                                                                                                                                                                                                                                    ? 91
                                                                                                                                                                                                                                                                                                                                                                                                                    : code == 328
                                                                                                                                                                                                                                                                                                                                                                                                                        ? 89
                                                                                                                                                                                                                                                                                                                                                                                                                        : code == 329
                                                                                                                                                                                                                                                                                                                                                                                                                            ? 92
                                                                                                                                                                                                                                                                                                                                                                                                                            : 330 <= code && 331 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                ? 90
                                                                                                                                                                                                                                                                                                                                                                                                                                : code == 332
                                                                                                                                                                                                                                                                                                                                                                                                                                    ? 93
                                                                                                                                                                                                                                                                                                                                                                                                                                    : 333 <= code && 336 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                        ? 94
                                                                                                                                                                                                                                                                                                                                                                                                                                        : 337 <= code && 339 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                            ? 95
                                                                                                                                                                                                                                                                                                                                                                                                                                            : 340 <= code && 341 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                                ? 96
                                                                                                                                                                                                                                                                                                                                                                                                                                                : code == 342
                                                                                                                                                                                                                                                                                                                                                                                                                                                    ? 99
                                                                                                                                                                                                                                                                                                                                                                                                                                                    : code == 343
                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? 97
                                                                                                                                                                                                                                                                                                                                                                                                                                                        : code == 344
                                                                                                                                                                                                                                                                                                                                                                                                                                                            ? 100
                                                                                                                                                                                                                                                                                                                                                                                                                                                            : code == 345
                                                                                                                                                                                                                                                                                                                                                                                                                                                                ? 98
                                                                                                                                                                                                                                                                                                                                                                                                                                                                : code == 346
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ? 101
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    : 347 <= code && 349 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? 102
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : code == 350
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            ? 103
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            : 351 <= code && 352 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                ? 104
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                : 353 <= code && 354 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ? 107
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    : 355 <= code && 356 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? 105
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : code == 357
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            ? 108
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            : code == 358
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                ? 106
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                : code == 359
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ? 109
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    : 360 <= code && 362 >= code
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? 110
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : 127;
    }

    // Two-character h-syllables are matched here before the base lookup.
    @Override
    public ScriptEntry findByKey(CharSequence key) {
        // A null key throws before any comparison. Each test uses Intrinsics.areEqual, which calls
        // the key's own equals, so a match needs a key whose equals compares characters, such as a
        // String. A StringBuilder holding the same two characters compares by identity and passes
        // to super.findByKey.
        Intrinsics.checkNotNullParameter(key, "key");
        // The seven keys are distinct, so at most one matches and their order does not matter.
        // Each key is exactly the text of the h-syllable it returns, HFinal's escape followed by a
        // vowel escape. Any other key, including HFinal's one-character text, falls through to
        // ScriptTable's lookup, whose result is returned unchanged.
        return Intrinsics.areEqual(key, "\u1426\u1401")
            ? HEcirc
            : Intrinsics.areEqual(key, "\u1426\u1403")
                ? HI
                : Intrinsics.areEqual(key, "\u1426\u1405")
                    ? HO
                    : Intrinsics.areEqual(key, "\u1426\u140A")
                        ? HA
                        : Intrinsics.areEqual(key, "\u1426\u1404")
                            ? HIcirc
                            : Intrinsics.areEqual(key, "\u1426\u1406")
                                ? HOcirc
                                : Intrinsics.areEqual(key, "\u1426\u140B")
                                    ? HAcirc
                                    : super.findByKey(key);
    }

    /**
     * Declared after all three arrays it reads, so none is null when the matcher is built. It
     * receives the syllables plus HFinal, the vowel-only symbols and the finals, in that argument
     * order. getLetterLookup returns this one object.
     */
    public static final PhonemeMatcher<PhonemeSymbol> LetterLookup = new PhonemeMatcher<PhonemeSymbol>(
        SyllabicAlphabet.ListedLetters,
        SyllabicAlphabet.BaseVowelLetters,
        SyllabicAlphabet.FinalLetters
    );

    /** Row {@code index} of the grid has syllables: its series key opens their page. */
    public static boolean hasBackground(int index) {
        // Indexes outside 0 to 14, negatives included, return false instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (index < 0 || index >= LetterGrid.length) {
            return false;
        }
        // The index is a LetterGrid row, not a position in AllLetters. hasBackground(6) asks about
        // the R series, and hasBackground(13) about H. The scan stops at the first non-null cell
        // of the row's eight.
        for (PhonemeSymbol letter : LetterGrid[index]) {
            // Every cell of the grid as declared is set, so for 0 to 14 the first cell already
            // ends the loop. A row falls through only if all eight of its cells have been written
            // to null through the shared arrays.
            if (letter != null) {
                return true;
            }
        }
        // Reached only for a row with no non-null cell, so an all-null row gives the same answer
        // as an out-of-range index.
        return false;
    }
}
