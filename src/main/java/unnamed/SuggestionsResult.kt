package unnamed

/** The suggestions for the composing text: [suggestions], the one at [highlighted] marked. */
class SuggestionsResult(val highlighted: Int, val suggestions: List<CharSequence>)
