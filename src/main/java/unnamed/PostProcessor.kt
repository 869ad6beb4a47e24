/*
 * A hook that runs after conversion. It gets the built events, the converter they came from, the
 * original text and the options, and may return a new builder.
 */
package unnamed

/** Rewrites the events once a conversion is done; null keeps them. */
fun interface PostProcessor {
    fun process(
        cb: ConversionBuilder,
        mapperFrom: Transliterator,
        src: CharSequence,
        options: TransliterationOptionsSource
    ): ConversionBuilder?
}
