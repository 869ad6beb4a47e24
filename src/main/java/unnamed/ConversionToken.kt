package unnamed

/** A piece of text and what it was read as. */
class ConversionToken(val match: TextMatch, val result: TransliterationResult, val lowerCase: Boolean)
