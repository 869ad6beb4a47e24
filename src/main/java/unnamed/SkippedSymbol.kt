package unnamed

/** A result that converters drop without a warning. */
interface SkippedSymbol : TransliterationResult
