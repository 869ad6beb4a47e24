/*
 * Loads a banner for a panel and shows it only once it has loaded; a failed load leaves the
 * container untouched.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object BannerSupport {
    /** Requests a banner for the screen; it goes into [container] once it has loaded. */
    @JvmStatic
    fun attach(panel: BottomPanel<*>, container: FrameLayout) {
        // The panel serves as the banner's Context, and each call makes a new AdView.
        val banner = AdView(panel)
        banner.setAdUnitId(panel.bannerAdUnitId)
        banner.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Cleared first, so a new banner replaces an earlier one instead of being added
                // beside it.
                container.removeAllViews()
                container.addView(banner)
                container.visibility = View.VISIBLE
            }
        })
        banner.loadAd(AdRequest.Builder().build())
    }
}
