/*
 * When run, it reads the loader's current activity and does nothing when the view returned for it
 * is null; the horizontal scroll stays at 0.
 */
package unnamed

import android.view.View

/** Puts the licence text back where the user had scrolled it. */
class ScrollPositionRestorer(private val loader: LicenseActivityLoader) : Runnable {
    override fun run() {
        val activity = loader.activity
        val view: View? = com.google.android.gms.oss.licenses.OssLicensesActivity.O0(activity)
        view?.scrollTo(0, com.google.android.gms.oss.licenses.OssLicensesActivity.N0(activity))
    }
}
