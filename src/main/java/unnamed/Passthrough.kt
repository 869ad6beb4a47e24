/*
 * Wraps a source value and unwraps it on demand: result gives another source's result, the value
 * itself when it is already a result, or its toString as an AlternateSpelling.
 */
package unnamed

/** A source event or result copied to the output unchanged. */
class Passthrough<F>(override val code: Short, override val source: F) : TransliterationSource<F, TransliterationResult> {
    override val result: TransliterationResult
        get() = when (source) {
            is TransliterationSource<*, *> -> source.result
            is TransliterationResult -> source
            else -> AlternateSpelling(source.toString())
        }

    /**
     * A nested source supplies its own text, which may be null; any other value gives the unicode
     * of the result above.
     */
    override val text: String?
        get() = if (source is TransliterationSource<*, *>) source.text else result.unicode
}
