/*
 * emit suspends, so values can only be sent from within a coroutine.
 */
package unnamed

/** What a [LiveDataEmitter] sends its values through. */
interface Emitter<T> {
    suspend fun emit(value: T)
}
