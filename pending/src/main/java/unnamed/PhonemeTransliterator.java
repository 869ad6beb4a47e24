package unnamed;

import java.util.List;

/**
 * Maps phoneme input onto syllabic letters through one shared instance.
 */
public final class PhonemeTransliterator extends BaseTransliterator<SyllabicLetter> {
    public static final PhonemeTransliterator instance = new PhonemeTransliterator();
    public static final boolean enabled;
    public static final SymbolTable<SyllabicLetter> phonemeTable;
    public static final SymbolTable<SyllabicLetter> defaultTable;

    public PhonemeTransliterator() {
        super(SyllabicAlphabet.INSTANCE, null, null, null, null, null, AlphabetHeaders.defaults(), 62, null);
    }

    static {
        // Builds one symbol table from each letter's label in getEntries order. phonemeTable and
        // defaultTable are the same object.
        SymbolTable<SyllabicLetter> table;
        enabled = true;
        SyllabicLetter[] $receiver = SyllabicAlphabet.INSTANCE.getEntries();
        MatchOptions options = MatchDefaults.defaultOptions();
        int index = 0;
        int length = $receiver.length;
        // symbols[i] must stay aligned with the entry at the same index.
        String[] symbols = new String[length];
        while (index < length) {
            symbols[index] = $receiver[index].getLabel();
            index++;
        }
        table = SymbolTables.create($receiver, symbols, options);
        phonemeTable = table;
        defaultTable = table;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public SymbolTable<SyllabicLetter> getSymbolTable() {
        return defaultTable;
    }

    @Override
    public int transliterateSequence(TransliterationSource<?, ?> transliterationInput, EmissionBuffer output, List<? extends TransliterationSource<?, ?>> rest, int startIndex, TransliterationOptionsSource opts) {
        Checks.checkParameterNotNull(transliterationInput, "phoneticTransliteration");
        Checks.checkParameterNotNull(output, "l");
        Checks.checkParameterNotNull(rest, "phonemes");
        Checks.checkParameterNotNull(opts, "opts");
        RankedItem<PhonemeSymbol> mostFrequentMatchingPhoneme = SyllabicAlphabet.INSTANCE.getPhonemeMatcher().findMatch(rest, startIndex);
        PhonemeSymbol symbol = mostFrequentMatchingPhoneme.getItem();
        int consumed = mostFrequentMatchingPhoneme.getCount();
        if (symbol != null) {
            TransliterationSource<?, ?> between;
            // A multi-item match is wrapped in one CompositeSource, so the symbol covers the whole
            // span. Example: startIndex 3, consumed 2 takes items 3 and 4 and returns 5.
            if (consumed > 1) {

                TransliterationSource<?, ?>[] array = new TransliterationSource<?, ?>[consumed];
                for (int i = 0; i < consumed; i++) {
                    array[i] = rest.get(startIndex + i);
                }
                between = new CompositeSource(array);
            } else {
                between = rest.get(startIndex);
            }
            output.emit(wrapInPhoneme(between, symbol));
            if (consumed <= 0) {
                return -1;
            }
            return startIndex + consumed;
        } else {

            return -1;
        }
    }

    @Override
    public int transliterateSingle(TransliterationSource<?, ?> sourceEvent, EmissionBuffer output, TransliterationResult toInspect, TransliterationOptionsSource opts) {
        Checks.checkParameterNotNull(sourceEvent, "sourceEvent");
        Checks.checkParameterNotNull(output, "cb");
        Checks.checkParameterNotNull(toInspect, "toInspect");
        Checks.checkParameterNotNull(opts, "opts");
        int nbrEmmitted = 0;
        if (toInspect instanceof Phoneme) {
            int old = output.getItems().size();
            PhonemeTransliterator phonemeTransliterator = PhonemeTransliterator.instance;
            opts.getMatchOptions();
            Phoneme phoneme = (Phoneme) toInspect;
            PhonemeSymbol symbol;
            // Several phonemes share one letter; for example u, uh, epsilon and e all become E.
            // UNKNOWN, Silent and the glottal stop emit a plain event with no symbol.
            switch (phoneme) {
                case UNKNOWN:
                case Silent:
                case ahgh_glottal_stop:
                    phonemeTransliterator.emitEvent(output, sourceEvent);
                    break;
                case Pause:
                    // A pause produces a pause event rather than a letter.
                    output.append(PauseEvents.create(opts, sourceEvent, (short) 0, 4, null));
                    break;
                case r_Alveolar_trill:
                case urr_Alveolar_approximant:
                    symbol = SyllabicAlphabet.INSTANCE.getR();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case k_Voiceless_velar_stop:
                    symbol = SyllabicAlphabet.INSTANCE.getK();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case f_Voiceless_labiodental_fricative:
                    symbol = SyllabicAlphabet.INSTANCE.getF();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case u_Close_back_rounded_vowel:
                case uh_Near_close_near_back_rounded_vowel:
                case epsilon_Open_mid_front_unrounded_vowel:
                case e_Close_mid_front_unrounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getE();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case y_Close_front_rounded_vowel:
                case i_Close_front_unrounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getI();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case sh_Voiceless_palato_alveolar_sibilant:
                case z_Voiced_alveolar_sibilant:
                    symbol = SyllabicAlphabet.INSTANCE.getSh();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case th_Voiceless_dental_fricative:
                    symbol = SyllabicAlphabet.INSTANCE.getTh();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case oh_Open_mid_back_rounded_vowel:
                case o_Close_mid_back_rounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getO();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case ah_Open_back_unrounded_vowel:
                case AX_Mid_central_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getAh();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case j_Palatal_approximant:
                    symbol = SyllabicAlphabet.INSTANCE.getJ();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case w_voicedLabioVelarApproximant:
                    symbol = SyllabicAlphabet.INSTANCE.getW();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case h_Voiceless_glottal_fricative:
                case x_voicelessVelarFricative:
                    symbol = SyllabicAlphabet.INSTANCE.getH();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case n_Alveolar_nasal:
                case ng_Velar_nasal:
                    symbol = SyllabicAlphabet.INSTANCE.getN();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case p_Voiceless_bilabial_stop:
                    symbol = SyllabicAlphabet.INSTANCE.getP();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case s_Voiceless_alveolar_fricative:
                    symbol = SyllabicAlphabet.INSTANCE.getS();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case t_Voiceless_alveolar_stop:
                    symbol = SyllabicAlphabet.INSTANCE.getT();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case m_Bilabial_nasal:
                    symbol = SyllabicAlphabet.INSTANCE.getM();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case l_Alveolar_lateral_approximant:
                    symbol = SyllabicAlphabet.INSTANCE.getL();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case a_Open_front_unrounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getA();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                // Every Phoneme constant must be listed above, otherwise this branch throws.
                default:
                    throw new UnmatchedBranchException();
            }
            nbrEmmitted = output.getItems().size() - old;
        }
        return nbrEmmitted;
    }

    /**
     * Both wrappers here use the same short code 52, so symbol and plain events carry the same
     * tag.
     */
    public final <F extends TransliterationSource<?, ?>, T extends Symbol> SymbolEvent<F, T> wrapInPhoneme(F addressedTo, T p) {
        return new SymbolEvent<>(addressedTo, p, (short) 52, false, 8, null);
    }

    public final void emitPhoneme(EmissionBuffer $receiver, TransliterationSource<?, ?> addressedTo, Symbol p) {
        $receiver.emit(wrapInPhoneme(addressedTo, p));
    }

    /**
     * Passes on emit's return value unchanged.
     */
    public final int emitEvent(EmissionBuffer $receiver, TransliterationSource<?, ?> addressedTo) {
        return $receiver.emit(wrapEvent(addressedTo));
    }

    public final <F extends TransliterationSource<?, ?>> WrappedEvent<F> wrapEvent(F addressedTo) {
        return WrappedEvents.of((short) 52, addressedTo);
    }
}
