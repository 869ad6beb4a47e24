/*
 * Turns phonemes into letters of CherokeeAlphabet. transliterateSingle maps one Phoneme, with
 * several sounds folding onto one letter. transliterateSequence tries multi-phoneme rule groups
 * starting at an index. Both write SymbolEvents made by wrapRule into a ConversionBuilder, and a
 * sound kept without a letter becomes a Passthrough. The default lookup table is built once in the
 * static block from the alphabet's single letters and their labels, and getRules returns it.
 * INSTANCE is created first in static order, so construction reads only other classes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Maps single phonemes to letters of CherokeeAlphabet. Several phonemes share one letter, and a
 * few are passed through with no letter.
 */
public final class CherokeeTransliterator extends BaseTransliterator<Object> {
    /**
     * This instance is built before the static fields below are assigned, so the constructor must
     * not read defaultPhonemeMap, rules or ruleGroups.
     */
    public static final CherokeeTransliterator INSTANCE = new CherokeeTransliterator();
    /**
     * isEnabled returns this constant, so every instance reports true.
     */
    public static final boolean enabled = true;

    public CherokeeTransliterator() {
        // The single phoneme map comes from the same getSingleLetters array that the static block
        // labels, so both cover the same letters.
        super(
                CherokeeAlphabet.INSTANCE.getEntries(),
                new PhonemeToLetterMap[]{ PhonemeRuleFactory.of(CherokeeAlphabet.INSTANCE.getSingleLetters()) },
                null,
                null,
                null,
                null,
                AlphabetHeaders.getHeaderLookup(),
                60,
                null
        );
    }

    public static final LookupTable<Object> defaultPhonemeMap;

    static {
        CherokeeLetter[] letters = CherokeeAlphabet.INSTANCE.getSingleLetters();
        // The language is read once, when the class loads. defaultPhonemeMap is final and is never
        // rebuilt afterwards.
        Language language = Languages.getDefaultLanguage();
        // Names are paired with letters index for index, so both arrays keep the same length and
        // order.
        String[] names = new String[letters.length];
        for (int index = 0; index < letters.length; index++) {
            names[index] = letters[index].getLabel();
        }
        defaultPhonemeMap = PhonemeMaps.create(letters, names, language);
    }

    /**
     * Static initialisers run in textual order. This line must stay below the static block, or
     * rules would be read while defaultPhonemeMap is still null.
     */
    public static final LookupTable<Object> rules = defaultPhonemeMap;
    /**
     * Java can't create an array of the generic RulePair type, so a raw array is assigned through
     * an unchecked conversion.
     */
    public static final RulePair<CherokeeLetter, FeatureSet[]>[] ruleGroups = new RulePair[0];

    @Override
    public int transliterateSingle(
            TransliterationSource<?, ?> sourceEvent,
            ConversionBuilder cb,
            TransliterationResult toInspect,
            TransliterationOptionsSource opts) {
        // Returns how many entries this call added to the sink, measured as the output size before
        // and after. It is 0 for non-Phoneme input and for phonemes with no case below.
        int written = 0;
        if (toInspect instanceof Phoneme) {
            int start = cb.getEvents().size();
            // The instanceof test already rules out null, so this enum switch can't throw on a
            // null value.
            switch ((Phoneme) toInspect) {
                case Pause:
                    // A pause becomes a pause event built from opts and the source, not a letter.
                    cb.append(PauseEvents.create(opts, sourceEvent, (short) 0, 4, null));
                    break;
                case u_Close_back_rounded_vowel:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getVowelU());
                    break;
                case sh_Voiceless_palato_alveolar_sibilant:
                case t_Voiceless_alveolar_stop:
                case th_Voiceless_dental_fricative:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getTsv());
                    break;
                // passed through without a mapped letter
                case ahgh_glottal_stop:
                case Silent:
                case UNKNOWN:
                    // These still append a passthrough entry, so they count toward the returned
                    // size.
                    emitUnchanged(cb, sourceEvent);
                    break;
                // mapped to ka
                case k_Voiceless_velar_stop:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getKa());
                    break;
                // mapped to lv
                case l_Alveolar_lateral_approximant:
                case r_Alveolar_trill:
                case urr_Alveolar_approximant:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getLv());
                    break;
                // mapped to nv
                case ng_Velar_nasal:
                case n_Alveolar_nasal:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getNv());
                    break;
                // mapped to s
                case s_Voiceless_alveolar_fricative:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getS());
                    break;
                // mapped to sv
                case z_Voiced_alveolar_sibilant:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getSv());
                    break;
                // mapped to tlv
                case f_Voiceless_labiodental_fricative:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getTlv());
                    break;
                // mapped to v
                case AX_Mid_central_vowel:
                case uh_Near_close_near_back_rounded_vowel:
                case y_Close_front_rounded_vowel:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getVowelV());
                    break;
                // mapped to wv
                case p_Voiceless_bilabial_stop:
                case w_voicedLabioVelarApproximant:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getWv());
                    break;
                // mapped to yv
                case j_Palatal_approximant:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getYv());
                    break;
                case a_Open_front_unrounded_vowel:
                case ah_Open_back_unrounded_vowel:
                case oh_Open_mid_back_rounded_vowel:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getVowelA());
                    break;
                // The letter for m depends on the options: strict mode emits MV, otherwise Ma.
                case m_Bilabial_nasal:
                    emitRule(
                            cb, sourceEvent,
                            opts.isStrict() ? CherokeeAlphabet.INSTANCE.getMV() : CherokeeAlphabet.INSTANCE.getMa()
                    );
                    break;
                case epsilon_Open_mid_front_unrounded_vowel:
                case e_Close_mid_front_unrounded_vowel:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getVowelE());
                    break;
                case i_Close_front_unrounded_vowel:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getVowelI());
                    break;
                case o_Close_mid_back_rounded_vowel:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getVowelO());
                    break;
                case x_voicelessVelarFricative:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getGV());
                    break;
                case h_Voiceless_glottal_fricative:
                    emitRule(cb, sourceEvent, CherokeeAlphabet.INSTANCE.getHv());
                    break;
            }
            // For example, a single emitRule takes the sink from 7 to 8 entries, so the result is
            // 1.
            written = cb.getEvents().size() - start;
        }
        return written;
    }

    /**
     * Every instance returns the same static table.
     */
    @Override
    public LookupTable<Object> getRules() {
        return rules;
    }

    /**
     * Tries each rule group at startIndex; returns the matched length, or -1 when none applies.
     */
    @Override
    public int transliterateSequence(
            TransliterationSource<?, ?> phoneticTransliteration,
            ConversionBuilder output,
            List<? extends TransliterationSource<?, ?>> phonemes,
            int startIndex,
            TransliterationOptionsSource opts) {
        int matchLen = -1;
        // At least one phoneme must follow startIndex. Otherwise -1 is returned without trying any
        // group.
        if (phonemes.size() > startIndex + 1) {
            // Reading ruleGroups and the source result once lets each loop pass reuse them.
            RulePair<CherokeeLetter, FeatureSet[]>[] groups = ruleGroups;
            TransliterationResult result = phoneticTransliteration.getResult();
            // Reused for every group and cleared each time, with the current source seeded as the
            // first expected item before matching.
            List expected = new ArrayList();
            for (RulePair<CherokeeLetter, FeatureSet[]> group : groups) {
                expected.clear();
                FeatureSet[] seq = group.getArray();
                // needed is the index just past a full match. With startIndex 2 and a group of 3
                // feature sets, at least 5 phonemes must be present.
                int needed = seq.length + startIndex;
                // Cheap check before the full match: enough phonemes must remain, and the first
                // feature set's kind must equal the source result's kind.
                boolean quick = phonemes.size() >= needed
                        && Objects.equals(result.getKind(), seq[0].getKind());
                if (quick) {
                    expected.add(phoneticTransliteration);
                    PhonemeMatch match = FeatureSetMatchKt.matchPhonemes(
                            phonemes, startIndex, seq, true, expected
                    );
                    // A null match means this group fails, and the loop moves on to the next
                    // group.
                    if (match != null) {
                        Letter rule = group.getRule();
                        // The first group that matches wins, and later groups are never tried.
                        output.append(INSTANCE.wrapRule(match, rule));
                        return needed > 0 ? needed : -1;
                    }
                }
            }
        }
        return matchLen;
    }

    /**
     * Letters and passthroughs from this class carry the same (short) 51, so both share one value.
     */
    public final <F extends TransliterationSource<?, ?>, T extends Letter> SymbolEvent<F, T> wrapRule(F source, T rule) {
        return new SymbolEvent<>(
                source,
                rule,
                (short) 51,
                false,
                8,
                null
        );
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Unlike emitUnchanged, this drops the int that cb.append returns. transliterateSingle counts
     * by output size instead.
     */
    public final void emitRule(ConversionBuilder cb, TransliterationSource<?, ?> source, Letter rule) {
        cb.append(wrapRule(source, rule));
    }

    public final int emitUnchanged(ConversionBuilder cb, TransliterationSource<?, ?> source) {
        return cb.append(wrapPassthrough(source));
    }

    public final <F extends TransliterationSource<?, ?>>
    Passthrough<F> wrapPassthrough(F source) {
        // The source goes out unchanged, with no letter attached.
        return Passthroughs.passthrough((short) 51, source);
    }

}
