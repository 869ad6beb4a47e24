/*
 * Converts phoneme input into syllabic-alphabet symbol events, as a transliterator over
 * ScriptEntry. transliterateSequence tries a multi-phoneme match against the alphabet's letter
 * lookup from a given index and reports where the next match should start. transliterateSingle
 * maps one Phoneme value to a final or vowel symbol, a passthrough or a pause. Both write into a
 * ConversionBuilder through the helper methods at the bottom, which wrap a source and a letter
 * into the appended event. The symbol table is built once in the static initializer and shared by
 * every instance.
 */
package unnamed;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PhonemeTransliterator extends BaseTransliterator<ScriptEntry> {
    /**
     * Shared instance; transliterateSingle emits through it rather than through this, so output
     * does not depend on which instance receives the call.
     */
    public static final PhonemeTransliterator instance = new PhonemeTransliterator();
    public static final boolean enabled;
    /**
     * phonemeTable and defaultTable refer to the same table object, built in the static
     * initializer.
     */
    public static final LookupTable<ScriptEntry> phonemeTable;
    public static final LookupTable<ScriptEntry> defaultTable;

    public PhonemeTransliterator() {
        super(SyllabicAlphabet.INSTANCE, null, null, null, null, null, AlphabetHeaders.getPunctuationLookup(), 62, null);
    }

    static {
        LookupTable<ScriptEntry> table;
        // Always true, so isEnabled never reports this transliterator as off.
        enabled = true;
        ScriptEntry[] $receiver = SyllabicAlphabet.INSTANCE.getEntries();
        MatchOptions options = MatchDefaults.defaultOptions();
        int index = 0;
        int length = $receiver.length;
        // symbols[i] holds the label of entries[i], so the two arrays have the same length and
        // order when passed side by side to the table builder.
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
    public LookupTable<ScriptEntry> getSymbolTable() {
        return defaultTable;
    }

    /**
     * Tries to consume one or more phonemes from rest beginning at startIndex. matchJamos returns
     * the matched symbol and how many inputs it covers. On a match, the covered sources are
     * appended as one symbol event and the index after them is returned, so a caller can continue
     * from there. A return of -1 means no symbol matched or the count was not positive; in the
     * latter case an event has still been appended. Example: startIndex 4 and a count of 2 wrap
     * rest[4] and rest[5] in a CompositeSource and return 6.
     */
    @Override
    public int transliterateSequence(TransliterationSource<?, ?> transliterationInput, ConversionBuilder output, List<? extends TransliterationSource<?, ?>> rest, int startIndex, TransliterationOptionsSource opts) {
        Intrinsics.checkNotNullParameter(transliterationInput, "phoneticTransliteration");
        Intrinsics.checkNotNullParameter(output, "l");
        Intrinsics.checkNotNullParameter(rest, "phonemes");
        Intrinsics.checkNotNullParameter(opts, "opts");
        RankedItem<PhonemeSymbol> mostFrequentMatchingPhoneme = SyllabicAlphabet.INSTANCE.getLetterLookup().matchJamos(rest, startIndex);
        PhonemeSymbol symbol = mostFrequentMatchingPhoneme.getItem();
        int consumed = mostFrequentMatchingPhoneme.getCount();
        if (symbol != null) {
            TransliterationSource<?, ?> between;
            if (consumed > 1) {

                // Several inputs are combined so the single emitted event points back at all of
                // them.
                TransliterationSource<?, ?>[] array = new TransliterationSource<?, ?>[consumed];
                for (int i = 0; i < consumed; i++) {
                    array[i] = rest.get(startIndex + i);
                }
                between = new CompositeSource(array);
            } else {
                // With a count of 1, or 0, the event points only at the phoneme at startIndex.
                between = rest.get(startIndex);
            }
            output.append(wrapInPhoneme(between, symbol));
            if (consumed <= 0) {
                return -1;
            }
            return startIndex + consumed;
        } else {

            return -1;
        }
    }

    /**
     * Handles one input, and only Phoneme results produce output; anything else returns 0. The
     * return value is the number of events actually appended, computed as the builder's event
     * count after minus before, so it stays right however many events a branch appends.
     */
    @Override
    public int transliterateSingle(TransliterationSource<?, ?> sourceEvent, ConversionBuilder output, TransliterationResult toInspect, TransliterationOptionsSource opts) {
        Intrinsics.checkNotNullParameter(sourceEvent, "sourceEvent");
        Intrinsics.checkNotNullParameter(output, "cb");
        Intrinsics.checkNotNullParameter(toInspect, "toInspect");
        Intrinsics.checkNotNullParameter(opts, "opts");
        int nbrEmmitted = 0;
        if (toInspect instanceof Phoneme) {
            // Snapshot of the event count, used to compute how many events this call adds.
            int old = output.getEvents().size();
            PhonemeTransliterator phonemeTransliterator = PhonemeTransliterator.instance;
            opts.getMatchOptions();
            Phoneme phoneme = (Phoneme) toInspect;
            PhonemeSymbol symbol;
            switch (phoneme) {
                // These phonemes get no letter and pass through unchanged as a plain event.
                case UNKNOWN:
                case Silent:
                case ahgh_glottal_stop:
                    phonemeTransliterator.emitEvent(output, sourceEvent);
                    break;
                case Pause:
                    // A pause becomes a pause event built from the options rather than a letter.
                    output.append(PauseEvents.create(opts, sourceEvent, (short) 0, 4, null));
                    break;
                // Several phonemes share one symbol from here on, for example both r sounds map to
                // the r final. Each case appends exactly one symbol event through emitPhoneme.
                case r_Alveolar_trill:
                case urr_Alveolar_approximant:
                    symbol = SyllabicAlphabet.INSTANCE.getRFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case k_Voiceless_velar_stop:
                    symbol = SyllabicAlphabet.INSTANCE.getKFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case f_Voiceless_labiodental_fricative:
                    symbol = SyllabicAlphabet.INSTANCE.getVFFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                // Four vowels, u, uh, epsilon and e, all map to the same vowel symbol.
                case u_Close_back_rounded_vowel:
                case uh_Near_close_near_back_rounded_vowel:
                case epsilon_Open_mid_front_unrounded_vowel:
                case e_Close_mid_front_unrounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getVowelEcirc();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case y_Close_front_rounded_vowel:
                case i_Close_front_unrounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getVowelI();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case sh_Voiceless_palato_alveolar_sibilant:
                case z_Voiced_alveolar_sibilant:
                    symbol = SyllabicAlphabet.INSTANCE.getShFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case th_Voiceless_dental_fricative:
                    symbol = SyllabicAlphabet.INSTANCE.getThFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case oh_Open_mid_back_rounded_vowel:
                case o_Close_mid_back_rounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getVowelOcirc();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case ah_Open_back_unrounded_vowel:
                case AX_Mid_central_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getVowelA();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case j_Palatal_approximant:
                    symbol = SyllabicAlphabet.INSTANCE.getYFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case w_voicedLabioVelarApproximant:
                    symbol = SyllabicAlphabet.INSTANCE.getWFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case h_Voiceless_glottal_fricative:
                case x_voicelessVelarFricative:
                    symbol = SyllabicAlphabet.INSTANCE.getHFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case n_Alveolar_nasal:
                case ng_Velar_nasal:
                    symbol = SyllabicAlphabet.INSTANCE.getNFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case p_Voiceless_bilabial_stop:
                    symbol = SyllabicAlphabet.INSTANCE.getPFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case s_Voiceless_alveolar_fricative:
                    symbol = SyllabicAlphabet.INSTANCE.getSFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case t_Voiceless_alveolar_stop:
                    symbol = SyllabicAlphabet.INSTANCE.getTFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case m_Bilabial_nasal:
                    symbol = SyllabicAlphabet.INSTANCE.getMFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case l_Alveolar_lateral_approximant:
                    symbol = SyllabicAlphabet.INSTANCE.getLFinal();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                case a_Open_front_unrounded_vowel:
                    symbol = SyllabicAlphabet.INSTANCE.getVowelAcirc();
                    phonemeTransliterator.emitPhoneme(output, sourceEvent, symbol);
                    break;
                // Reached for any Phoneme constant not listed above, so adding a constant to
                // Phoneme needs a branch here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            nbrEmmitted = output.getEvents().size() - old;
        }
        return nbrEmmitted;
    }

    /**
     * Builds the symbol event that ties letter p to the source it came from; wrapInPhoneme and
     * wrapEvent pass the same short value 52.
     */
    public final <F extends TransliterationSource<?, ?>, T extends Letter> SymbolEvent<F, T> wrapInPhoneme(F addressedTo, T p) {
        return new SymbolEvent<>(addressedTo, p, (short) 52, false, 8, null);
    }

    public final void emitPhoneme(ConversionBuilder $receiver, TransliterationSource<?, ?> addressedTo, Letter p) {
        $receiver.append(wrapInPhoneme(addressedTo, p));
    }

    /**
     * Returns whatever append returns for the passthrough event; transliterateSingle ignores it
     * and counts events itself.
     */
    public final int emitEvent(ConversionBuilder $receiver, TransliterationSource<?, ?> addressedTo) {
        return $receiver.append(wrapEvent(addressedTo));
    }

    /**
     * Wraps a source in a passthrough built from the source alone, used for phonemes that have no
     * symbol.
     */
    public final <F extends TransliterationSource<?, ?>> Passthrough<F> wrapEvent(F addressedTo) {
        return Passthroughs.passthrough((short) 52, addressedTo);
    }
}
