/*
 * Defines the Cherokee syllabary as one shared alphabet object whose letters are static constants,
 * each built through that object's createLetter or createLetterWithModifier. Each letter carries a
 * capital and a small character, a transliteration, a sound made from a phoneme or a PhonemeCombo
 * joined by plus, a spoken hint, a row and column, a vowel flag and a borrowed flag. The constants
 * are then grouped into a vowel list, flat letter lists, a list of row-opening syllables and an
 * 18-by-6 grid, which the overridden getAllLetters, getArray and get2DArray hand out. Java runs
 * static initializers top to bottom, so INSTANCE must be set before any letter is built.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Cherokee alphabet, also known as the Cherokee syllabary.
 */
public final class CherokeeAlphabet extends AbstractEntries<CherokeeLetter> implements ArrayProvider2D<CherokeeLetter>
{
	/**
	 * Declared before every letter constant because static fields initialize in textual order:
	 * each letter below calls createLetter or plus on INSTANCE, and moving this line further down
	 * would make those calls hit a null reference while the class loads.
	 */
	public static final CherokeeAlphabet INSTANCE = new CherokeeAlphabet();

	/**
	 * Hands fixed settings to AbstractEntries; the class declares no instance fields, so every
	 * instance shares the static letters and arrays below.
	 */
	public CherokeeAlphabet()
	{
		super(true, LetterDefaults.DEFAULT, LetterModes.NORMAL);
	}

	// Presets

	public static final CherokeeLetter VOWEL_A = INSTANCE.createLetter('Ꭰ', 'ꭰ', "a", Phoneme.ah_Open_back_unrounded_vowel, "ah", 1, 1, true, false);

	/**
	 * Arguments follow createLetter: capital char, small char, transliteration, sound, hint, row,
	 * column, vowel flag, borrowed flag. The vowels fill row 1, columns 1 to 6, in the order a, e,
	 * i, o, u, v, and most syllables below reuse that column for their vowel; for example, HI is
	 * row 3, column 3.
	 */
	public static final CherokeeLetter VOWEL_E = INSTANCE.createLetter('Ꭱ', 'ꭱ', "e", Phoneme.e_Close_mid_front_unrounded_vowel, "ay", 1, 2, true, false);

	public static final CherokeeLetter VOWEL_I = INSTANCE.createLetter('Ꭲ', 'ꭲ', "i", Phoneme.i_Close_front_unrounded_vowel, "ee", 1, 3, true, false);

	public static final CherokeeLetter VOWEL_O = INSTANCE.createLetter('Ꭳ', 'ꭳ', "o", Phoneme.o_Close_mid_back_rounded_vowel, "oh", 1, 4, true, false);

	public static final CherokeeLetter VOWEL_U = INSTANCE.createLetter('Ꭴ', 'ꭴ', "u", Phoneme.u_Close_back_rounded_vowel, "oo", 1, 5, true, false);

	/**
	 * Unlike the other five vowels, this sound comes from a VowelSymbols.vowelSymbolV() call
	 * rather than a Phoneme constant, and the same call supplies the v column in every consonant
	 * row.
	 */
	public static final CherokeeLetter VOWEL_V = INSTANCE.createLetter('Ꭵ', 'ꭵ', "v", VowelSymbols.vowelSymbolV(), "uh", 1, 6, true, false);

	/**
	 * Ordered a, e, i, o, u, v. getVowels returns this very array, so every caller shares it.
	 */
	public static final CherokeeLetter[] VOWELS = new CherokeeLetter[]
	{
		VOWEL_A,
		VOWEL_E,
		VOWEL_I,
		VOWEL_O,
		VOWEL_U,
		VOWEL_V
	};

	/**
	 * GA and KA are separate letters that share row 2, column 1. The g sound comes from
	 * PhoneSymbols.getVoicedVelarStop(), and plus joins it with the vowel into a two-part
	 * PhonemeCombo.
	 */
	public static final CherokeeLetter GA = INSTANCE.createLetter('Ꭶ', 'ꭶ', "ga", INSTANCE.plus(PhoneSymbols.getVoicedVelarStop(), Phoneme.ah_Open_back_unrounded_vowel), "gah", 2, 1, false, false);

	public static final CherokeeLetter KA = INSTANCE.createLetter('Ꭷ', 'ꭷ', "ka", INSTANCE.plus(Phoneme.k_Voiceless_velar_stop, Phoneme.ah_Open_back_unrounded_vowel), "kah", 2, 1, false, false);

	/**
	 * From GE through GV there is no separate k letter. Instead, createLetterWithModifier attaches
	 * a LetterPronunciation from SchedulerFactory.create, built from the voiceless k plus the same
	 * vowel and a k-spelled transliteration, here ke, while the main sound stays the g form.
	 */
	public static final CherokeeLetter GE = INSTANCE.createLetterWithModifier('Ꭸ', 'ꭸ', "ge", INSTANCE.plus(PhoneSymbols.getVoicedVelarStop(), Phoneme.e_Close_mid_front_unrounded_vowel), SchedulerFactory.create(INSTANCE.plus(Phoneme.k_Voiceless_velar_stop, Phoneme.e_Close_mid_front_unrounded_vowel), "ke"), "gay", 2, 2, false, false);

	public static final CherokeeLetter GI = INSTANCE.createLetterWithModifier('Ꭹ', 'ꭹ', "gi", INSTANCE.plus(PhoneSymbols.getVoicedVelarStop(), Phoneme.i_Close_front_unrounded_vowel), SchedulerFactory.create(INSTANCE.plus(Phoneme.k_Voiceless_velar_stop, Phoneme.i_Close_front_unrounded_vowel), "ki"), "gee", 2, 3, false, false);

	public static final CherokeeLetter GO = INSTANCE.createLetterWithModifier('Ꭺ', 'ꭺ', "go", INSTANCE.plus(PhoneSymbols.getVoicedVelarStop(), Phoneme.o_Close_mid_back_rounded_vowel), SchedulerFactory.create(INSTANCE.plus(Phoneme.k_Voiceless_velar_stop, Phoneme.o_Close_mid_back_rounded_vowel), "ko"), "goh", 2, 4, false, false);

	public static final CherokeeLetter GU = INSTANCE.createLetterWithModifier('Ꭻ', 'ꭻ', "gu", INSTANCE.plus(PhoneSymbols.getVoicedVelarStop(), Phoneme.u_Close_back_rounded_vowel), SchedulerFactory.create(INSTANCE.plus(Phoneme.k_Voiceless_velar_stop, Phoneme.u_Close_back_rounded_vowel), "ku"), "goo", 2, 5, false, false);

	public static final CherokeeLetter GV = INSTANCE.createLetterWithModifier('Ꭼ', 'ꭼ', "gv", INSTANCE.plus(PhoneSymbols.getVoicedVelarStop(), VowelSymbols.vowelSymbolV()), SchedulerFactory.create(INSTANCE.plus(Phoneme.k_Voiceless_velar_stop, VowelSymbols.vowelSymbolV()), "kv"), "guh", 2, 6, false, false);

	public static final CherokeeLetter HA = INSTANCE.createLetter('Ꭽ', 'ꭽ', "ha", INSTANCE.plus(Phoneme.h_Voiceless_glottal_fricative, Phoneme.ah_Open_back_unrounded_vowel), "hah", 3, 1, false, false);

	public static final CherokeeLetter HE = INSTANCE.createLetter('Ꭾ', 'ꭾ', "he", INSTANCE.plus(Phoneme.h_Voiceless_glottal_fricative, Phoneme.e_Close_mid_front_unrounded_vowel), "hay", 3, 2, false, false);

	public static final CherokeeLetter HI = INSTANCE.createLetter('Ꭿ', 'ꭿ', "hi", INSTANCE.plus(Phoneme.h_Voiceless_glottal_fricative, Phoneme.i_Close_front_unrounded_vowel), "hee", 3, 3, false, false);

	public static final CherokeeLetter HO = INSTANCE.createLetter('Ꮀ', 'ꮀ', "ho", INSTANCE.plus(Phoneme.h_Voiceless_glottal_fricative, Phoneme.o_Close_mid_back_rounded_vowel), "hoh", 3, 4, false, false);

	public static final CherokeeLetter HU = INSTANCE.createLetter('Ꮁ', 'ꮁ', "hu", INSTANCE.plus(Phoneme.h_Voiceless_glottal_fricative, Phoneme.u_Close_back_rounded_vowel), "hoo", 3, 5, false, false);

	public static final CherokeeLetter HV = INSTANCE.createLetter('Ꮂ', 'ꮂ', "hv", INSTANCE.plus(Phoneme.h_Voiceless_glottal_fricative, VowelSymbols.vowelSymbolV()), "huh", 3, 6, false, false);

	public static final CherokeeLetter LA = INSTANCE.createLetter('Ꮃ', 'ꮃ', "la", INSTANCE.plus(Phoneme.l_Alveolar_lateral_approximant, Phoneme.ah_Open_back_unrounded_vowel), "lah", 4, 1, false, false);

	public static final CherokeeLetter LE = INSTANCE.createLetter('Ꮄ', 'ꮄ', "le", INSTANCE.plus(Phoneme.l_Alveolar_lateral_approximant, Phoneme.e_Close_mid_front_unrounded_vowel), "lay", 4, 2, false, false);

	public static final CherokeeLetter LI = INSTANCE.createLetter('Ꮅ', 'ꮅ', "li", INSTANCE.plus(Phoneme.l_Alveolar_lateral_approximant, Phoneme.i_Close_front_unrounded_vowel), "lee", 4, 3, false, false);

	public static final CherokeeLetter LO = INSTANCE.createLetter('Ꮆ', 'ꮆ', "lo", INSTANCE.plus(Phoneme.l_Alveolar_lateral_approximant, Phoneme.o_Close_mid_back_rounded_vowel), "loh", 4, 4, false, false);

	public static final CherokeeLetter LU = INSTANCE.createLetter('Ꮇ', 'ꮇ', "lu", INSTANCE.plus(Phoneme.l_Alveolar_lateral_approximant, Phoneme.u_Close_back_rounded_vowel), "loo", 4, 5, false, false);

	public static final CherokeeLetter LV = INSTANCE.createLetter('Ꮈ', 'ꮈ', "lv", INSTANCE.plus(Phoneme.l_Alveolar_lateral_approximant, VowelSymbols.vowelSymbolV()), "luh", 4, 6, false, false);

	public static final CherokeeLetter MA = INSTANCE.createLetter('Ꮉ', 'ꮉ', "ma", INSTANCE.plus(Phoneme.m_Bilabial_nasal, Phoneme.ah_Open_back_unrounded_vowel), "mah", 5, 1, false, false);

	public static final CherokeeLetter ME = INSTANCE.createLetter('Ꮊ', 'ꮊ', "me", INSTANCE.plus(Phoneme.m_Bilabial_nasal, Phoneme.e_Close_mid_front_unrounded_vowel), "may", 5, 2, false, false);

	public static final CherokeeLetter MI = INSTANCE.createLetter('Ꮋ', 'ꮋ', "mi", INSTANCE.plus(Phoneme.m_Bilabial_nasal, Phoneme.i_Close_front_unrounded_vowel), "mee", 5, 3, false, false);

	public static final CherokeeLetter MO = INSTANCE.createLetter('Ꮌ', 'ꮌ', "mo", INSTANCE.plus(Phoneme.m_Bilabial_nasal, Phoneme.o_Close_mid_back_rounded_vowel), "moh", 5, 4, false, false);

	/**
	 * The M row ends at MU here; MV is defined last, in row 14, and appears only in the grid and
	 * in ALL_LETTERS_WITH_EXTRAS.
	 */
	public static final CherokeeLetter MU = INSTANCE.createLetter('Ꮍ', 'ꮍ', "mu", INSTANCE.plus(Phoneme.m_Bilabial_nasal, Phoneme.u_Close_back_rounded_vowel), "moo", 5, 5, false, false);

	public static final CherokeeLetter NA = INSTANCE.createLetter('Ꮎ', 'ꮎ', "na", INSTANCE.plus(Phoneme.n_Alveolar_nasal, Phoneme.ah_Open_back_unrounded_vowel), "nah", 6, 1, false, false);

	/**
	 * Builds a three-part PhonemeCombo (h, n and the a vowel) directly, because plus joins only
	 * two features. HNA shares row 6, column 1 with NA.
	 */
	public static final CherokeeLetter HNA = INSTANCE.createLetter('Ꮏ', 'ꮏ', "hna", new PhonemeCombo(null, Phoneme.h_Voiceless_glottal_fricative, Phoneme.n_Alveolar_nasal, Phoneme.ah_Open_back_unrounded_vowel), "hnah", 6, 1, false, false);

	/**
	 * Same sound, transliteration and hint as NA, but a different character and the borrowed flag
	 * set to true; NAH and S are the only letters that set that flag.
	 */
	public static final CherokeeLetter NAH = INSTANCE.createLetter('Ꮐ', 'ꮐ', "nah", INSTANCE.plus(Phoneme.n_Alveolar_nasal, Phoneme.ah_Open_back_unrounded_vowel), "nah", 6, 1, false, true);

	public static final CherokeeLetter NE = INSTANCE.createLetter('Ꮑ', 'ꮑ', "ne", INSTANCE.plus(Phoneme.n_Alveolar_nasal, Phoneme.e_Close_mid_front_unrounded_vowel), "nay", 6, 2, false, false);

	public static final CherokeeLetter NI = INSTANCE.createLetter('Ꮒ', 'ꮒ', "ni", INSTANCE.plus(Phoneme.n_Alveolar_nasal, Phoneme.i_Close_front_unrounded_vowel), "nee", 6, 3, false, false);

	public static final CherokeeLetter NO = INSTANCE.createLetter('Ꮓ', 'ꮓ', "no", INSTANCE.plus(Phoneme.n_Alveolar_nasal, Phoneme.o_Close_mid_back_rounded_vowel), "noh", 6, 4, false, false);

	public static final CherokeeLetter NU = INSTANCE.createLetter('Ꮔ', 'ꮔ', "nu", INSTANCE.plus(Phoneme.n_Alveolar_nasal, Phoneme.u_Close_back_rounded_vowel), "noo", 6, 5, false, false);

	public static final CherokeeLetter NV = INSTANCE.createLetter('Ꮕ', 'ꮕ', "nv", INSTANCE.plus(Phoneme.n_Alveolar_nasal, VowelSymbols.vowelSymbolV()), "nuh", 6, 6, false, false);

	/**
	 * The whole QU row uses PhoneSymbols.getLabializedVelarStop() as its consonant, and its hints
	 * are spelled with kw.
	 */
	public static final CherokeeLetter QUA = INSTANCE.createLetter('Ꮖ', 'ꮖ', "qua", INSTANCE.plus(PhoneSymbols.getLabializedVelarStop(), Phoneme.ah_Open_back_unrounded_vowel), "kwah", 7, 1, false, false);

	public static final CherokeeLetter QUE = INSTANCE.createLetter('Ꮗ', 'ꮗ', "que", INSTANCE.plus(PhoneSymbols.getLabializedVelarStop(), Phoneme.e_Close_mid_front_unrounded_vowel), "kway", 7, 2, false, false);

	public static final CherokeeLetter QUI = INSTANCE.createLetter('Ꮘ', 'ꮘ', "qui", INSTANCE.plus(PhoneSymbols.getLabializedVelarStop(), Phoneme.i_Close_front_unrounded_vowel), "kwee", 7, 3, false, false);

	public static final CherokeeLetter QUO = INSTANCE.createLetter('Ꮙ', 'ꮙ', "quo", INSTANCE.plus(PhoneSymbols.getLabializedVelarStop(), Phoneme.o_Close_mid_back_rounded_vowel), "kwoh", 7, 4, false, false);

	public static final CherokeeLetter QUU = INSTANCE.createLetter('Ꮚ', 'ꮚ', "quu", INSTANCE.plus(PhoneSymbols.getLabializedVelarStop(), Phoneme.u_Close_back_rounded_vowel), "kwoo",	7, 5, false, false);

	public static final CherokeeLetter QUV = INSTANCE.createLetter('Ꮛ', 'ꮛ', "quv", INSTANCE.plus(PhoneSymbols.getLabializedVelarStop(), VowelSymbols.vowelSymbolV()), "kwuh", 7, 6, false, false);

	public static final CherokeeLetter SA = INSTANCE.createLetter('Ꮜ', 'ꮜ', "sa", INSTANCE.plus(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.ah_Open_back_unrounded_vowel), "sah", 8, 1, false, false);

	/**
	 * The only letter with a consonant and no vowel: its sound is a single Phoneme rather than a
	 * combo. It takes row 8, column 1, the same position as SA.
	 */
	public static final CherokeeLetter S = INSTANCE.createLetter('Ꮝ', 'ꮝ', "s", Phoneme.s_Voiceless_alveolar_fricative, "s", 8, 1, false, true);

	public static final CherokeeLetter SE = INSTANCE.createLetter('Ꮞ', 'ꮞ', "se", INSTANCE.plus(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.e_Close_mid_front_unrounded_vowel), "say", 8,	2, false, false);

	public static final CherokeeLetter SI = INSTANCE.createLetter('Ꮟ', 'ꮟ', "si", INSTANCE.plus(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.i_Close_front_unrounded_vowel), "see", 8,	3, false, false);

	public static final CherokeeLetter SO = INSTANCE.createLetter('Ꮠ', 'ꮠ', "so", INSTANCE.plus(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.o_Close_mid_back_rounded_vowel), "soh", 8, 4, false, false);

	public static final CherokeeLetter SU = INSTANCE.createLetter('Ꮡ', 'ꮡ', "su", INSTANCE.plus(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.u_Close_back_rounded_vowel), "soo", 8, 5, false, false);

	public static final CherokeeLetter SV = INSTANCE.createLetter('Ꮢ', 'ꮢ', "sv", INSTANCE.plus(Phoneme.s_Voiceless_alveolar_fricative, VowelSymbols.vowelSymbolV()), "suh", 8, 6, false, false);

	/**
	 * Row 9 pairs a d letter and a t letter in columns 1 to 3 (DA/TA, DE/TE, DI/TI), each pair
	 * sharing one position; from column 4 on, only the d form exists.
	 */
	public static final CherokeeLetter DA = INSTANCE.createLetter('Ꮣ', 'ꮣ', "da", INSTANCE.plus(PhoneSymbols.getVoicedAlveolarStop(), Phoneme.ah_Open_back_unrounded_vowel), "dah", 9, 1, false, false);

	public static final CherokeeLetter TA = INSTANCE.createLetter('Ꮤ', 'ꮤ', "ta", INSTANCE.plus(Phoneme.t_Voiceless_alveolar_stop, Phoneme.ah_Open_back_unrounded_vowel), "tah", 9, 1, false, false);

	public static final CherokeeLetter DE = INSTANCE.createLetter('Ꮥ', 'ꮥ', "de", INSTANCE.plus(PhoneSymbols.getVoicedAlveolarStop(), Phoneme.e_Close_mid_front_unrounded_vowel), "day", 9, 2, false, false);

	public static final CherokeeLetter TE = INSTANCE.createLetter('Ꮦ', 'ꮦ', "te", INSTANCE.plus(Phoneme.t_Voiceless_alveolar_stop, Phoneme.e_Close_mid_front_unrounded_vowel), "tay", 9, 2, false, false);

	public static final CherokeeLetter DI = INSTANCE.createLetter('Ꮧ', 'ꮧ', "di", INSTANCE.plus(PhoneSymbols.getVoicedAlveolarStop(), Phoneme.i_Close_front_unrounded_vowel), "dee", 9, 3, false, false);

	public static final CherokeeLetter TI = INSTANCE.createLetter('Ꮨ', 'ꮨ', "ti", INSTANCE.plus(Phoneme.t_Voiceless_alveolar_stop, Phoneme.i_Close_front_unrounded_vowel), "tee", 9, 3, false, false);

	public static final CherokeeLetter DO = INSTANCE.createLetter('Ꮩ', 'ꮩ', "do", INSTANCE.plus(PhoneSymbols.getVoicedAlveolarStop(), Phoneme.o_Close_mid_back_rounded_vowel), "doh", 9, 4, false, false);

	public static final CherokeeLetter DU = INSTANCE.createLetter('Ꮪ', 'ꮪ', "du", INSTANCE.plus(PhoneSymbols.getVoicedAlveolarStop(), Phoneme.u_Close_back_rounded_vowel), "doo", 9, 5, false, false);

	public static final CherokeeLetter DV = INSTANCE.createLetter('Ꮫ', 'ꮫ', "dv", INSTANCE.plus(PhoneSymbols.getVoicedAlveolarStop(), VowelSymbols.vowelSymbolV()), "duh", 9, 6, false, false);

	/**
	 * Like HNA, DLA passes a three-part PhonemeCombo built directly. It shares row 10, column 1
	 * with TLA, whose row takes its consonant as one feature from ConsonantSounds.tl().
	 */
	public static final CherokeeLetter DLA = INSTANCE.createLetter('Ꮬ', 'ꮬ', "dla", new PhonemeCombo(null, PhoneSymbols.getVoicedAlveolarStop(), Phoneme.l_Alveolar_lateral_approximant, Phoneme.ah_Open_back_unrounded_vowel), "dlah", 10, 1, false, false);

	public static final CherokeeLetter TLA = INSTANCE.createLetter('Ꮭ', 'ꮭ', "tla", INSTANCE.plus(ConsonantSounds.tl(), Phoneme.ah_Open_back_unrounded_vowel), "tlah", 10, 1, false, false);

	public static final CherokeeLetter TLE = INSTANCE.createLetter('Ꮮ', 'ꮮ', "tle", INSTANCE.plus(ConsonantSounds.tl(), Phoneme.e_Close_mid_front_unrounded_vowel), "tlay", 10, 2, false, false);

	public static final CherokeeLetter TLI = INSTANCE.createLetter('Ꮯ', 'ꮯ', "tli", INSTANCE.plus(ConsonantSounds.tl(), Phoneme.i_Close_front_unrounded_vowel), "tlee", 10, 3, false, false);

	public static final CherokeeLetter TLO = INSTANCE.createLetter('Ꮰ', 'ꮰ', "tlo", INSTANCE.plus(ConsonantSounds.tl(), Phoneme.o_Close_mid_back_rounded_vowel), "tloh", 10, 4, false, false);

	public static final CherokeeLetter TLU = INSTANCE.createLetter('Ꮱ', 'ꮱ', "tlu", INSTANCE.plus(ConsonantSounds.tl(), Phoneme.u_Close_back_rounded_vowel), "tloo", 10, 5, false, false);

	public static final CherokeeLetter TLV = INSTANCE.createLetter('Ꮲ', 'ꮲ', "tlv", INSTANCE.plus(ConsonantSounds.tl(), VowelSymbols.vowelSymbolV()), "tluh", 10, 6, false, false);

	/**
	 * The TS row takes its consonant from Affricates.ts(), while its hints are spelled with ch.
	 */
	public static final CherokeeLetter TSA = INSTANCE.createLetter('Ꮳ', 'ꮳ', "tsa", INSTANCE.plus(Affricates.ts(), Phoneme.ah_Open_back_unrounded_vowel), "chah", 11, 1, false, false);

	public static final CherokeeLetter TSE = INSTANCE.createLetter('Ꮴ', 'ꮴ', "tse", INSTANCE.plus(Affricates.ts(), Phoneme.e_Close_mid_front_unrounded_vowel), "chay", 11, 2, false, false);

	public static final CherokeeLetter TSI = INSTANCE.createLetter('Ꮵ', 'ꮵ', "tsi", INSTANCE.plus(Affricates.ts(), Phoneme.i_Close_front_unrounded_vowel), "chee", 11, 3, false, false);

	public static final CherokeeLetter TSO = INSTANCE.createLetter('Ꮶ', 'ꮶ', "tso", INSTANCE.plus(Affricates.ts(), Phoneme.o_Close_mid_back_rounded_vowel), "choh", 11, 4, false, false);

	public static final CherokeeLetter TSU = INSTANCE.createLetter('Ꮷ', 'ꮷ', "tsu", INSTANCE.plus(Affricates.ts(), Phoneme.u_Close_back_rounded_vowel), "choo", 11, 5, false, false);

	public static final CherokeeLetter TSV = INSTANCE.createLetter('Ꮸ', 'ꮸ', "tsv", INSTANCE.plus(Affricates.ts(), VowelSymbols.vowelSymbolV()), "chuh", 11, 6, false, false);

	public static final CherokeeLetter WA = INSTANCE.createLetter('Ꮹ', 'ꮹ', "wa", INSTANCE.plus(Phoneme.w_voicedLabioVelarApproximant, Phoneme.ah_Open_back_unrounded_vowel), "wah", 12, 1, false, false);

	public static final CherokeeLetter WE = INSTANCE.createLetter('Ꮺ', 'ꮺ', "we", INSTANCE.plus(Phoneme.w_voicedLabioVelarApproximant, Phoneme.e_Close_mid_front_unrounded_vowel), "way", 12, 2, false, false);

	public static final CherokeeLetter WI = INSTANCE.createLetter('Ꮻ', 'ꮻ', "wi", INSTANCE.plus(Phoneme.w_voicedLabioVelarApproximant, Phoneme.i_Close_front_unrounded_vowel), "wee", 12, 3, false, false);

	public static final CherokeeLetter WO = INSTANCE.createLetter('Ꮼ', 'ꮼ', "wo", INSTANCE.plus(Phoneme.w_voicedLabioVelarApproximant, Phoneme.o_Close_mid_back_rounded_vowel), "woh", 12, 4, false, false);

	public static final CherokeeLetter WU = INSTANCE.createLetter('Ꮽ', 'ꮽ', "wu", INSTANCE.plus(Phoneme.w_voicedLabioVelarApproximant, Phoneme.u_Close_back_rounded_vowel), "woo", 12, 5, false, false);

	public static final CherokeeLetter WV = INSTANCE.createLetter('Ꮾ', 'ꮾ', "wv", INSTANCE.plus(Phoneme.w_voicedLabioVelarApproximant, VowelSymbols.vowelSymbolV()), "wuh", 12, 6, false, false);

	public static final CherokeeLetter YA = INSTANCE.createLetter('Ꮿ', 'ꮿ', "ya", INSTANCE.plus(Phoneme.j_Palatal_approximant, Phoneme.ah_Open_back_unrounded_vowel), "yah", 13, 1, false, false);

	public static final CherokeeLetter YE = INSTANCE.createLetter('Ᏸ', 'ᏸ', "ye", INSTANCE.plus(Phoneme.j_Palatal_approximant, Phoneme.e_Close_mid_front_unrounded_vowel), "yay", 13, 2, false, false);

	public static final CherokeeLetter YI = INSTANCE.createLetter('Ᏹ', 'ᏹ', "yi", INSTANCE.plus(Phoneme.j_Palatal_approximant, Phoneme.i_Close_front_unrounded_vowel), "yee", 13, 3, false, false);

	public static final CherokeeLetter YO = INSTANCE.createLetter('Ᏺ', 'ᏺ', "yo", INSTANCE.plus(Phoneme.j_Palatal_approximant, Phoneme.o_Close_mid_back_rounded_vowel), "yoh", 13, 4, false, false);

	public static final CherokeeLetter YU = INSTANCE.createLetter('Ᏻ', 'ᏻ', "yu", INSTANCE.plus(Phoneme.j_Palatal_approximant, Phoneme.u_Close_back_rounded_vowel), "yoo", 13, 5, false, false);

	public static final CherokeeLetter YV = INSTANCE.createLetter('Ᏼ', 'ᏼ', "yv", INSTANCE.plus(Phoneme.j_Palatal_approximant, VowelSymbols.vowelSymbolV()), "yuh", 13, 6, false, false);

	/**
	 * The only letter in row 14. It is absent from ALL_LETTERS, so only ALL_LETTERS_WITH_EXTRAS,
	 * the grid and getMV reach it.
	 */
	public static final CherokeeLetter MV = INSTANCE.createLetter('Ᏽ', 'ᏽ', "mv", INSTANCE.plus(Phoneme.m_Bilabial_nasal, VowelSymbols.vowelSymbolV()), "muh", 14, 1, false, false);

	/**
	 * Has 18 entries, and entry i opens row i of SYLLABLE_GRID; for example, entry 0 is TSA and
	 * grid row 0 starts with TSA. getArray and rowBases both return this same array. Entries 2 to
	 * 6 (KA, HNA, NAH, S, DLA) open grid rows that hold only nulls.
	 */
	public static final CherokeeLetter[] INITIAL_SYLLABLES = new CherokeeLetter[]
	{
		TSA,
		TA,
		KA,
		HNA,
		NAH,
		S,
		DLA,
		WA,
		YA,
		GA,
		HA,
		LA,
		MA,
		NA,
		QUA,
		SA,
		DA,
		TLA
	};

	/**
	 * Column j holds the syllable whose vowel is the j-th of a, e, i, o, u, v. A grid position
	 * does not come from a letter's own row and col values: TSA has row 11 but sits in grid row 0.
	 * Rows 2 to 6 are all null, and the TA row fills only columns 0 to 2, so readers must skip
	 * null cells; hasDefault tests whether a row has any non-null cell.
	 */
	public static final CherokeeLetter[][] SYLLABLE_GRID = new CherokeeLetter[][]
	{
		{TSA, TSE, TSI, TSO, TSU, TSV},
		{TA, TE, TI, null, null, null},
		{null, null, null, null, null, null},
		{null, null, null, null, null, null},
		{null, null, null, null, null, null},
		{null, null, null, null, null, null},
		{null, null, null, null, null, null},
		{WA, WE, WI, WO, WU, WV},
		{YA, YE, YI, YO, YU, YV},
		{GA, GE, GI, GO, GU, GV},
		{HA, HE, HI, HO, HU, HV},
		{LA, LE, LI, LO, LU, LV},
		{MA, ME, MI, MO, MU, MV},
		{NA, NE, NI, NO, NU, NV},
		{QUA, QUE, QUI, QUO, QUU, QUV},
		{SA, SE, SI, SO, SU, SV},
		{DA, DE, DI, DO, DU, DV},
		{TLA, TLE, TLI, TLO, TLU, TLV}
	};

	/**
	 * Grouped by each letter's row value, vowels first, with variants placed next to their
	 * partners: KA after GA, HNA and NAH after NA, S after SA, and the t forms interleaved with
	 * the d forms.
	 */
	public static final CherokeeLetter[] ALL_LETTERS = new CherokeeLetter[]
	{
		VOWEL_A,
		VOWEL_E,
		VOWEL_I,
		VOWEL_O,
		VOWEL_U,
		VOWEL_V,
		GA,
		KA,
		GE,
		GI,
		GO,
		GU,
		GV,
		HA,
		HE,
		HI,
		HO,
		HU,
		HV,
		LA,
		LE,
		LI,
		LO,
		LU,
		LV,
		MA,
		ME,
		MI,
		MO,
		MU,
		NA,
		HNA,
		NAH,
		NE,
		NI,
		NO,
		NU,
		NV,
		QUA,
		QUE,
		QUI,
		QUO,
		QUU,
		QUV,
		SA,
		S,
		SE,
		SI,
		SO,
		SU,
		SV,
		DA,
		TA,
		DE,
		TE,
		DI,
		TI,
		DO,
		DU,
		DV,
		DLA,
		TLA,
		TLE,
		TLI,
		TLO,
		TLU,
		TLV,
		TSA,
		TSE,
		TSI,
		TSO,
		TSU,
		TSV,
		WA,
		WE,
		WI,
		WO,
		WU,
		WV,
		YA,
		YE,
		YI,
		YO,
		YU,
		YV
	};

	/**
	 * ALL_LETTERS has 85 entries and leaves out MV; appending MV gives 86. This is the array
	 * getAllLetters hands out, not ALL_LETTERS.
	 */
	public static final CherokeeLetter[] ALL_LETTERS_WITH_EXTRAS = ArraysKt.plus(ALL_LETTERS, MV);


	/**
	 * Another name for the ALL_LETTERS array itself, with no copy made, so a write through either
	 * name shows through both; getSingleLetters returns it.
	 */
	public static final CherokeeLetter[] ALL_LETTERS_EXCEPT_MV = ALL_LETTERS;

	@Override
	public CherokeeLetter[] getAllLetters()
	{
		// Returns the array that ends with MV, not ALL_LETTERS, so callers of getAllLetters see
		// one more letter than callers of getSingleLetters.
		return ALL_LETTERS_WITH_EXTRAS;
	}

	@Override
	public CherokeeLetter[] getArray()
	{
		// Returns the row openers in grid-row order, including openers whose grid rows are empty.
		return INITIAL_SYLLABLES;
	}

	@Override
	public CherokeeLetter[][] get2DArray()
	{
		// Returns the shared grid, with its null cells, exactly as declared.
		return SYLLABLE_GRID;
	}

	/**
	 * Alphabetical representation of the vowel A in Cherokee.
	 * @return The letter
	 */
	public final CherokeeLetter getVowelA()
	{
		return VOWEL_A;
	}

	/**
	 * Alphabetical representation of the vowel E in Cherokee.
	 * @return The letter
	 */
	public final CherokeeLetter getVowelE()
	{
		return VOWEL_E;
	}

	/**
	 * Alphabetical representation of the vowel I in Cherokee.
	 * @return The letter
	 */
	public final CherokeeLetter getVowelI()
	{
		return VOWEL_I;
	}

	/**
	 * Alphabetical representation of the vowel O in Cherokee.
	 * @return The letter
	 */
	public final CherokeeLetter getVowelO()
	{
		return VOWEL_O;
	}

	/**
	 * Alphabetical representation of the vowel U in Cherokee.
	 * @return The letter
	 */
	public final CherokeeLetter getVowelU()
	{
		return VOWEL_U;
	}

	/**
	 * Alphabetical representation of the vowel V ('uh') in Cherokee.
	 * @return The letter
	 */
	public final CherokeeLetter getVowelV()
	{
		return VOWEL_V;
	}

	/**
	 * Returns all 6 vowels in an ordered array, with V at the end.
	 */
	public final CherokeeLetter[] getVowels()
	{
		// Returns the static VOWELS array itself, so writing into the result changes it for every
		// later caller.
		return VOWELS;
	}

	/**
	 * Returns the 85 letters without MV.
	 */
	public final CherokeeLetter[] getSingleLetters()
	{
		// Same array as ALL_LETTERS, which has no MV entry.
		return ALL_LETTERS_EXCEPT_MV;
	}

	/**
	 * This getter and the ones after it return the static constants unchanged, so code holding
	 * INSTANCE can reach them as instance methods.
	 */
	public final CherokeeLetter getSv()
	{
		return SV;
	}

	public final CherokeeLetter getTlv()
	{
		return TLV;
	}

	public final CherokeeLetter getTsv()
	{
		return TSV;
	}

	public final CherokeeLetter getWv()
	{
		return WV;
	}

	public final CherokeeLetter getYv()
	{
		return YV;
	}

	public final CherokeeLetter getKa()
	{
		return KA;
	}

	public final CherokeeLetter getGV()
	{
		return GV;
	}

	public final CherokeeLetter getHv()
	{
		return HV;
	}

	public final CherokeeLetter getLv()
	{
		return LV;
	}

	public final CherokeeLetter getMa()
	{
		return MA;
	}

	public final CherokeeLetter getNv()
	{
		return NV;
	}

	public final CherokeeLetter getS()
	{
		return S;
	}

	public final CherokeeLetter getMV()
	{
		return MV;
	}

	public final Dictionary<CherokeeLetter> getEntries()
	{
		// ENTRIES is INSTANCE itself, but it is assigned near the end of static initialization, so
		// a call made while the letter fields are still being built returns null.
		return ENTRIES;
	}

	// Joins two phonemes into one combined phoneme, like Kotlin's '+' operator.
	public final PhonemeCombo plus(Feature $this$plus, Feature other)
	{
		// Both features are null-checked before the combo is built. The first PhonemeCombo
		// argument is null here, as in every direct PhonemeCombo construction in this class.
		Intrinsics.checkNotNullParameter($this$plus, "$this$plus");
		Intrinsics.checkNotNullParameter(other, "other");
		return new PhonemeCombo(null, $this$plus, other);
	}

	/**
	 * Null-checks only the three reference parameters; chars, ints and booleans cannot be null,
	 * and row and column get no range check. The pronunciation modifier slot of CherokeeLetter is
	 * filled with null.
	 */
	public final CherokeeLetter createLetter(char major, char minor, String standardTransliteration, Feature ipa, String pronunciation, int row, int col, boolean isVowel, boolean borrowed)
	{
		Intrinsics.checkNotNullParameter(standardTransliteration, "standardTransliteration");
		Intrinsics.checkNotNullParameter(ipa, "ipa");
		Intrinsics.checkNotNullParameter(pronunciation, "pronunciation");
		return new CherokeeLetter(major, minor, standardTransliteration, ipa, null, pronunciation, row, col, isVowel, borrowed);
	}

	/**
	 * Same as createLetter except that scheduler fills the modifier slot; scheduler is not
	 * null-checked, so a null passes straight through.
	 */
	public final CherokeeLetter createLetterWithModifier(char major, char minor, String standardTransliteration, Feature ipa, LetterPronunciation scheduler, String pronunciation, int row, int col, boolean isVowel, boolean borrowed)
	{
		Intrinsics.checkNotNullParameter(standardTransliteration, "standardTransliteration");
		Intrinsics.checkNotNullParameter(ipa, "ipa");
		Intrinsics.checkNotNullParameter(pronunciation, "pronunciation");
		return new CherokeeLetter(major, minor, standardTransliteration, ipa, scheduler, pronunciation, row, col, isVowel, borrowed);
	}

	@Override
	public int resolveIndex(IndexBlock block, int idx, int lastIndex)
	{
		Intrinsics.checkNotNullParameter(block, "block");
		// Ignores idx and returns lastIndex unchanged once block passes its null check; for
		// example, resolveIndex(b, 3, 9) gives 9.
		return lastIndex;
	}

	/**
	 * Assigned after every letter and array above, so until class initialization passes this line,
	 * ENTRIES and getEntries yield null.
	 */
	public static final Dictionary<CherokeeLetter> ENTRIES = INSTANCE;

	/** The first syllable of each row of SYLLABLE_GRID (the keyboard's consonant keys). */
	public static final CherokeeLetter[] rowBases = INITIAL_SYLLABLES;

	/** Row {@code index} of SYLLABLE_GRID has syllables: its consonant key opens their page. */
	public static boolean hasDefault(int index)
	{
		// Scans the grid row at index; an index outside 0 to 17 throws
		// ArrayIndexOutOfBoundsException. For example, hasDefault(1) is true because of TA, and
		// hasDefault(2) is false because that row is all null.
		for (CherokeeLetter letter : SYLLABLE_GRID[index])
		{
			if (letter != null)
			{
				// Stops at the first non-null cell, so a partly filled row counts as having a
				// default.
				return true;
			}
		}
		// Reached only when every cell in the row is null.
		return false;
	}
}
