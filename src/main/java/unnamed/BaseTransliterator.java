/*
 * Adapter between the two hooks of AbstractPhonemeConverter and the names subclasses override.
 * tryConvertEvent forwards to transliterateSequence, and applyRules forwards to
 * transliterateSingle, whose default falls back to the parent's applyRules. By default no sequence
 * ever matches (-1) and there is no symbol or rule table, so a subclass that overrides nothing
 * converts each sound only through the parent's rules. Construction goes straight to the parent;
 * the second constructor only swaps masked arguments for their defaults first.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A converter from sounds to the letters of an alphabet. Subclasses map runs of events in
 * transliterateSequence and single sounds in transliterateSingle.
 */
public abstract class BaseTransliterator<T> extends AbstractPhonemeConverter<T> {

    public BaseTransliterator(
            Dictionary<? extends T> dictionary,
            PhonemeToLetterMap<? extends T>[] phonemeToLetterMaps,
            InputTransformer inputTransformer,
            PostProcessor postProcessor,
            RuleApplier ruleApplier,
            ConversionBuilderMaker conversionBuilderMaker,
            Dictionary<String> stringDictionary) {
        super(dictionary, phonemeToLetterMaps, inputTransformer, postProcessor, ruleApplier, conversionBuilderMaker, stringDictionary);
    }

    /**
     * The Kotlin default-argument form: mask bits 2 to 64 give no letter maps (2), no input
     * transformer (4), post-processor (8) or rule applier (16), the default builder (32) and no
     * string dictionary (64).
     */
    @SuppressWarnings("unchecked")
    public BaseTransliterator(
            Dictionary<? extends T> dictionary,
            PhonemeToLetterMap<? extends T>[] phonemeToLetterMaps,
            InputTransformer inputTransformer,
            PostProcessor postProcessor,
            RuleApplier ruleApplier,
            ConversionBuilderMaker conversionBuilderMaker,
            Dictionary<String> stringDictionary,
            int mask,
            DefaultConstructorMarker marker) {
        // Each mask bit picks its default on its own. For example, mask 6 (2 | 4) passes an empty
        // map array and a null transformer but keeps the given post-processor, rule applier,
        // builder maker and string dictionary. Bit 1 is never tested, so dictionary is always
        // passed as given.
        this(dictionary,
                (mask & 2) != 0 ? new PhonemeToLetterMap[0] : phonemeToLetterMaps,
                (mask & 4) != 0 ? null : inputTransformer,
                (mask & 8) != 0 ? null : postProcessor,
                (mask & 16) != 0 ? null : ruleApplier,
                (mask & 32) != 0 ? ConversionBuilderKt.defaultMaker() : conversionBuilderMaker,
                (mask & 64) != 0 ? null : stringDictionary);
    }

    /** The letters by their transliteration, or null when the alphabet has no such table. */
    public LookupTable<? extends T> getSymbolTable() {
        return null;
    }

    /** The letters by name, or null. */
    public LookupTable<?> getRules() {
        return null;
    }

    @Override
    public int tryConvertEvent(TransliterationSource<?, ?> phoneticTransliteration, ConversionBuilder cb,
            List<? extends TransliterationSource<?, ?>> phonemes, int i, TransliterationOptionsSource opts) {
        return transliterateSequence(phoneticTransliteration, cb, phonemes, i, opts);
    }

    /**
     * Converts the events from startIndex on that one letter covers. Returns the index after
     * them, or -1 when no letter covers them.
     */
    public int transliterateSequence(TransliterationSource<?, ?> transliterationInput, ConversionBuilder output,
            List<? extends TransliterationSource<?, ?>> rest, int startIndex, TransliterationOptionsSource opts) {
        return -1;
    }

    @Override
    public int applyRules(TransliterationSource<?, ?> sourceEvent, ConversionBuilder cb, TransliterationResult toInspect,
            TransliterationOptionsSource opts) {
        return transliterateSingle(sourceEvent, cb, toInspect, opts);
    }

    /** Converts one sound; returns how many events it added. */
    public int transliterateSingle(TransliterationSource<?, ?> sourceEvent, ConversionBuilder output,
            TransliterationResult toInspect, TransliterationOptionsSource opts) {
        // Calls the parent's applyRules directly, not this class's override, which would call
        // transliterateSingle again and never return.
        return super.applyRules(sourceEvent, output, toInspect, opts);
    }
}
