/*
 * Thin wrapper that keeps only the integer response code of a store call.
 */
package unnamed

/** The store's answer to a purchase attempt: 0 OK, 3 billing unavailable, 7 already owned (pending). */
class BillingResult(private val responseCode: Int) {
    fun responseCode(): Int = responseCode
}
