/*
 * Click listener whose onClick opens the upgrade dialog for the clicked view's context. The
 * billing provider it carries is replaced by setProvider and dropped by clear.
 */
package unnamed

import android.view.View

/** A click that needs the full version: without it, the click opens the upgrade offer. */
open class BillingClickListener(private var boundProvider: BillingProvider?) : View.OnClickListener {
    fun getProvider(): BillingProvider? = boundProvider

    fun setProvider(provider: BillingProvider?) {
        boundProvider = provider
    }

    fun clear() {
        boundProvider = null
    }

    override fun onClick(v: View) {
        UpgradeDialog.show(v.context)
    }
}
