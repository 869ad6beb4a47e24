/*
 * Marker for results that wrap a simpler result in inner.
 */
package unnamed

/**
 * A result that stands in for a simpler one; converters that do not know it retry with [inner].
 */
interface SymbolSet : TransliterationResult {
    val inner: TransliterationResult
}
