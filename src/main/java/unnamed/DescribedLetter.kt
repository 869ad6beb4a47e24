/*
 * Exposes a letter's LetterData.Description, or null when it has none.
 */
package unnamed

/** A letter with a description. */
interface DescribedLetter {
    fun getDescription(): LetterData.Description?
}
