/*
 * Holds a possibly null list and returns it unchanged from getEntries.
 */
package unnamed

/** The favourites a list shows. */
class FavsState(private val entries: List<Word>?) {
    fun getEntries(): List<Word>? = entries
}
