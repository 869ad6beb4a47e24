package unnamed

/** A source and a target chosen together. */
data class LanguagePair<T>(val source: T, val target: T)
