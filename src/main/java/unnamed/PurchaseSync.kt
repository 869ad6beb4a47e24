/*
 * Passes a refresh on to the billing session's requeryPurchases.
 */
package unnamed

object PurchaseSync {
    /** Asks billing again for the user's purchases. */
    fun refresh(session: BillingSession) {
        session.requeryPurchases()
    }
}
