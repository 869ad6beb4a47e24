/*
 * Contract for letters that report their own text style code.
 */
package unnamed

/** A letter drawn in its own text style. */
interface StyledLetter {
    fun getStyle(): Int
}
