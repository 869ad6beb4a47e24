/*
 * Anything that exposes the piece of input text it covers as a String.
 */
package unnamed

/** A piece of the input text. */
interface SourceText {
    val text: String
}
