/*
 * Adds to a billing-provider holder one check reporting whether access is granted.
 */
package unnamed

/** A card whose actions need the licence. */
interface AccessHolder : BillingProviderHolder {
    fun verifyAccess(): Boolean
}
