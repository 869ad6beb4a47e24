/*
 * Lets a memory-pressure level be passed on to card item holders.
 */
package unnamed

/** Holds card items that can be dropped when memory runs low. */
interface CardItemSource {
    fun trimMemory(level: Int)
}
