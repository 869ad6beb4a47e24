/*
 * Wraps an alphabet's entries as a group; filtering returns this same provider unchanged.
 */
package unnamed

/** The entries of an alphabet as one plain group. */
class ListProvider<T : SourceItem>(val model: Short, val entries: Array<out T>) : GroupSource<T> {
    override fun filtered(): GroupSource<T> = this
}
