/*
 * Lets a letter report its name as a non-null string.
 */
package unnamed

/** A letter with a name. */
interface NamedLetter {
    fun getName(): String
}
