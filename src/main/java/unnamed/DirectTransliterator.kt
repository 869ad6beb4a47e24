/*
 * Declares one call that converts src into OutputChar values through a target converter, options
 * and a builder, or returns null.
 */
package unnamed

/** A source that hands its output to the target as ready characters. */
interface DirectTransliterator : Transliterator {
    fun transliterateWith(
        mapperTo: AbstractPhonemeConverter<*>,
        src: CharSequence,
        options: TransliterationOptionsSource,
        cb: ConversionBuilder
    ): List<OutputChar>?
}
