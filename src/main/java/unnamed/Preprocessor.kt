/*
 * Rewrites the input text before a converter reads it, returning the CharSequence type that
 * converter expects.
 */
package unnamed

/** Rewrites the text a converter reads, once per conversion. */
fun interface Preprocessor<T : CharSequence> {
    fun process(text: CharSequence): T
}
