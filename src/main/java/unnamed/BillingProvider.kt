/*
 * Interface for hosts that expose a BillingStatus. refresh has a default body that passes that
 * status's session to PurchaseSync, so implementers supply only the status and the upgrade dialog.
 */
package unnamed

/** A host that hands its billing status to the rows and cards it shows, and offers the upgrade. */
interface BillingProvider {
    fun getBillingStatus(): BillingStatus

    /** Asks billing again for the user's purchases, so one just made unlocks what it paid for. */
    fun refresh() {
        PurchaseSync.refresh(getBillingStatus().session)
    }

    /** Opens the upgrade offer (for a locked letter, card or feature). */
    fun showUpgradeDialog()
}
