/*
 * One method turns the transliterator, the source text and the options into the starting builder.
 */
package unnamed

/** Makes the builder a conversion starts with. */
fun interface ConversionBuilderMaker {
    fun build(mapperFrom: Transliterator, src: CharSequence, options: TransliterationOptionsSource): ConversionBuilder
}
