/*
 * Builds an anonymous LetterPronunciation that holds one feature and a one-element array with its
 * transliteration.
 */
package unnamed

object SchedulerFactory {
    @JvmStatic
    fun create(feature: Feature, transliteration: String): LetterPronunciation = object : LetterPronunciation {
        override val feature: Feature = feature
        override val transliterations: Array<String> = arrayOf(transliteration)
    }
}
