package unnamed

/** A host that hands its billing status to the rows and cards it shows, and offers the upgrade. */
interface BillingProvider {
    fun getBillingStatus(): BillingStatus

    /** Opens the upgrade offer (for a locked letter, card or feature). */
    fun showUpgradeDialog()
}
