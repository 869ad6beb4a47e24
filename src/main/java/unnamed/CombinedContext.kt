/*
 * Forms one node of an immutable context chain: the older context sits on the left and one element
 * on the right.
 */
package unnamed

/** The context [left] with [element] added on its right. */
class CombinedContext(
    private val left: KeyedContext,
    private val element: KeyedContext.ContextElement,
) : KeyedContext {
    /**
     * The element is checked first, so the newest entry shadows an older one with the same key.
     */
    override fun <E : KeyedContext.ContextElement> get(key: KeyedContext.ContextKey<E>): E? =
        element[key] ?: left[key]

    /**
     * left is folded first, so elements are visited from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, KeyedContext.ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: KeyedContext.ContextKey<*>): KeyedContext {
        if (element.key == key) return left
        val newLeft = left.minusKey(key)
        return when {
            // If nothing was removed, this node is reused. If only the element remains, it stands
            // alone without a wrapper.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
}
