/*
 * Image sharing reads all its inputs through these getters, and getContextOrNull may return null,
 * which callers must handle.
 */
package unnamed

import android.content.Context

/** Where an image of the output is shared from: its settings, context, licence status and host. */
interface OutputFragment {
    fun getSettings(): ImageShareSettings

    fun getContextOrNull(): Context?

    fun getBillingStatus(): BillingStatus

    fun getHostComponent(): Any?
}
