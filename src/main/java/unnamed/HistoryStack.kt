/*
 * The entries are changed through HistoryStacks, not by the stack itself.
 */
package unnamed

/** The pages visited, most recent last. */
class HistoryStack<T> {
    internal val entries = ArrayList<T>()
}
