/*
 * One shared instance whose check asks the ads SDK afresh on every call, caching nothing.
 */
package unnamed

import com.google.android.gms.ads.MobileAds

/** Ads run once the app has started the ads SDK (BaseApplication.initialize). */
class AdsConfig private constructor() {
    fun isEnabled(): Boolean = MobileAds.isInitialized()

    companion object {
        @JvmField
        val instance = AdsConfig()
    }
}
