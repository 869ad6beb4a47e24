/*
 * One method reads source text into events under the given options.
 */
package unnamed

/** A converter that reads Cyrillic letters. */
interface CyrillicTransliterator {
    fun parseSource(opts: TransliterationOptionsSource, src: CharSequence): List<TransliterationSource<*, *>>
}
