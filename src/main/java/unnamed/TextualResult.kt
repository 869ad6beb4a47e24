/*
 * A TransliterationResult that also exposes its content as a plain string.
 */
package unnamed

/** A result that is a piece of text. */
interface TextualResult : TransliterationResult {
    val text: String
}
