/*
 * Interface that bundles the LiveData a screen watches for the purchase and its expiry with the
 * session that owns them.
 */
package unnamed

import androidx.lifecycle.LiveData

/**
 * What a screen needs for the licence check: the stored purchase record, its expiry info and the
 * billing session that can revoke it. The view models implement it.
 */
interface BillingStatus {
    val purchase: LiveData<PremiumCar>
    val expiry: LiveData<ExpiryInfo>
    val session: BillingSession
}
