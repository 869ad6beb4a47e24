/*
 * Exposes an optional transliteration string for a letter, with null meaning none.
 */
package unnamed

/** A letter with a transliteration of its own. */
interface Transliterated {
    val transliteration: String?
}
