/*
 * A result exposing an optional transliteration string, with null meaning none.
 */
package unnamed

/** A result that has a transliteration. */
interface Transliterable {
    val transliteration: String?
}
