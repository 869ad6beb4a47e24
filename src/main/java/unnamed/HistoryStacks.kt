/*
 * Holds the push and pop rules for HistoryStack.
 */
package unnamed

object HistoryStacks {
    /** Adds [value], unless it is on top already. */
    fun <T> push(stack: HistoryStack<T>, value: T) {
        // Only the top entry is compared, so pushing A, B, A keeps three entries.
        if (stack.entries.lastOrNull() != value) stack.entries.add(value)
    }

    /** Drops [current] from the top and takes off the page before it (null: none was visited before). */
    fun <T> popBefore(stack: HistoryStack<T>, current: T): T? {
        // Removes every copy of current from the top; for example, A, B, B with current B returns
        // A and leaves the stack empty.
        while (stack.entries.isNotEmpty() && stack.entries.last() == current) stack.entries.removeAt(stack.entries.size - 1)
        return if (stack.entries.isEmpty()) null else stack.entries.removeAt(stack.entries.size - 1)
    }
}
