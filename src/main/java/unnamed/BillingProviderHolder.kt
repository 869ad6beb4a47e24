/*
 * Single-method interface through which a screen passes its billing provider, or null, to a
 * holder.
 */
package unnamed

/** A holder given the billing provider of its screen. */
interface BillingProviderHolder {
    fun setBillingProvider(billingProvider: BillingProvider?)
}
