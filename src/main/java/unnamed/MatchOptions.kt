package unnamed

/** How symbols are matched. */
class MatchOptions(val ignoreCase: Boolean)
