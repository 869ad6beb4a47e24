/*
 * Converter contract for one symbol type: it converts raw text or pre-found (match, symbol) pairs
 * into results, exposes its match options, and supplies a matcher for given options, possibly
 * none.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

/** Converts text written in symbols of type T, either from the text or from matches already found. */
public interface SymbolConverter<T extends Symbol> {
    List<ConversionResult> convert(CharSequence source, ConvertOptions options);

    List<ConversionResult> convertMatched(List<? extends Pair<TextMatch, ? extends T>> matches, ConvertOptions options);

    /** The options its matchers find symbols with. */
    MatchOptions getTable();

    /** The matcher for these options, or null when there is none. */
    SymbolMatcher<T> matcherFor(ConvertOptions options);
}
