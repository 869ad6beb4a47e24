/*
 * A context element that its companion Key identifies within a KeyedContext.
 */
package unnamed

/** The element that intercepts continuations; [KeyedContext.plus] keeps it last. */
interface Interceptor : KeyedContext.ContextElement {
    companion object Key : KeyedContext.ContextKey<Interceptor>
}
