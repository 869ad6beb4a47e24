/*
 * Opens the detail for an alphabet letter.
 */
package unnamed

/** Opens a letter's detail. */
interface LetterOpener {
    fun openLetter(ref: AlphabetLetter<*>)
}
