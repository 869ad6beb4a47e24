/*
 * Wraps a Play Billing client for one app. The connection starts as soon as the object is built,
 * and a successful setup triggers a purchase query whose results the verifier checks over the
 * OkHttp client. Each accepted purchase is stored through the entitlement DAO and published on the
 * premium flow and the expiry LiveData, while every purchase's raw state goes to purchaseEntries.
 * isCacheValid records whether that query has finished since the last disconnect or revoke. Work
 * runs in scope on the main dispatcher, so the LiveData values are set directly.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import com.android.billingclient.api.BillingResult as StoreResult

/**
 * The app's billing repository over Play Billing: the connection, the products, the purchases the store
 * reports and the entitlement (PremiumCar) that a verified purchase grants.
 */
class BillingSession private constructor(
    app: Application,
    private val httpClient: OkHttpClient,
    val packageName: String,
    private val catalog: ProductCatalog,
    private val verifier: PurchaseVerifier,
) : BillingClientStateListener {
    private val client = BillingClient.newBuilder(app).build()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later queryEntitlements
     * calls still run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val purchaseClient = PurchaseClient()
    /**
     * Stays null until a purchase verifies. premiumStateFlow filters out nulls, so collectors see
     * nothing before then and nothing new after revoke.
     */
    private val premium = MutableStateFlow<PremiumCar?>(null)
    private val expiryLive = MutableLiveData<ExpiryInfo>()
    private val entriesLive = MutableLiveData<List<PurchaseEntry>>(emptyList())
    private val productsLive = MutableLiveData(catalog.products)
    private val purchasesLive = MutableLiveData(catalog.details)

    /** False until the store's purchases were read once since the last change. */
    var isCacheValid = false
        private set

    val isConnected: Boolean
        get() = client.isReady

    init {
        // Called from init, so every instance connects without the caller asking; reconnect calls
        // it again after disconnect.
        client.startConnection(this)
    }

    fun premiumStateFlow(): Flow<PremiumCar> = premium.filterNotNull()
    fun expiryInfo(): LiveData<ExpiryInfo> = expiryLive
    fun purchaseEntries(): LiveData<List<PurchaseEntry>> = entriesLive
    fun productDetails(): LiveData<List<ProductInfo>> = productsLive
    fun purchases(): LiveData<List<AugmentedSkuDetails>> = purchasesLive
    fun isReady(): Boolean = client.isReady

    override fun onBillingSetupFinished(result: StoreResult) {
        // Any other setup code leaves purchases unread and isCacheValid unchanged until a later
        // connection succeeds.
        if (result.responseCode == BillingClient.OK) {
            queryEntitlements()
        }
    }

    override fun onBillingServiceDisconnected() {
        isCacheValid = false
    }

    /** Reads the user's purchases from the store and grants what the verifier accepts. */
    fun queryEntitlements() {
        scope.launch {
            acknowledge(client.queryPurchases())
            // Set only after every purchase has gone through acknowledge.
            isCacheValid = true
        }
    }

    private fun acknowledge(purchases: List<Purchase>) {
        entriesLive.value = purchases.map { PurchaseEntry(it.sku, it.purchaseState) }
        for (purchase in purchases) {
            // A null from the verifier skips the purchase. When several purchases are accepted,
            // the last one processed ends up in premium and expiryLive.
            verifier.verify(httpClient, packageName, purchase)?.let { (car, expiry) ->
                purchaseClient.entitlementDao.insert(car)
                premium.value = car
                expiryLive.value = expiry
            }
        }
    }

    /** Drops the current entitlement, as when its stamp is out of date. */
    fun revoke() {
        purchaseClient.entitlementDao.clear()
        premium.value = null
        expiryLive.value = null
        isCacheValid = false
    }

    fun findPurchaseFor(skus: Set<String>): AugmentedSkuDetails? = purchasesLive.value?.firstOrNull { it.sku in skus }

    /**
     * Returns the catalog's details without asking the store, as long as the client is ready.
     */
    suspend fun queryPurchases(): QueryResult =
        if (client.isReady) QueryResult.Success(catalog.details) else QueryResult.Failure("billing is not connected")

    /** The first product the user can still buy. */
    fun selectOwned(details: List<AugmentedSkuDetails>): AugmentedSkuDetails? = details.firstOrNull { it.canPurchase }

    fun disconnect() {
        client.endConnection()
    }

    fun reconnect() {
        client.startConnection(this)
    }

    fun launchPurchase(activity: Activity, details: AugmentedSkuDetails): BillingResult =
        BillingResult(client.launchBillingFlow(activity, details.sku).responseCode)

    companion object {
        fun create(
            httpClient: OkHttpClient,
            app: Application,
            packageName: String,
            catalog: ProductCatalog,
            verifier: PurchaseVerifier,
        ): BillingSession = BillingSession(app, httpClient, packageName, catalog, verifier)
    }
}
