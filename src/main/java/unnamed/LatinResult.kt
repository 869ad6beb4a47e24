/*
 * Marks transliteration results that also expose a Latin string.
 */
package unnamed

/** A result that has a Latin form. */
interface LatinResult : TransliterationResult {
    val latin: String
}
