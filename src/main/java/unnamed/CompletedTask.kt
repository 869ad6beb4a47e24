/*
 * Wraps a known value as a task that always reports success, never cancellation, and hands that
 * value back.
 */
package unnamed

/** A finished task with its result. */
class CompletedTask<T>(private val result: T) : TaskListener<T> {
    override fun isSuccessful(): Boolean = true
    override fun isCancelled(): Boolean = false
    override fun getResult(): T = result
}
