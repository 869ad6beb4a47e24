/*
 * Models an immutable set of elements looked up by key, where each element is also a one-entry
 * context under its own key. The plus operator folds the right-hand context's elements into the
 * left, and a right-hand element replaces any left-hand element with the same key.
 */
package unnamed

interface KeyedContext {
  fun <R> fold(initial: R, operation: (R, ContextElement) -> R) : R

  operator fun <E : ContextElement> get(key: ContextKey<E>) : E?

  fun minusKey(key: ContextKey<*>) : KeyedContext

  operator fun plus(context: KeyedContext) : KeyedContext =
    if (context === EmptyContext) this
    else context.fold(this) { acc, element ->
      val removed = acc.minusKey(element.key)
      if (removed === EmptyContext) element
      else {
        // the interceptor is always kept as the last element of the combined context
        val interceptor = removed.get(Interceptor.Key)
        if (interceptor == null) CombinedContext(removed, element)
        else {
          val left = removed.minusKey(Interceptor.Key)
          if (left === EmptyContext) CombinedContext(element, interceptor)
          else CombinedContext(CombinedContext(left, element), interceptor)
        }
      }
    }

  interface ContextKey<E : ContextElement>

  interface ContextElement : KeyedContext {
    val key: ContextKey<*>

    override operator fun <E : ContextElement> get(key: ContextKey<E>) : E? =
      @Suppress("UNCHECKED_CAST")
      if (this.key == key) this as E else null

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R) : R =
      operation(initial, this)

    /**
     * Removing an element's own key yields EmptyContext, and plus relies on that check to stand in
     * the bare element instead of wrapping it.
     */
    override fun minusKey(key: ContextKey<*>) : KeyedContext =
      if (this.key == key) EmptyContext else this
  }
}
