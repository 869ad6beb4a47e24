package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A converter whose dictionary can also be read as tokens: text matches paired with what they
 * stand for.
 */
public abstract class AbstractTransliterator<T extends TransliterationResult> extends AbstractPhonemeConverter<T> {

    public AbstractTransliterator(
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
    public AbstractTransliterator(
            Dictionary<? extends T> dictionary,
            PhonemeToLetterMap<? extends T>[] phonemeToLetterMaps,
            InputTransformer inputTransformer,
            PostProcessor postProcessor,
            RuleApplier ruleApplier,
            ConversionBuilderMaker conversionBuilderMaker,
            Dictionary<String> stringDictionary,
            int mask,
            DefaultConstructorMarker marker) {
        this(dictionary,
                (mask & 2) != 0 ? new PhonemeToLetterMap[0] : phonemeToLetterMaps,
                (mask & 4) != 0 ? null : inputTransformer,
                (mask & 8) != 0 ? null : postProcessor,
                (mask & 16) != 0 ? null : ruleApplier,
                (mask & 32) != 0 ? ConversionBuilderKt.defaultMaker() : conversionBuilderMaker,
                (mask & 64) != 0 ? null : stringDictionary);
    }

    /** The token for a match: the text, what it stands for and whether it was lower case. */
    public ConversionToken buildToken(TransliterationOptionsSource opts, TextMatch match, TransliterationResult result,
            boolean lowerCase) {
        return new ConversionToken(match, result, lowerCase);
    }

    /** Finds the dictionary's keys in a text, or null without a dictionary. */
    public SymbolMatcher<? extends T> getMatcher() {
        Dictionary<? extends T> dictionary = getDictionaryValue();
        return dictionary == null ? null : new SymbolTrie<>(dictionary, getMatcherOptions());
    }

    public MatchOptions getMatcherOptions() {
        return MatchDefaults.defaultOptions();
    }
}
