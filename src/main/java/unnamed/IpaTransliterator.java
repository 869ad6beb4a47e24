/*
 * Converts between phoneme sequences, Cyrillic letters and rule-derived text, building on the
 * AbstractTransliterator machinery. When emitting Cyrillic from phonemes, convertPhonemeAt first
 * tries four two-phoneme rules at the current index and otherwise hands the phoneme to the base
 * convertEvent, while applyRules turns a single result into letter events. Text input is tokenized
 * through a matcher picked by the mode, where mode 160 selects the local cache trie, or through
 * the optional ruleSource in mapFromRules. Cyrillic input from another Cyrillic transliterator is
 * parsed and rewritten letter by letter in convertPhonemes, which replaces non-basic letters with
 * letters taken from CyrillicAlphabet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Because the class itself implements CyrillicTransliterator, passing an instance of it as
 * mapperFrom to convertWithMapper takes the parseSource and convertPhonemes route rather than the
 * base conversion.
 */
public class IpaTransliterator extends AbstractTransliterator<LetterBase> implements RuleBasedMapper, CyrillicTransliterator {

    /**
     * May be null: the constructor then passes null input and output alphabets to the base class,
     * and mapFromRules returns null instead of a token list.
     */
    public final RuleSet<CyrillicRule> ruleSource;
    /**
     * Trie over the CyrillicText symbols with default match options, returned by selectMapper only
     * when the mode is 160; every other mode uses the base getMatcher() instead.
     */
    public final SymbolTrie<TransliterationResult> cache;

    public IpaTransliterator(RuleSet<CyrillicRule> ruleSource) {
        // Both alphabets come from ruleSource when it is present and are null otherwise. Read like
        // the mask in the constructor below, 26 is 0b11010 with bits 1, 3 and 4 set, the same
        // positions that receive null arguments.
        super(CyrillicText.getSymbols(), null, ruleSource != null ? ruleSource.getInputAlphabet() : null, null, null, ConversionBuilderKt.defaultMaker(), ruleSource != null ? ruleSource.getOutputAlphabet() : null, 26, null);
        this.ruleSource = ruleSource;
        // Here 124 is 0b1111100, bits 2 through 6, lining up with the four false flags and the
        // trailing null argument.
        this.cache = new SymbolTrie<>(CyrillicText.getSymbols(), MatchDefaults.defaultOptions(), false, false, false, false, null, 124, null);
    }

    // Default-argument constructor: bit 0 of mask leaves ruleSource unset.
    public IpaTransliterator(RuleSet ruleSource, int mask, DefaultConstructorMarker marker) {
        // Any odd mask, e.g. 1 or 3, discards the given ruleSource, so the object is built as if
        // no rule set were supplied and both alphabets passed up are null.
        this((mask & 1) != 0 ? null : ruleSource);
    }

    /**
     * Tries the Yo, Yu, Ya and soft-sign rules at position i in that order, and the first match
     * wins. A match is committed and the index just past its phonemes is returned, e.g. a
     * two-phoneme rule matched at i = 3 returns 5. With no match the phoneme goes through the base
     * convertEvent.
     */
    @Override
    public int convertPhonemeAt(ConversionBuilder conversionSoFar, List<? extends TransliterationSource<?, ?>> phonemes, int i, TransliterationOptionsSource options) {
        // Only the fallback at the end uses this element, but an index outside phonemes already
        // fails here, before any rule is tried.
        TransliterationSource current = phonemes.get(i);
        // Each candidate names the Cyrillic letter and the two phoneme labels it stands for, here
        // "j" then "o" for Yo; the Yu and Ya checks below differ only in the second label.
        PhonemeMatch match = PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterYo(), phonemes, i, "j", "o");
        if (match == null) {
            match = PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterYu(), phonemes, i, "j", "u");
        }
        if (match == null) {
            match = PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterYa(), phonemes, i, "j", "a");
        }
        if (match == null) {
            // The soft sign is tried last with the labels "h" and "'", so it can only win where
            // none of the three j pairs matched.
            match = PhonemeMatchKt.matchPhonemes(false, CyrillicAlphabet.getLetterSoftSign(), phonemes, i, "h", "'");
        }
        if (match != null) {
            // The whole match is appended before returning, so the caller must continue from the
            // returned index and not from i + 1, or the second phoneme of the pair would be
            // converted again.
            conversionSoFar.append(match);
            return i + match.getRule().getPhonemes().length;
        }
        // Without a rule, the step size is whatever convertEvent returns for this single phoneme.
        return super.convertEvent(current, conversionSoFar, phonemes, i, options);
    }

    /**
     * Appends the Cyrillic output for one result and returns how many events it added: 1 for a
     * letter found by SymbolLookup, the measured growth of the event list for a Phoneme, and 0 for
     * anything else, in which case nothing is appended.
     */
    @Override
    public int applyRules(TransliterationSource<?, ?> sourceEvent, ConversionBuilder cb, TransliterationResult toInspect, TransliterationOptionsSource opts) {
        // The letter lookup is checked first, so a result that SymbolLookup resolves never reaches
        // the phoneme table.
        LetterBase letter = SymbolLookup.findLetter(opts, toInspect);
        int i = 0;
        if (letter != null) {
            // The event's source is sourceEvent here, whereas the phoneme branches pass toInspect
            // itself. Mask 8 is 0b1000, bit 3, matching the short 0 argument; the count is fixed
            // at 1 rather than measured.
            cb.append(new LetterEvent<>(opts, sourceEvent, letter, (short) 0, 8, null));
            i = 1;
        } else if (toInspect instanceof Phoneme) {
            // Recording the size before the switch lets the count at the end report the real
            // number of appended events, e.g. 2 for ng_Velar_nasal, instead of assuming one.
            int size = cb.getEvents().size();
            switch ((Phoneme) toInspect) {
                // Pause events take mask 4, bit 2, which again lines up with the short 0 argument.
                case Pause:
                    cb.append(PauseEvents.create(opts, toInspect, (short) 0, 4, null));
                    break;
                // These three phonemes go through Passthroughs with the current mode instead of
                // becoming letters.
                case UNKNOWN:
                case Silent:
                case ahgh_glottal_stop:
                    cb.append(Passthroughs.passthrough(opts.getMode(), toInspect));
                    break;
                // Several phonemes share a letter: x and h both give Kha, so the output alone
                // cannot tell them apart.
                case x_voicelessVelarFricative:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterKha(), (short) 0, 8, null));
                    break;
                case o_Close_mid_back_rounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterO(), (short) 0, 8, null));
                    break;
                case r_Alveolar_trill:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEr(), (short) 0, 8, null));
                    break;
                case i_Close_front_unrounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterI(), (short) 0, 8, null));
                    break;
                // Both e and epsilon become Ye; likewise a, ah and AX become A, o and oh become O,
                // and u, uh and y become U.
                case e_Close_mid_front_unrounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterYe(), (short) 0, 8, null));
                    break;
                case epsilon_Open_mid_front_unrounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterYe(), (short) 0, 8, null));
                    break;
                case ah_Open_back_unrounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterA(), (short) 0, 8, null));
                    break;
                case oh_Open_mid_back_rounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterO(), (short) 0, 8, null));
                    break;
                case uh_Near_close_near_back_rounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterU(), (short) 0, 8, null));
                    break;
                case u_Close_back_rounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterU(), (short) 0, 8, null));
                    break;
                case AX_Mid_central_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterA(), (short) 0, 8, null));
                    break;
                case p_Voiceless_bilabial_stop:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterPe(), (short) 0, 8, null));
                    break;
                case t_Voiceless_alveolar_stop:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterTe(), (short) 0, 8, null));
                    break;
                case k_Voiceless_velar_stop:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterKa(), (short) 0, 8, null));
                    break;
                case f_Voiceless_labiodental_fricative:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEf(), (short) 0, 8, null));
                    break;
                // th is written with Ef, the same letter as f.
                case th_Voiceless_dental_fricative:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEf(), (short) 0, 8, null));
                    break;
                case s_Voiceless_alveolar_fricative:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEs(), (short) 0, 8, null));
                    break;
                case z_Voiced_alveolar_sibilant:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterZe(), (short) 0, 8, null));
                    break;
                case sh_Voiceless_palato_alveolar_sibilant:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterSha(), (short) 0, 8, null));
                    break;
                case h_Voiceless_glottal_fricative:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterKha(), (short) 0, 8, null));
                    break;
                case m_Bilabial_nasal:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEm(), (short) 0, 8, null));
                    break;
                case n_Alveolar_nasal:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEn(), (short) 0, 8, null));
                    break;
                // The only phoneme that yields two letters, En then Ge in that order, both
                // pointing at the same toInspect source, so this branch returns 2.
                case ng_Velar_nasal:
                    CyrillicLetter letterEn = CyrillicAlphabet.getLetterEn();
                    CyrillicLetter letterGe = CyrillicAlphabet.getLetterGe();
                    cb.append(new LetterEvent<>(opts, toInspect, letterEn, (short) 0, 8, null));
                    cb.append(new LetterEvent<>(opts, toInspect, letterGe, (short) 0, 8, null));
                    break;
                case l_Alveolar_lateral_approximant:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEl(), (short) 0, 8, null));
                    break;
                // w maps to Ve and j below maps to ShortI, while r and urr both map to Er.
                case w_voicedLabioVelarApproximant:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterVe(), (short) 0, 8, null));
                    break;
                case j_Palatal_approximant:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterShortI(), (short) 0, 8, null));
                    break;
                case urr_Alveolar_approximant:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterEr(), (short) 0, 8, null));
                    break;
                case a_Open_front_unrounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterA(), (short) 0, 8, null));
                    break;
                case y_Close_front_rounded_vowel:
                    cb.append(new LetterEvent<>(opts, toInspect, CyrillicAlphabet.getLetterU(), (short) 0, 8, null));
                    break;
                default:
                    // Any Phoneme constant without a case here throws instead of being passed
                    // through, so a new phoneme needs its own branch.
                    throw new NoWhenBranchMatchedException();
            }
            i = cb.getEvents().size() - size;
        }
        // Stays 0 when the result is neither a known letter nor a Phoneme.
        return i;
    }

    /**
     * Always passes true as the last buildToken flag, whereas mapFromRules passes the case it
     * detected on the match.
     */
    @Override
    public <T extends TransliterationResult> ConversionToken matchToken(TransliterationOptionsSource opts, TextMatch match, T it) {
        return super.buildToken(opts, match, it, true);
    }

    @Override
    public List<ConversionToken> tokenize(CharSequence src, TransliterationOptionsSource opts) {
        // Mode 160 uses the cache trie; any other mode uses getMatcher(), which may be null.
        SymbolMatcher<? extends TransliterationResult> matcher = selectMapper(opts.getMode());
        ArrayList<ConversionToken> list = null;
        Iterable iterable;
        if (matcher != null) {
            // findAll yields pairs of a TextMatch and the symbol found there, with a null symbol
            // for text the matcher could not map.
            iterable = matcher.findAll(src, getMatcherOptions());
        } else {
            iterable = null;
        }
        if (iterable != null) {
            // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
            // otherwise; it only sets the list's initial capacity.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Pair pair : (Iterable<Pair>) iterable) {
                TransliterationResult symbol = (TransliterationResult) pair.getSecond();
                TextMatch match = (TextMatch) pair.getFirst();
                // Unmapped spans still become tokens, built from the match and opts.getFallback(),
                // so the list holds one token per pair in matcher order.
                list.add(symbol != null ? matchToken(opts, match, symbol) : UnmatchedTokens.create(match, opts.getFallback()));
            }
        }
        // Null, not empty, when no matcher was selected.
        return list;
    }

    /**
     * Mode 160 picks the cache field; any other value, e.g. 0 or 161, falls back to getMatcher().
     */
    public final SymbolMatcher<? extends TransliterationResult> selectMapper(short mode) {
        return mode != 160 ? getMatcher() : this.cache;
    }

    /**
     * Builds a new ConversionBuilder, appending events for each source in input order. A
     * LetterBase symbol becomes LetterMapping events from the original letter to itself or to a
     * substitute; a letter with no substitute, or whose substitute getter returns null, becomes a
     * passthrough, and a non-letter symbol becomes a ForeignSymbolEvent. An unlisted
     * CyrillicLetter character throws instead.
     */
    public ConversionBuilder convertPhonemes(TransliterationOptionsSource opts, List<? extends TransliterationSource<?, ?>> src) {
        boolean converted;
        ConversionBuilder buffer = new ConversionBuilder();
        // The mode is read once here for passthrough events, while each LetterMapping reads
        // opts.getMode() again.
        short mode = opts.getMode();
        buffer.getEvents().size();
        for (TransliterationSource<?, ?> source : src) {
            TransliterationResult symbol = source.getSymbol();
            if (symbol instanceof LetterBase) {
                LetterBase letter = (LetterBase) symbol;
                // A BasicCyrillicLetter is mapped to itself here, before the CyrillicLetter switch
                // is considered.
                if (letter instanceof BasicCyrillicLetter) {
                    buffer.append(new LetterMapping(opts.getMode(), letter, letter));
                    converted = true;
                } else if (letter instanceof CyrillicLetter) {
                    char c = ((CyrillicLetter) letter).getCharacter();
                    // Each substitute getter is checked for null; a null result sets converted to
                    // false, so the letter falls to the passthrough below instead of producing a
                    // mapping with no target.
                    switch (c) {
                        case '\u0405':
                            CyrillicLetter letterZe = CyrillicAlphabet.getLetterZe();
                            if (letterZe != null) {
                                buffer.append(new LetterMapping(opts.getMode(), letter, letterZe));
                                converted = true;
                                break;
                            } else {
                                converted = false;
                                break;
                            }
                        case '\u0406':
                            CyrillicLetter letterI = CyrillicAlphabet.getLetterI();
                            if (letterI != null) {
                                buffer.append(new LetterMapping(opts.getMode(), letter, letterI));
                                converted = true;
                                break;
                            } else {
                                converted = false;
                                break;
                            }
                        case '\u0460':
                            CyrillicLetter letterO = CyrillicAlphabet.getLetterO();
                            if (letterO != null) {
                                buffer.append(new LetterMapping(opts.getMode(), letter, letterO));
                                converted = true;
                                break;
                            } else {
                                converted = false;
                                break;
                            }
                        // Two-letter replacements: the second letter is only added when available.
                        case '\u046e': {
                            // If Ka is null nothing is appended, even when Es exists, and the
                            // letter goes to passthrough; U+0470 below works the same with Pe and
                            // Es.
                            CyrillicLetter letterKa = CyrillicAlphabet.getLetterKa();
                            CyrillicLetter letterEs = CyrillicAlphabet.getLetterEs();
                            if (letterKa != null) {
                                // Both mappings share one mode value and the same source letter,
                                // so U+046E yields two events, Ka then Es.
                                short letterMode = opts.getMode();
                                buffer.append(new LetterMapping(letterMode, letter, letterKa));
                                if (letterEs != null) {
                                    buffer.append(new LetterMapping(letterMode, letter, letterEs));
                                }
                                converted = true;
                                break;
                            } else {
                                converted = false;
                                break;
                            }
                        }
                        case '\u0470': {
                            CyrillicLetter letterPe = CyrillicAlphabet.getLetterPe();
                            CyrillicLetter letterEs = CyrillicAlphabet.getLetterEs();
                            if (letterPe != null) {
                                short letterMode = opts.getMode();
                                buffer.append(new LetterMapping(letterMode, letter, letterPe));
                                if (letterEs != null) {
                                    buffer.append(new LetterMapping(letterMode, letter, letterEs));
                                }
                                converted = true;
                                break;
                            } else {
                                converted = false;
                                break;
                            }
                        }
                        case '\u0472':
                            // U+0472 maps to Ef.
                            CyrillicLetter letterF = CyrillicAlphabet.getLetterEf();
                            if (letterF != null) {
                                buffer.append(new LetterMapping(opts.getMode(), letter, letterF));
                                converted = true;
                                break;
                            } else {
                                converted = false;
                                break;
                            }
                        // Letters kept as they are.
                        case '\u0410':
                        case '\u0412':
                        case '\u0413':
                        case '\u0414':
                        case '\u0415':
                        case '\u0417':
                        case '\u0418':
                        case '\u041a':
                        case '\u041b':
                        case '\u041c':
                        case '\u041d':
                        case '\u041e':
                        case '\u041f':
                        case '\u0420':
                        case '\u0421':
                        case '\u0422':
                        case '\u0423':
                        case '\u0424':
                        case '\u0425':
                        case '\u0426':
                        case '\u0427':
                            buffer.append(new LetterMapping(opts.getMode(), letter, letter));
                            converted = true;
                            break;
                        // Any CyrillicLetter character not listed, e.g. U+0411 between the listed
                        // U+0410 and U+0412, throws NotImplementedError and ends the whole
                        // conversion rather than passing through.
                        default:
                            String reason = "Unknown cyrillic letter " + letter.getName();
                            throw new NotImplementedError("An operation is not implemented: " + reason);
                    }
                } else if (letter instanceof ExtendedCyrillicLetter) {
                    // The checks run in order with Intrinsics.areEqual, so the first branch that
                    // matches decides; Ghayn and Yo are kept unchanged.
                    if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterGhayn()) || Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterYo())) {
                        buffer.append(new LetterMapping(opts.getMode(), letter, letter));
                        converted = true;
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterDzhe()) || Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterDje())) {
                        BasicCyrillicLetter letterZhe = CyrillicAlphabet.getLetterZhe();
                        if (letterZhe != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterZhe));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterYi())) {
                        CyrillicLetter letterI = CyrillicAlphabet.getLetterI();
                        if (letterI != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterI));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterJe())) {
                        CyrillicLetter letterYe = CyrillicAlphabet.getLetterYe();
                        if (letterYe != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterYe));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterLje())) {
                        CyrillicLetter letterEl = CyrillicAlphabet.getLetterEl();
                        if (letterEl != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterEl));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterNje())) {
                        CyrillicLetter letterEn = CyrillicAlphabet.getLetterEn();
                        if (letterEn != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterEn));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterTshe())) {
                        CyrillicLetter letterChe = CyrillicAlphabet.getLetterChe();
                        if (letterChe != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterChe));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterUkrainianYe())) {
                        CyrillicLetter letterYe2 = CyrillicAlphabet.getLetterYe();
                        if (letterYe2 != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterYe2));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterYat())) {
                        CyrillicLetter letterA = CyrillicAlphabet.getLetterA();
                        if (letterA != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterA));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterIzhitsa())) {
                        CyrillicLetter letterI3 = CyrillicAlphabet.getLetterI();
                        if (letterI3 != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterI3));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterBigYus()) || Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterLittleYus()) || Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterIotifiedBigYus()) || Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterIotifiedLittleYus())) {
                        BasicCyrillicLetter letterYu = CyrillicAlphabet.getLetterYu();
                        if (letterYu != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterYu));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterKaVerticalStroke())) {
                        CyrillicLetter letterKa2 = CyrillicAlphabet.getLetterKa();
                        if (letterKa2 != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterKa2));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterKaStroke())) {
                        CyrillicLetter letterKa3 = CyrillicAlphabet.getLetterKa();
                        if (letterKa3 != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterKa3));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterPeDescender())) {
                        CyrillicLetter letterPe = CyrillicAlphabet.getLetterPe();
                        if (letterPe != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterPe));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterTeDescender())) {
                        CyrillicLetter letterTe = CyrillicAlphabet.getLetterTe();
                        if (letterTe != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterTe));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    } else if (!Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterGheUpturn())) {
                        Intrinsics.areEqual(letter, CyrillicAlphabet.getLetterPalochka());
                        converted = false;
                    } else {
                        CyrillicLetter letterGe2 = CyrillicAlphabet.getLetterGe();
                        if (letterGe2 != null) {
                            buffer.append(new LetterMapping(opts.getMode(), letter, letterGe2));
                            converted = true;
                        } else {
                            converted = false;
                        }
                    }
                } else {
                    // A LetterBase of any other kind is passed through as well.
                    converted = false;
                }
                if (!converted) {
                    // Uses the mode read before the loop.
                    buffer.append(Passthroughs.passthrough(mode, symbol));
                }
            } else {
                // The origin comes from the source rather than the symbol; mask 28 is 0b11100,
                // bits 2 to 4, the three null arguments.
                buffer.append(new ForeignSymbolEvent<>(source.getOrigin(), symbol, null, null, null, 28, null));
            }
        }
        buffer.getEvents().size();
        return buffer;
    }

    /**
     * Tokenizes src with the ruleSource rule set, ignoring mapperTo and cb, and returns null when
     * there is no rule set. A match carrying replacement text becomes a token whose text follows
     * the case of the matched input; a match without text becomes an unmatched token built with
     * opts.getFallback().
     */
    @Override
    public List<ConversionToken> mapFromRules(AbstractPhonemeConverter<?> mapperTo, CharSequence src, TransliterationOptionsSource opts, ConversionBuilder cb) {
        RuleSet<CyrillicRule> rules = this.ruleSource;
        ArrayList<ConversionToken> list;
        if (rules != null) {
            Iterable iterable = RuleSetMatcher.matchAll(rules, src);
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Pair pair : (Iterable<Pair>) iterable) {
                String text = (String) pair.getSecond();
                TextMatch match = (TextMatch) pair.getFirst();
                ConversionToken token;
                if (text != null) {
                    // The replacement follows the input case: text "Ja" becomes "ja" for a
                    // lowercase match, and "ja" becomes "Ja" otherwise, since capitalize only
                    // raises the first character.
                    boolean lowerCase = MatchCase.isLowerCase(match);
                    String normalized;
                    if (lowerCase) {
                        normalized = text.toLowerCase();
                    } else {
                        normalized = StringsKt.capitalize(text);
                    }
                    // The detected case goes on as the buildToken flag, unlike matchToken, which
                    // always passes true.
                    token = buildToken(opts, match, RuleSetFactory.create(normalized), lowerCase);
                } else {
                    token = UnmatchedTokens.create(match, opts.getFallback());
                }
                list.add(token);
            }
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public List<TransliterationSource<?, ?>> parseSource(TransliterationOptionsSource opts, CharSequence src) {
        // Delegates to CyrillicText.parse; the double cast is an unchecked change of the list's
        // element type, so no element is checked here.
        return (List<TransliterationSource<?, ?>>) (List) CyrillicText.parse(src, opts);
    }

    /**
     * For a Cyrillic source the result is a new builder from convertPhonemes, which replaces the
     * passed cb, so events already in cb are not in the result. Otherwise the base method works on
     * cb, its own return value is not used, and cb is returned.
     */
    @Override
    public ConversionBuilder convertWithMapper(Transliterator mapperFrom, CharSequence src, TransliterationOptionsSource opts, ConversionBuilder cb) {
        // mapperFrom decides the route, so with this class as mapperFrom, parsing goes through
        // CyrillicText.parse.
        if (mapperFrom instanceof CyrillicTransliterator) {
            cb = convertPhonemes(opts, ((CyrillicTransliterator) mapperFrom).parseSource(opts, src));
        } else {
            super.convertWithMapper(mapperFrom, src, opts, cb);
        }
        return cb;
    }
}
