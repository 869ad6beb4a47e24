/*
 * Shows an alert for a purchase that is still awaiting verification, and wraps billing-session
 * calls used around it. The retry button requeries purchases and then starts the full-version
 * purchase again. Closing the dialog in any way also requeries. The order-history button opens the
 * store's order-history page with an intent from viewIntent.
 */
@file:JvmName("BillingHelpersKt")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import net.lorbetix.write.R

fun showPendingPurchaseDialog(
    activity: Activity,
    vm: TtsViewModel,
) {
    val billing = vm.session
    val builder = AlertDialog.Builder(activity, R.style.AlertTheme_Pending).apply {
        setCancelable(true)
        setTitle(R.string.pending_verification_title)
        setMessage(R.string.pending_verification_message)
        setIcon(R.mipmap.icon_white)

        setPositiveButton(R.string.title_order_history) { _, _ ->
            startOrderHistory(activity)
        }
        setNegativeButton(R.string.try_again) { _, _ ->
            billing.requeryPurchases()
            vm.initiateFullVersionPurchase(activity)
        }
        // AlertDialog buttons dismiss the dialog, so this runs after either button as well as on
        // cancel. A retry therefore requeries twice.
        setOnDismissListener {
            billing.requeryPurchases()
        }
    }
    builder.show()
}

fun showPendingPurchaseAlert(
    vm: TtsViewModel,
    activity: Activity,
) {
    showPendingPurchaseDialog(activity, vm)
}

fun BillingSession.deleteCurrentEntitlementAndRequery() {
    // Failures in the coroutine go to logError instead of propagating through the scope.
    scope.launch(CoroutineExceptionHandler { _, e ->
        logError(e)
    }) {
        purchaseClient.entitlementDao.queryEntitlements()
        EntitlementStore.deleteCurrent(this@deleteCurrentEntitlementAndRequery)
    }
}

fun BillingStatus.makePurchase(
    activity: Activity,
    augmentedSkuDetails: AugmentedSkuDetails,
): BillingResult? = if (session.isConnected) {
    session.launchPurchase(activity, augmentedSkuDetails)
} else null

fun BillingStatus.reconnectBillingPlease(ctx: Context) {
    session.reconnect()
}

fun BillingSession.requeryPurchases() {
    // The only case that skips the query is a disconnected session that still has a valid cache.
    if (isConnected || !isCacheValid) {
        queryEntitlements()
    }
}

fun BillingStatus.requeryPurchasesForManager() {
    session.requeryPurchases()
}

fun startOrderHistory(activity: Activity) {
    val intent = viewIntent("https://play.google.com/store/account/orderhistory")
    activity.startActivity(intent)
}
