package unnamed

/** A host that hands its billing status to the rows and cards it shows. */
interface BillingProvider {
    fun getBillingStatus(): BillingStatus
}
