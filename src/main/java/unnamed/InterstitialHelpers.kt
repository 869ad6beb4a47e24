/*
 * Creates interstitial ads that start loading at once, and reads one out of a ranked holder.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import net.lorbetix.write.R

object InterstitialHelpers {
    /** A new interstitial for screen state [state], already loading. */
    fun create(context: Context, state: Int, listener: AdListener): InterstitialAd =
        InterstitialAd(context).apply {
            setAdUnitId(context.getString(R.string.interstitial_ad_unit_id))
            // The listener is set before loadAd so it hears the result of this first load.
            setAdListener(listener)
            loadAd(this, state)
        }

    fun getAd(holder: RankedItem<InterstitialAd>): InterstitialAd? = holder.item

    fun loadAd(ad: InterstitialAd, id: Int) {
        // Every load sends a default AdRequest with nothing added.
        ad.loadAd(AdRequest.Builder().build())
    }
}
