/*
 * Acts as the identity of KeyedContext: a fold returns its seed, lookups find nothing, removing a
 * key changes nothing, and adding returns the other context unchanged.
 */
package unnamed

/** The context with no elements. */
object EmptyContext : KeyedContext {
    override fun <R> fold(initial: R, operation: (R, KeyedContext.ContextElement) -> R): R = initial

    override fun <E : KeyedContext.ContextElement> get(key: KeyedContext.ContextKey<E>): E? = null

    override fun minusKey(key: KeyedContext.ContextKey<*>): KeyedContext = this

    override fun plus(context: KeyedContext): KeyedContext = context

    override fun toString(): String = "EmptyContext"
}
