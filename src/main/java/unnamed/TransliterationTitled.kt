/*
 * A letter exposing the title of its transliteration scheme, possibly null.
 */
package unnamed

/** A letter that names its transliteration scheme. */
interface TransliterationTitled {
    val transliterationTitle: String?
}
