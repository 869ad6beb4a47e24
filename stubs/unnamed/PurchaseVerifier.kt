// Stand-in for the licence server that verifies purchases (it can't be reached from here): it refuses
// every purchase, so no entitlement is ever granted.
package unnamed

import com.android.billingclient.api.Purchase
import okhttp3.OkHttpClient

object PurchaseVerifier {
    /** The entitlement and expiry the server would grant for [purchase]: none. */
    fun verify(httpClient: OkHttpClient, packageName: String, purchase: Purchase): Pair<PremiumCar, ExpiryInfo>? = null
}
