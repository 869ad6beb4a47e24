/*
 * Builds a fixed catalogue of Cyrillic letters as public static constants and exposes them through
 * getters and one combined array. Each letter object is made once, during class initialization,
 * from a lowercase and an uppercase code point, a Latin transliteration, English and native names
 * from TextFactory, sound values from several phoneme catalogs, and example words from
 * ExampleFactory. Three letter classes are used: CyrillicLetter takes an extra leading number,
 * while BasicCyrillicLetter and ExtendedCyrillicLetter do not. Java runs the field initializers
 * and static blocks strictly top to bottom. So any letter that names related letters must come
 * after them, and allLetters must stay after every letter it collects.
 */
package unnamed;

/**
 * Holds only static state, so every letter exists exactly once per class loader from the moment
 * the class is first initialized, and every reader shares the same objects.
 */
public final class CyrillicAlphabet {

    /**
     * Shows the CyrillicLetter argument layout. The arguments are, in order: a leading number, the
     * lowercase char (U+0430) and the uppercase char (U+0410), the transliteration, an English
     * name, a native name given in two spellings, the primary sound, a second sound slot, a third
     * sound slot, an extra name slot, the example words, a related-letters slot, a number and a
     * final argument. Across the 27 CyrillicLetter fields the leading numbers are all distinct,
     * running from 1 to 900.
     */
    public static final CyrillicLetter letterA = new CyrillicLetter(
            1,
            '\u0430',
            '\u0410',
            "a",
            TextFactory.name("A", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("а", "Азъ", 0, false, 12, null),
            Phoneme.a_Open_front_unrounded_vowel,
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("два", -12115508, null, null, 12, null)
            },
            null,
            2944,
            null
    );

    /**
     * BasicCyrillicLetter takes the CyrillicLetter arguments without the leading number, so here
     * the char pair starts the list. The second sound slot is filled from SymbolCatalogB, the same
     * pattern most consonants below use.
     */
    public static final BasicCyrillicLetter letterBe = new BasicCyrillicLetter(
            '\u0431',
            '\u0411',
            "b",
            TextFactory.name("Be", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("бэ", "буки", 0, false, 12, null),
            PhoneSymbols.getVoicedBilabialStop(),
            SymbolCatalogB.softBe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("оба", -12115507, null, null, 12, null)
            },
            null,
            1408,
            null
    );

    /**
     * The second sound slot comes from SymbolCatalogB.softVe(). Letters that leave this slot null,
     * such as letterZhe or letterTse, carry only their primary sound.
     */
    public static final CyrillicLetter letterVe = new CyrillicLetter(
            2,
            '\u0432',
            '\u0412',
            "v",
            TextFactory.name("Ve", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("вэ", "вѣди", 0, false, 12, null),
            PhoneSymbols.getVoicedLabiodentalFricative(),
            SymbolCatalogB.softVe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("вот", -12115509, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * The example ID is the one outlier in the -121155xx run that the other core letters use. It
     * is passed through to ExampleFactory unchanged.
     */
    public static final CyrillicLetter letterGe = new CyrillicLetter(
            3,
            '\u0433',
            '\u0413',
            "g",
            TextFactory.name("Ge", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("гэ", "глаголь", 0, false, 12, null),
            PhoneSymbols.getVoicedVelarStop(),
            SymbolCatalogB.softGe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("год", -907113412, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterDe = new CyrillicLetter(
            4,
            '\u0434',
            '\u0414',
            "d",
            TextFactory.name("De", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("дэ", "добро", 0, false, 12, null),
            PhoneSymbols.getVoicedAlveolarStop(),
            SymbolCatalogB.softDe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("да", -12115510, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * This letter is one of only three that fill the third sound slot: letterYe, letterI and
     * letterUkrainianI. It must stay above letterUkrainianI and letterYat, which list it as a
     * related letter. If it moved below them, they would capture null, because a static field read
     * before its initializer runs still holds its default value.
     */
    public static final CyrillicLetter letterYe = new CyrillicLetter(
            5,
            '\u0435',
            '\u0415',
            "e",
            TextFactory.name("Ye", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("е", "есть", 0, false, 12, null),
            VowelCatalog.ye(),
            SymbolCatalogB.softYe(),
            Phoneme.e_Close_mid_front_unrounded_vowel,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("не", -12115511, null, null, 12, null)
            },
            null,
            2560,
            null
    );

    /**
     * ExtendedCyrillicLetter takes the same positional arguments as BasicCyrillicLetter. Here the
     * native name is a single-spelling TextFactory.name call rather than nameWithTraditional,
     * which is the form most extended letters use.
     */
    public static final ExtendedCyrillicLetter letterYo = new ExtendedCyrillicLetter(
            '\u0451',
            '\u0401',
            "ë",
            TextFactory.name("Yo", 0, false, null, 0, 30, null),
            TextFactory.name("Ё", 0, false, null, 0, 30, null),
            VowelCatalog.yo(),
            SymbolCatalogB.softYo(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("ёж", -12115512, null, null, 12, null)
            },
            null,
            1024,
            null
    );

    /**
     * The second and third sound slots are both null, so this letter has only one sound value.
     */
    public static final BasicCyrillicLetter letterZhe = new BasicCyrillicLetter(
            '\u0436',
            '\u0416',
            "ž",
            TextFactory.name("Zhe", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("жэ", "живѣте", 0, false, 12, null),
            PhoneSymbols.getVoicedRetroflexFricative(),
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("жук", -12115513, null, null, 12, null)
            },
            null,
            1472,
            null
    );

    /**
     * This letter must stay above letterDze, whose related-letters array reads this field at
     * initialization time.
     */
    public static final CyrillicLetter letterZe = new CyrillicLetter(
            7,
            '\u0437',
            '\u0417',
            "z",
            TextFactory.name("Ze", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("зэ", "земля", 0, false, 12, null),
            Phoneme.z_Voiced_alveolar_sibilant,
            SymbolCatalogB.softZe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("зной", -12115514, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * The primary sound is a close front vowel, and the third slot holds the close central vowel
     * also used as letterYery's primary sound. This field must precede letterUkrainianI and
     * letterIzhitsa, which both list it as a related letter.
     */
    public static final CyrillicLetter letterI = new CyrillicLetter(
            8,
            '\u0438',
            '\u0418',
            "i",
            TextFactory.name("I", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("и", "иже", 0, false, 12, null),
            Phoneme.i_Close_front_unrounded_vowel,
            SymbolCatalogB.softI(),
            PhoneSymbols.getCloseCentralUnroundedVowel(),
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("или", -12115515, null, null, 12, null)
            },
            null,
            2560,
            null
    );

    /**
     * This is a blank final field. The static block that follows assigns it exactly once. Each
     * static block runs when its turn comes in source order, so the field is still null for any
     * initializer placed above that block.
     */
    public static final BasicCyrillicLetter letterShortI;

    static {
        LetterText.Name latinName = TextFactory.name("J", 0, false, null, 0, 30, null);
        // Unlike the other nameWithTraditional calls, which pass 0 and 12, this native name passes
        // an example-style ID and 8.
        LetterText.Name nativeName = TextFactory.nameWithTraditional("и краткое", "и съ краткой", -12115516, false, 8,
                null);
        // checkId(-1) runs after both locals are built but before the constructor's argument list
        // is evaluated. The inline TextFactory.name call with -1 in that list therefore runs after
        // the check. Moving that name call into a local above this line would change which side of
        // the check it runs on.
        TextFactory.checkId(-1);
        // The extra name slot, ninth among the arguments, carries a third name here. Most
        // field-initialized letters pass null in that slot.
        letterShortI = new BasicCyrillicLetter(
                '\u0439',
                '\u0419',
                "j",
                latinName,
                nativeName,
                Phoneme.j_Palatal_approximant,
                null,
                null,
                TextFactory.name("И кратко", -1, false, null, 0, 28, null),
                new LetterText.ExampleWord[]{
                        ExampleFactory.example("мой", -12115517, null, null, 12, null)
                },
                null,
                1024,
                null
        );
    }

    /**
     * Leading numbers jump from single digits to tens at this letter. Declaration order follows
     * the alphabet, not these numbers.
     */
    public static final CyrillicLetter letterKa = new CyrillicLetter(
            20,
            '\u043a',
            '\u041a',
            "k",
            TextFactory.name("Ka", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("ка", "како", 0, false, 12, null),
            Phoneme.k_Voiceless_velar_stop,
            SymbolCatalogB.softKa(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("кто", -12115518, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * The primary sound comes from ConsonantSounds.hardEl() and the second sound from
     * SymbolCatalogB.softEl(). This shows the primary-then-second pairing that the consonants
     * below follow.
     */
    public static final CyrillicLetter letterEl = new CyrillicLetter(
            30,
            '\u043b',
            '\u041b',
            "l",
            TextFactory.name("El", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("эль", "люди", 0, false, 12, null),
            ConsonantSounds.hardEl(),
            SymbolCatalogB.softEl(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("ли", -12115519, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * The example ID is the same value passed for letterEl's example word.
     */
    public static final CyrillicLetter letterEm = new CyrillicLetter(
            40,
            '\u043c',
            '\u041c',
            "m",
            TextFactory.name("Em", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("эм", "мыслѣте", 0, false, 12, null),
            Phoneme.m_Bilabial_nasal,
            SymbolCatalogB.softEm(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("меч", -12115519, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterEn = new CyrillicLetter(
            50,
            '\u043d',
            '\u041d',
            "n",
            TextFactory.name("En", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("эн", "нашъ", 0, false, 12, null),
            Phoneme.n_Alveolar_nasal,
            SymbolCatalogB.softEn(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("но", -12115520, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * Like letterA and letterU, this vowel passes null for every sound slot after the primary. It
     * must stay above letterOmega, which lists it as a related letter.
     */
    public static final CyrillicLetter letterO = new CyrillicLetter(
            70,
            '\u043e',
            '\u041e',
            "o",
            TextFactory.name("O", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("о", "онъ", 0, false, 12, null),
            Phoneme.o_Close_mid_back_rounded_vowel,
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("он", -12115522, null, null, 12, null)
            },
            null,
            2944,
            null
    );

    public static final CyrillicLetter letterPe = new CyrillicLetter(
            80,
            '\u043f',
            '\u041f',
            "p",
            TextFactory.name("Pe", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("пэ", "покой", 0, false, 12, null),
            Phoneme.p_Voiceless_bilabial_stop,
            SymbolCatalogB.softPe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("под", -12115521, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterEr = new CyrillicLetter(
            100,
            '\u0440',
            '\u0420',
            "r",
            TextFactory.name("Er", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("эр", "рцы", 0, false, 12, null),
            Phoneme.r_Alveolar_trill,
            SymbolCatalogB.softEr(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("река", -12115523, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterEs = new CyrillicLetter(
            200,
            '\u0441',
            '\u0421',
            "s",
            TextFactory.name("Es", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("эс", "слово", 0, false, 12, null),
            Phoneme.s_Voiceless_alveolar_fricative,
            SymbolCatalogB.softEs(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("если", -12115524, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterTe = new CyrillicLetter(
            300,
            '\u0442',
            '\u0422',
            "t",
            TextFactory.name("Te", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("тэ", "твердо", 0, false, 12, null),
            Phoneme.t_Voiceless_alveolar_stop,
            SymbolCatalogB.softTe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("тот", -12115525, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterU = new CyrillicLetter(
            400,
            '\u0443',
            '\u0423',
            "u",
            TextFactory.name("U", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("у", "укъ", 0, false, 12, null),
            Phoneme.u_Close_back_rounded_vowel,
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("уже", -12115526, null, null, 12, null)
            },
            null,
            2944,
            null
    );

    /**
     * This letter must stay above letterFita, whose related-letters array reads it. letterFita
     * also reuses this letter's second sound through SymbolCatalogB.softEf().
     */
    public static final CyrillicLetter letterEf = new CyrillicLetter(
            500,
            '\u0444',
            '\u0424',
            "f",
            TextFactory.name("Ef", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("эф", "фертъ", 0, false, 12, null),
            Phoneme.f_Voiceless_labiodental_fricative,
            SymbolCatalogB.softEf(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("форма", -12115527, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    public static final CyrillicLetter letterKha = new CyrillicLetter(
            600,
            '\u0445',
            '\u0425',
            "h",
            TextFactory.name("Kha", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("ха", "хѣръ", 0, false, 12, null),
            Phoneme.x_voicelessVelarFricative,
            SymbolCatalogB.softKha(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("дух", -12115528, null, null, 12, null)
            },
            null,
            2816,
            null
    );

    /**
     * The primary sound comes from Affricates.tse(). No second sound is given.
     */
    public static final CyrillicLetter letterTse = new CyrillicLetter(
            900,
            '\u0446',
            '\u0426',
            "c",
            TextFactory.name("Tse", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("цэ", "цы", 0, false, 12, null),
            Affricates.tse(),
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("конец", -12115529, null, null, 12, null)
            },
            null,
            2944,
            null
    );

    /**
     * This letter carries 90 but is declared after letterTse with 900. The leading numbers are
     * therefore not ascending in declaration order.
     */
    public static final CyrillicLetter letterChe = new CyrillicLetter(
            90,
            '\u0447',
            '\u0427',
            "č",
            TextFactory.name("Che", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("че", "червь", 0, false, 12, null),
            PhoneSymbols.getVoicelessPostalveolarAffricate(),
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("час", -12115530, null, null, 12, null)
            },
            null,
            2944,
            null
    );

    /**
     * The native name passes the same string for both spellings.
     */
    public static final BasicCyrillicLetter letterSha = new BasicCyrillicLetter(
            '\u0448',
            '\u0428',
            "š",
            TextFactory.name("Sha", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("ша", "ша", 0, false, 12, null),
            PhoneSymbols.getVoicelessRetroflexFricative(),
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("ваш", -12115531, null, null, 12, null)
            },
            null,
            1472,
            null
    );

    /**
     * The second sound slot wraps the result of a second call to the getter that supplies the
     * primary sound. Both slots thus derive from the same PhoneSymbols entry.
     */
    public static final BasicCyrillicLetter letterShta = new BasicCyrillicLetter(
            '\u0449',
            '\u0429',
            "ŝ",
            TextFactory.name("Shta", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("ща", "ща", 0, false, 12, null),
            PhoneSymbols.getVoicelessAlveolopalatalFricative(),
            SymbolWrapper.wrap(PhoneSymbols.getVoicelessAlveolopalatalFricative()),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("щека", -12115532, null, null, 12, null)
            },
            null,
            1408,
            null
    );

    /**
     * This is a blank final field, assigned in the static block below. The order of calls there
     * matches the short-i block: the locals are built, then checkId(-1) runs, then the constructor
     * arguments are evaluated.
     */
    public static final BasicCyrillicLetter letterHardSign;

    static {
        LetterText.Name latinName = TextFactory.name("Hard sign", 0, false, null, 0, 30, null);
        LetterText.Name nativeName = TextFactory.nameWithTraditional("твёрдый знак", "еръ", 0, false, 12, null);
        TextFactory.checkId(-1);
        // The primary sound is Phoneme.Silent. The extra name slot holds a name with an alternate
        // spelling, passed with -1 and 16.
        letterHardSign = new BasicCyrillicLetter(
                '\u044a',
                '\u042a',
                "ĭ",
                latinName,
                nativeName,
                Phoneme.Silent,
                null,
                null,
                TextFactory.name("ер голям", -1, false, "er golyam", 0, 16, null),
                new LetterText.ExampleWord[]{
                        ExampleFactory.example("объект", -12115533, null, null, 12, null)
                },
                null,
                1024,
                null
        );
    }

    /**
     * This field initializer calls TextFactory.name with -1 and no preceding checkId(-1). Passing
     * -1 to name is therefore not tied to that check anywhere in this class.
     */
    public static final BasicCyrillicLetter letterYery = new BasicCyrillicLetter(
            '\u044b',
            '\u042b',
            "y",
            TextFactory.name("Yery", -1, false, "Yeru", 0, 16, null),
            TextFactory.nameWithTraditional("ы", "еры", 0, false, 12, null),
            PhoneSymbols.getCloseCentralUnroundedVowel(),
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("ты", -12115534, null, null, 12, null)
            },
            null,
            1472,
            null
    );

    public static final BasicCyrillicLetter letterSoftSign;

    static {
        LetterText.Name latinName = TextFactory.name("Soft sign", 0, false, null, 0, 30, null);
        LetterText.Name nativeName = TextFactory.nameWithTraditional("мягкий знак", "ерь", 0, false, 12, null);
        TextFactory.checkId(-1);
        // The transliteration is U+02B9, the modifier letter prime, not an ASCII apostrophe. The
        // primary sound comes from Palatalization.softSign() rather than a phoneme catalog.
        letterSoftSign = new BasicCyrillicLetter(
                '\u044c',
                '\u042c',
                "\u02b9",
                latinName,
                nativeName,
                Palatalization.softSign(),
                null,
                null,
                TextFactory.name("ер малък", -1, false, "er malâk", 0, 16, null),
                new LetterText.ExampleWord[]{
                        ExampleFactory.example("весь", -12115535, null, null, 12, null)
                },
                null,
                1024,
                null
        );
    }

    /**
     * Transliterations are not unique. "e" is used by letterYe, letterE and letterUkrainianYe, and
     * likewise "i", "z", "f", "o" and "j" each appear on two letters. A map keyed by
     * transliteration would therefore collide.
     */
    public static final BasicCyrillicLetter letterE = new BasicCyrillicLetter(
            '\u044d',
            '\u042d',
            "e",
            TextFactory.name("E", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("э", "э оборотное", 0, false, 12, null),
            Phoneme.e_Close_mid_front_unrounded_vowel,
            null,
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("это", -12115536, null, null, 12, null)
            },
            null,
            1472,
            null
    );

    /**
     * The primary sound is VowelCatalog.yu(), which letterBigYus reuses as its second sound and
     * letterIotifiedBigYus as its primary sound.
     */
    public static final BasicCyrillicLetter letterYu = new BasicCyrillicLetter(
            '\u044e',
            '\u042e',
            "û",
            TextFactory.name("Yu", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("ю", "ю", 0, false, 12, null),
            VowelCatalog.yu(),
            SymbolCatalogB.softYu(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("юг", -12115537, null, null, 12, null)
            },
            null,
            1408,
            null
    );

    /**
     * The primary sound is VowelCatalog.ya(), shared with both little-yus letters below.
     */
    public static final BasicCyrillicLetter letterYa = new BasicCyrillicLetter(
            '\u044f',
            '\u042f',
            "â",
            TextFactory.name("Ya", 0, false, null, 0, 30, null),
            TextFactory.nameWithTraditional("я", "я", 0, false, 12, null),
            VowelCatalog.ya(),
            SymbolCatalogB.softYa(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("ряд", -12115538, null, null, 12, null)
            },
            null,
            1408,
            null
    );

    /**
     * This call passes twelve arguments, so it goes to a shorter CyrillicLetter constructor with
     * no trailing number or final argument. The related letters letterI and letterYe must already
     * be initialized. The example word contains this letter itself (U+0456), with its plain
     * spelling given as the third argument: стихотворенія becomes стихотворения, with і replaced
     * by и.
     */
    public static final CyrillicLetter letterUkrainianI = new CyrillicLetter(
            10,
            '\u0456',
            '\u0406',
            "i",
            TextFactory.name("Dotted I", -1, false, "Decimal I", 0, 16, null),
            TextFactory.name("И десятеричное", 0, false, null, 0, 30, null),
            Phoneme.i_Close_front_unrounded_vowel,
            SymbolCatalogB.softDecimalI(),
            Phoneme.j_Palatal_approximant,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("стихотворен\u0456я",
                            -12115539,
                            "стихотворения",
                            null,
                            8,
                            null
                    )
            },
            new CyrillicLetter[] { letterI, letterYe }
    );

    /**
     * The related-letters array is typed LetterBase[] while it holds a CyrillicLetter, which
     * requires CyrillicLetter to be assignable to LetterBase. The example traces the substitution:
     * Алексѣй becomes Алексей, with ѣ replaced by е, matching the related letterYe.
     */
    public static final ExtendedCyrillicLetter letterYat = new ExtendedCyrillicLetter(
            '\u0463',
            '\u0462',
            "ě",
            TextFactory.name("Yat", -1, false, "Jat", 0, 16, null),
            TextFactory.name("Ять", 0, false, null, 0, 30, null),
            Phoneme.e_Close_mid_front_unrounded_vowel,
            SymbolCatalogB.softYe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("Алексѣй", -12115540, "Алексей", null, 8, null)
            },
            new LetterBase[] { letterYe },
            384,
            null
    );

    /**
     * The example word differs from its plain spelling in two places: ѳ becomes ф, matching the
     * related letterEf, and і becomes и. So орѳографія maps to орфография.
     */
    public static final CyrillicLetter letterFita = new CyrillicLetter(
            9,
            '\u0473',
            '\u0472',
            "f",
            TextFactory.name("Fita", 0, false, null, 0, 30, null),
            TextFactory.name("Ѳита", 0, false, null, 0, 30, null),
            Phoneme.f_Voiceless_labiodental_fricative,
            SymbolCatalogB.softEf(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("орѳограф\u0456я",
                            -12115541,
                            "орфография",
                            null,
                            8,
                            null)
            },
            new CyrillicLetter[] { letterEf },
            768,
            null
    );

    /**
     * The example maps мѵро to миро, replacing ѵ with и, which matches the related letterI. The
     * second sound is shared with letterUkrainianI through SymbolCatalogB.softDecimalI().
     */
    public static final ExtendedCyrillicLetter letterIzhitsa = new ExtendedCyrillicLetter(
            '\u0475',
            '\u0474',
            "í",
            TextFactory.name("Izhitsa", 0, false, null, 0, 30, null),
            TextFactory.name("Ижица", 0, false, null, 0, 30, null),
            Phoneme.i_Close_front_unrounded_vowel,
            SymbolCatalogB.softDecimalI(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("мѵро", -12115542, "миро", null, 8, null)
            },
            new LetterBase[] { letterI },
            384,
            null
    );

    /**
     * The primary sound and the second sound are the same ones letterZe uses, and letterZe is
     * listed as the related letter. For that reason letterZe must be declared first.
     */
    public static final CyrillicLetter letterDze = new CyrillicLetter(
            6,
            '\u0455',
            '\u0405',
            "z",
            TextFactory.name("Dze", 0, false, null, 0, 30, null),
            TextFactory.name("Зѣло", -1, false, "Зело", 0, 16, null),
            Phoneme.z_Voiced_alveolar_sibilant,
            SymbolCatalogB.softZe(),
            null,
            null,
            new LetterText.ExampleWord[]{
                    ExampleFactory.example("sѣлѡ", -914900008, "зело", null, 8, null)
            },
            new CyrillicLetter[] { letterZe },
            768,
            null
    );

    /**
     * This letter has no example words. The related slot holds an AlternateSpelling instead of
     * letters, so that constructor parameter accepts more than one array type. The transliteration
     * is two characters long.
     */
    public static final CyrillicLetter letterKsi = new CyrillicLetter(
            60,
            '\u046f',
            '\u046e',
            "ks",
            TextFactory.name("Ksi", 0, false, null, 0, 30, null),
            TextFactory.name("Кси", 0, false, null, 0, 30, null),
            VowelCatalog.ksi(),
            null,
            null,
            null,
            null,
            new AlternateSpelling[] { new AlternateSpelling("кс") },
            1920,
            null
    );

    /**
     * This follows the same pattern as letterKsi: no examples and a two-letter AlternateSpelling
     * in the related slot.
     */
    public static final CyrillicLetter letterPsi = new CyrillicLetter(
            700,
            '\u0471',
            '\u0470',
            "ps",
            TextFactory.name("Psi", 0, false, null, 0, 30, null),
            TextFactory.name("Пси", 0, false, null, 0, 30, null),
            VowelCatalog.psi(),
            null,
            null,
            null,
            null,
            new AlternateSpelling[] { new AlternateSpelling("пс") },
            1920,
            null
    );

    /**
     * This letter has no example words, and its related array points to letterO. That works only
     * because letterO is declared earlier in the class.
     */
    public static final CyrillicLetter letterOmega = new CyrillicLetter(
            800,
            '\u0461',
            '\u0460',
            "o",
            TextFactory.name("Omega", 0, false, null, 0, 30, null),
            TextFactory.name("Омега", 0, false, null, 0, 30, null),
            Phoneme.o_Close_mid_back_rounded_vowel,
            null,
            null,
            null,
            null,
            new CyrillicLetter[]{letterO},
            1920,
            null
    );

    /**
     * In this block the English name, built with -1 and an alternate string, is created before
     * checkId(-1). The native name, also built with -1, is created inline after the check. Here
     * the inline name fills the native-name slot rather than the extra name slot.
     */
    public static final ExtendedCyrillicLetter letterGhayn;

    static {
        LetterText.Name latinName = TextFactory.name("Ghayn", -1, false, "Ayn", 0, 16, null);
        TextFactory.checkId(-1);
        letterGhayn = new ExtendedCyrillicLetter(
                '\u0493',
                '\u0492',
                "ǧ",
                latinName,
                TextFactory.name("Г со штрихом", -1, false, null, 0, 28, null),
                PhoneSymbols.getVoicedUvularFricative(),
                PhoneSymbols.getVoicelessLabiovelarFricative(),
                null,
                null,
                null,
                null,
                1920,
                null
        );
    }

    /**
     * The transliteration is g followed by the combining grave accent U+0300, so the string has
     * length 2 even though it renders as one glyph.
     */
    public static final ExtendedCyrillicLetter letterGheUpturn = new ExtendedCyrillicLetter(
            '\u0491',
            '\u0490',
            "g\u0300",
            TextFactory.name("Ghe with upturn", 0, false, null, 0, 30, null),
            TextFactory.name("Г со подъемом", 0, false, null, 0, 30, null),
            PhoneSymbols.getVoicedVelarStop(),
            null,
            null,
            null,
            null,
            null,
            1536,
            null
    );

    /**
     * The primary sound comes from ConsonantSounds.dje(). No second sound is given.
     */
    public static final ExtendedCyrillicLetter letterDje = new ExtendedCyrillicLetter(
            '\u0452',
            '\u0402',
            "đ",
            TextFactory.name("Dje", 0, false, null, 0, 30, null),
            TextFactory.name("Джье", 0, false, null, 0, 30, null),
            ConsonantSounds.dje(),
            null,
            null,
            null,
            null,
            null,
            1536,
            null
    );

    /**
     * This is a two-character transliteration with no second sound and no examples.
     */
    public static final ExtendedCyrillicLetter letterYi = new ExtendedCyrillicLetter(
            '\u0457',
            '\u0407',
            "yi",
            TextFactory.name("Yi", 0, false, null, 0, 30, null),
            TextFactory.name("Иже десятеричное с тремой", 0, false, null, 0, 30, null),
            VowelCatalog.yi(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * The native name's alternate string contains a combining acute accent (U+0301) after о.
     * Comparing it with a string that has a precomposed form will not match unless both are
     * normalized.
     */
    public static final ExtendedCyrillicLetter letterJe = new ExtendedCyrillicLetter(
            '\u0458',
            '\u0408',
            "j",
            TextFactory.name("Je", 0, false, null, 0, 30, null),
            TextFactory.name("йе", -1, false, "джо\u0301та", 0, 16, null),
            Phoneme.j_Palatal_approximant,
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * The native name passes -1 and 16 with a null alternate string, unlike calls such as
     * letterYery's, which supply one.
     */
    public static final ExtendedCyrillicLetter letterLje = new ExtendedCyrillicLetter(
            '\u0459',
            '\u0409',
            "lj",
            TextFactory.name("Lje", 0, false, null, 0, 30, null),
            TextFactory.name("Ле", -1, false, null, 0, 16, null),
            PhoneSymbols.getPalatalLateralApproximant(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * This follows the same name pattern as letterLje, with the primary sound from
     * PhoneSymbols.getPalatalNasal().
     */
    public static final ExtendedCyrillicLetter letterNje = new ExtendedCyrillicLetter(
            '\u045a',
            '\u040a',
            "nj",
            TextFactory.name("Nje", 0, false, null, 0, 30, null),
            TextFactory.name("Не", -1, false, null, 0, 16, null),
            PhoneSymbols.getPalatalNasal(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * The primary sound is PhoneSymbols.getVoicelessAlveolopalatalAffricate(). All sound slots
     * after it are null.
     */
    public static final ExtendedCyrillicLetter letterTshe = new ExtendedCyrillicLetter(
            '\u045b',
            '\u040b',
            "ć",
            TextFactory.name("Tshe", 0, false, null, 0, 30, null),
            TextFactory.name("Чье", -1, false, null, 0, 16, null),
            PhoneSymbols.getVoicelessAlveolopalatalAffricate(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * The native name is null. Along with letterTeDescender, this letter makes that slot nullable,
     * so code reading the native name must handle null.
     */
    public static final ExtendedCyrillicLetter letterDzhe = new ExtendedCyrillicLetter(
            '\u045f',
            '\u040f',
            "dž",
            TextFactory.name("Dzhe", -1, false, "Gea", 0, 16, null),
            null,
            PhoneSymbols.getVoicedPostalveolarAffricate(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * The primary sound is the same VowelCatalog.ye() value used by letterYe. Only the second
     * sound, VowelCatalog.ukrainianYe(), sets the two apart.
     */
    public static final ExtendedCyrillicLetter letterUkrainianYe = new ExtendedCyrillicLetter(
            '\u0454',
            '\u0404',
            "e",
            TextFactory.name("Ukrainian Ye", 0, false, null, 0, 30, null),
            TextFactory.name("Є (кириллица)", 0, false, null, 0, 30, null),
            VowelCatalog.ye(),
            VowelCatalog.ukrainianYe(),
            null,
            null,
            null,
            null,
            1920,
            null);

    /**
     * The primary sound is a plain back vowel, while the second sound reuses VowelCatalog.yu().
     */
    public static final ExtendedCyrillicLetter letterBigYus = new ExtendedCyrillicLetter(
            '\u046b',
            '\u046a',
            "ǫ",
            TextFactory.name("Big yus", 0, false, null, 0, 30, null),
            TextFactory.name("Юсъ большой", 0, false, null, 0, 30, null),
            Phoneme.u_Close_back_rounded_vowel,
            VowelCatalog.yu(),
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * The primary sound is VowelCatalog.ya(), the same as letterYa. No second sound is given.
     */
    public static final ExtendedCyrillicLetter letterLittleYus = new ExtendedCyrillicLetter(
            '\u0467',
            '\u0466',
            "ę",
            TextFactory.name("Little yus", 0, false, null, 0, 30, null),
            TextFactory.name("Юсъ малый", 0, false, null, 0, 30, null),
            VowelCatalog.ya(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * Unlike letterBigYus, this letter takes VowelCatalog.yu() as its primary sound, and its
     * transliteration gains a leading j.
     */
    public static final ExtendedCyrillicLetter letterIotifiedBigYus = new ExtendedCyrillicLetter(
            '\u046d',
            '\u046c',
            "jǫ",
            TextFactory.name("Iotified big yus", 0, false, null, 0, 30, null),
            TextFactory.name("Юсъ большой \u0456отированный", 0, false, null, 0, 30, null),
            VowelCatalog.yu(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * This mirrors letterIotifiedBigYus, using VowelCatalog.ya() as the primary sound and "ję" as
     * the transliteration.
     */
    public static final ExtendedCyrillicLetter letterIotifiedLittleYus = new ExtendedCyrillicLetter(
            '\u0469',
            '\u0468',
            "ję",
            TextFactory.name("Iotified little yus", 0, false, null, 0, 30, null),
            TextFactory.name("Юсъ малый \u0456отированный", 0, false, null, 0, 30, null),
            VowelCatalog.ya(),
            null,
            null,
            null,
            null,
            null,
            1920,
            null
    );

    /**
     * This is a blank final field, assigned in the static block below. In that block the native
     * name, built with -1, is evaluated after checkId(-1) as part of the constructor arguments.
     */
    public static final ExtendedCyrillicLetter letterKaVerticalStroke;

    static {
        LetterText.Name latinName = TextFactory.name("Ka with vertical stroke", 0, false, null, 0, 30, null);
        TextFactory.checkId(-1);
        letterKaVerticalStroke = new ExtendedCyrillicLetter(
                '\u049d',
                '\u049c',
                "g",
                latinName,
                TextFactory.name("К с вертикальным штрихом", -1, false, null, 0, 28, null),
                PhoneSymbols.getVoicedPalatalStop(),
                null,
                null,
                null,
                null,
                null,
                1984,
                null
        );
    }

    /**
     * The transliteration is q followed by U+02BC, the modifier letter apostrophe.
     */
    public static final ExtendedCyrillicLetter letterKaStroke;

    static {
        LetterText.Name latinName = TextFactory.name("Ka with stroke", 0, false, null, 0, 30, null);
        TextFactory.checkId(-1);
        letterKaStroke = new ExtendedCyrillicLetter(
                '\u049f',
                '\u049e',
                "q\u02bc",
                latinName,
                TextFactory.name("К с штрихом", -1, false, null, 0, 28, null),
                PhoneSymbols.getEjectiveUvularStop(),
                null,
                null,
                null,
                null,
                null,
                1984,
                null
        );
    }

    /**
     * Unlike letterKaStroke, the transliteration here uses a plain ASCII apostrophe. A lookup by
     * transliteration has to match each letter's exact character.
     */
    public static final ExtendedCyrillicLetter letterPeDescender = new ExtendedCyrillicLetter(
            '\u0525',
            '\u0524',
            "p'",
            TextFactory.name("Pe with descender", 0, false, null, 0, 30, null),
            TextFactory.name("П со испуст", 0, false, null, 0, 30, null),
            PhoneSymbols.getEjectiveBilabialStop(),
            null,
            null,
            null,
            null,
            null,
            1984,
            null
    );

    /**
     * The native name is null, as it is for letterDzhe.
     */
    public static final ExtendedCyrillicLetter letterTeDescender = new ExtendedCyrillicLetter(
            '\u04ad',
            '\u04ac',
            "t'",
            TextFactory.name("Te with descender", 0, false, null, 0, 30, null),
            null,
            PhoneSymbols.getEjectiveAlveolarStop(),
            null,
            null,
            null,
            null,
            null,
            1984,
            null
    );

    /**
     * The uppercase form is U+04C0, which sits outside the usual pairing where the capital is the
     * lowercase code point minus one. Any case mapping should read both stored chars rather than
     * derive one from the other.
     */
    public static final ExtendedCyrillicLetter letterPalochka;

    static {
        LetterText.Name latinName = TextFactory.name("Palochka", 0, false, null, 0, 30, null);
        TextFactory.checkId(-1);
        letterPalochka = new ExtendedCyrillicLetter(
                '\u04cf',
                '\u04c0',
                "'",
                latinName,
                TextFactory.name("палочка", -1, false, null, 0, 28, null),
                Phoneme.ahgh_glottal_stop,
                null,
                null,
                null,
                null,
                null,
                1984,
                null
        );
    }

    /**
     * Lists all 60 letter fields exactly once, grouped by class: 11 BasicCyrillicLetter, then 22
     * ExtendedCyrillicLetter, then 27 CyrillicLetter. The array is built when this initializer
     * runs. A new letter must be added here and declared above this field, or the slot would hold
     * null.
     */
    public static final LetterBase[] allLetters = new LetterBase[]{
            letterBe, letterZhe, letterShortI, letterSha,
            letterShta, letterHardSign, letterYery, letterSoftSign, letterE,
            letterYu, letterYa, letterGhayn, letterGheUpturn,
            letterDje, letterYi, letterJe, letterLje, letterNje, letterTshe,
            letterDzhe, letterYo, letterUkrainianYe, letterYat, letterIzhitsa, letterBigYus,
            letterLittleYus, letterIotifiedBigYus, letterIotifiedLittleYus,
            letterKaVerticalStroke, letterKaStroke,
            letterPeDescender, letterTeDescender, letterPalochka,
            letterA,
            letterVe, letterGe, letterDe, letterYe,
            letterZe, letterI, letterKa, letterEl,
            letterEm, letterEn, letterO,
            letterPe, letterEr, letterEs, letterTe,
            letterU, letterEf,
            letterKha, letterTse, letterChe, letterUkrainianI, letterFita,
            letterDze, letterKsi, letterPsi,
            letterOmega
    };

    /**
     * Each getter returns the same instance as the public field, typed with the field's declared
     * class.
     */
    public static ExtendedCyrillicLetter getLetterJe() {
        return letterJe;
    }

    public static CyrillicLetter getLetterKa() {
        return letterKa;
    }

    public static ExtendedCyrillicLetter getLetterKaStroke() {
        return letterKaStroke;
    }

    public static ExtendedCyrillicLetter getLetterKaVerticalStroke() {
        return letterKaVerticalStroke;
    }

    public static CyrillicLetter getLetterKha() {
        return letterKha;
    }

    public static CyrillicLetter getLetterKsi() {
        return letterKsi;
    }

    public static ExtendedCyrillicLetter getLetterLittleYus() {
        return letterLittleYus;
    }

    public static ExtendedCyrillicLetter getLetterLje() {
        return letterLje;
    }

    public static ExtendedCyrillicLetter getLetterNje() {
        return letterNje;
    }

    public static CyrillicLetter getLetterO() {
        return letterO;
    }

    public static ExtendedCyrillicLetter getLetterPalochka() {
        return letterPalochka;
    }

    public static CyrillicLetter getLetterPe() {
        return letterPe;
    }

    public static ExtendedCyrillicLetter getLetterPeDescender() {
        return letterPeDescender;
    }

    public static BasicCyrillicLetter getLetterSha() {
        return letterSha;
    }

    public static BasicCyrillicLetter getLetterShta() {
        return letterShta;
    }

    public static BasicCyrillicLetter getLetterShortI() {
        return letterShortI;
    }

    public static BasicCyrillicLetter getLetterSoftSign() {
        return letterSoftSign;
    }

    public static CyrillicLetter getLetterTe() {
        return letterTe;
    }

    public static ExtendedCyrillicLetter getLetterTeDescender() {
        return letterTeDescender;
    }

    public static CyrillicLetter getLetterTse() {
        return letterTse;
    }

    public static ExtendedCyrillicLetter getLetterTshe() {
        return letterTshe;
    }

    public static CyrillicLetter getLetterU() {
        return letterU;
    }

    public static CyrillicLetter getLetterVe() {
        return letterVe;
    }

    public static BasicCyrillicLetter getLetterYa() {
        return letterYa;
    }

    public static ExtendedCyrillicLetter getLetterYat() {
        return letterYat;
    }

    public static CyrillicLetter getLetterYe() {
        return letterYe;
    }

    public static CyrillicLetter getLetterA() {
        return letterA;
    }

    public static ExtendedCyrillicLetter getLetterUkrainianYe() {
        return letterUkrainianYe;
    }

    /**
     * Returns the allLetters array itself, not a copy. Writing to an element changes what every
     * other reader of this array sees.
     */
    public static LetterBase[] getAllLetters() {
        return allLetters;
    }

    public static BasicCyrillicLetter getLetterYery() {
        return letterYery;
    }

    public static BasicCyrillicLetter getLetterBe() {
        return letterBe;
    }

    public static ExtendedCyrillicLetter getLetterYi() {
        return letterYi;
    }

    public static ExtendedCyrillicLetter getLetterBigYus() {
        return letterBigYus;
    }

    public static ExtendedCyrillicLetter getLetterYo() {
        return letterYo;
    }

    public static CyrillicLetter getLetterChe() {
        return letterChe;
    }

    public static BasicCyrillicLetter getLetterYu() {
        return letterYu;
    }

    public static CyrillicLetter getLetterDe() {
        return letterDe;
    }

    public static CyrillicLetter getLetterZe() {
        return letterZe;
    }

    public static ExtendedCyrillicLetter getLetterDje() {
        return letterDje;
    }

    public static BasicCyrillicLetter getLetterZhe() {
        return letterZhe;
    }

    /**
     * The declared return type is CyrillicLetter, even though this letter was built with the
     * shorter twelve-argument constructor.
     */
    public static CyrillicLetter getLetterUkrainianI() {
        return letterUkrainianI;
    }

    public static CyrillicLetter getLetterDze() {
        return letterDze;
    }

    public static ExtendedCyrillicLetter getLetterDzhe() {
        return letterDzhe;
    }

    public static BasicCyrillicLetter getLetterE() {
        return letterE;
    }

    public static CyrillicLetter getLetterEf() {
        return letterEf;
    }

    public static CyrillicLetter getLetterEl() {
        return letterEl;
    }

    public static CyrillicLetter getLetterEm() {
        return letterEm;
    }

    public static CyrillicLetter getLetterEn() {
        return letterEn;
    }

    public static CyrillicLetter getLetterEr() {
        return letterEr;
    }

    public static CyrillicLetter getLetterEs() {
        return letterEs;
    }

    public static CyrillicLetter getLetterFita() {
        return letterFita;
    }

    public static CyrillicLetter getLetterGe() {
        return letterGe;
    }

    public static ExtendedCyrillicLetter getLetterGhayn() {
        return letterGhayn;
    }

    public static ExtendedCyrillicLetter getLetterGheUpturn() {
        return letterGheUpturn;
    }

    public static BasicCyrillicLetter getLetterHardSign() {
        return letterHardSign;
    }

    public static CyrillicLetter getLetterI() {
        return letterI;
    }

    public static ExtendedCyrillicLetter getLetterIotifiedBigYus() {
        return letterIotifiedBigYus;
    }

    public static ExtendedCyrillicLetter getLetterIotifiedLittleYus() {
        return letterIotifiedLittleYus;
    }

    /**
     * As with every getter here, there is no lazy creation. The value is fixed once class
     * initialization has finished.
     */
    public static ExtendedCyrillicLetter getLetterIzhitsa() {
        return letterIzhitsa;
    }
}
