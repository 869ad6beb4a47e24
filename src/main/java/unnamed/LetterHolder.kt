/*
 * Lets a letter view take a style value.
 */
package unnamed

/** A view that shows one letter. */
interface LetterHolder {
    fun setStyle(style: Int)
}
