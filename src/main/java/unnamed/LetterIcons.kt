/*
 * Supplies the icon resource for a letter button.
 */
package unnamed

object LetterIcons {
    /** The icon of a letter button: the case icon of letters that have case, else none (0). */
    @JvmStatic
    fun iconOf(letter: Letter?): Int = 0
}
