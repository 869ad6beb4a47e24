/*
 * Reruns conversion on results that did not fully convert. retryShortCircuitResultsIfAppropriate
 * sends each result to shortCircuitResult, which keeps Complete results and hands the text of
 * Partial or Unmatched results to appendShortCircuited. That asks
 * shortCircuitOutputCharsIfLetterToLetter for a new list using the converter's matcher for the
 * options, and appends either that list or, when it is null, the original result. Everything lands
 * in input order in one shared output list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShortCircuitKt {
  public static final <T extends Symbol> void shortCircuitResult(
      SymbolConverter<T> $this$shortCircuitResult,
      ConversionResult result,
      List<ConversionResult> resultList,
      ConvertOptions opts) {
    CharSequence sequence;
    if (result instanceof ConversionResult.Complete) {
      resultList.add(result);
      return;
    }
    if (result instanceof ConversionResult.Partial) {
      sequence = ((ConversionResult.Partial) result).getText();
    } else if (result instanceof ConversionResult.Unmatched) {
      sequence = ((ConversionResult.Unmatched) result).getText();
    } else {
      // Any other result type is dropped and adds nothing to the output.
      return;
    }
    ShortCircuitKt.appendShortCircuited($this$shortCircuitResult, resultList, result, sequence, opts);
  }

  public static final <T extends Symbol> List<ConversionResult> shortCircuitOutputCharsIfLetterToLetter(
      SymbolConverter<T> $this$shortCircuitOutputCharsIfLetterToLetter,
      SymbolMatcher<T> matchResult,
      CharSequence src,
      ConvertOptions opts) {
    Intrinsics.checkNotNullParameter($this$shortCircuitOutputCharsIfLetterToLetter, "$this$shortCircuitOutputCharsIfLetterToLetter");
    Intrinsics.checkNotNullParameter(src, "src");
    Intrinsics.checkNotNullParameter(opts, "opts");
    // The matcher is only used when the option flags equal 511.
    return (
        matchResult != null && opts.getFlags() == 511
            ? $this$shortCircuitOutputCharsIfLetterToLetter.convertMatched(matchResult.findAll(src, $this$shortCircuitOutputCharsIfLetterToLetter.getTable()), opts)
            : $this$shortCircuitOutputCharsIfLetterToLetter.convert(src, opts)
    );
  }

  public static final <T extends Symbol> List<ConversionResult> retryShortCircuitResultsIfAppropriate(
      SymbolConverter<T> $this$retryShortCircuitResultsIfAppropriate,
      List<? extends ConversionResult> results,
      ConvertOptions opts) {
    Intrinsics.checkNotNullParameter($this$retryShortCircuitResultsIfAppropriate, "$this$retryShortCircuitResultsIfAppropriate");
    Intrinsics.checkNotNullParameter(results, "results");
    Intrinsics.checkNotNullParameter(opts, "opts");
    // The capacity is only a hint for retries that expand one result into several, e.g. 3 results
    // start with room for 6; the list still grows past that.
    List<ConversionResult> resultList = new ArrayList<ConversionResult>(results.size() * 2);
    Iterator<? extends ConversionResult> iterator = results.iterator();
    while (iterator.hasNext()) {
      ShortCircuitKt.shortCircuitResult(
          $this$retryShortCircuitResultsIfAppropriate,
          iterator.next(),
          resultList,
          opts);
    }
    return resultList;
  }

  public static final <T extends Symbol> void appendShortCircuited(
      SymbolConverter<T> $this$appendShortCircuited,
      List<ConversionResult> resultList,
      ConversionResult result,
      CharSequence sequence,
      ConvertOptions opts) {
    // matcherFor may return null, which makes the callee fall back to plain convert on the text.
    List<ConversionResult> retried = ShortCircuitKt.shortCircuitOutputCharsIfLetterToLetter($this$appendShortCircuited,
        $this$appendShortCircuited.matcherFor(opts), sequence, opts);

    List<ConversionResult> list = retried;
    // A null retry keeps the original result so that it is not lost.
    if (list == null) {
      resultList.add(result);
    } else {
      resultList.addAll(list);
    }
  }
}
