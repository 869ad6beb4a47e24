/*
 * Lets a letter expose one integer code point through getCode.
 */
package unnamed

/** A letter known by a code point. */
interface CodeLetter {
    fun getCode(): Int
}
