package unnamed

/** A host that hands its billing status to the rows and cards it shows. */
interface BillingProvider {
    fun getBillingStatus(): BillingStatus

    /** Asks billing again for the user's purchases, so one just made unlocks what it paid for. */
    fun refresh() {
        PurchaseSync.refresh(getBillingStatus().session)
    }
}
