/*
 * A single-method hook that returns rewritten input, or null.
 */
package unnamed

/** Rewrites the input before a converter reads it. */
fun interface InputTransformer {
    fun transform(mapperFrom: Transliterator, src: CharSequence, options: TransliterationOptionsSource): CharSequence?
}
