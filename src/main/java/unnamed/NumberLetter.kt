/*
 * Lets a letter report the number it stands for.
 */
package unnamed

/** A letter that stands for a number. */
interface NumberLetter {
    fun getNumber(): Int
}
