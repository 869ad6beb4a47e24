/*
 * A closed result type: Success holds the product details and Failure a reason string, so a when
 * over it needs no else branch.
 */
package unnamed

/** The products billing could offer, or why it could not say. */
sealed class QueryResult {
    class Success(private val purchases: List<AugmentedSkuDetails>) : QueryResult() {
        fun purchases(): List<AugmentedSkuDetails> = purchases
    }

    class Failure(val reason: String) : QueryResult()
}
