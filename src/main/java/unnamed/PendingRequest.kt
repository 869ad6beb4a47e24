/*
 * A single-method callback that can be written as a Kotlin lambda, so callers can abandon a fetch
 * that is still running.
 */
package unnamed

/** Something that is being fetched and can be given up. */
fun interface PendingRequest {
    fun cancel()
}
