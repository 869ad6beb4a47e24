/*
 * Groups billing helpers: revoking a session's entitlement, logging billing errors under the
 * BEBilling tag, and building an ACTION_VIEW intent for a URL.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log

object EntitlementStore {
    /** Deletes the entitlement the session holds now. */
    fun deleteCurrent(session: BillingSession) {
        session.revoke()
    }
}

fun logError(error: Throwable) {
    Log.e("BEBilling", "Billing failed", error)
}

fun viewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
