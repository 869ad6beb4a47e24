/*
 * Application base whose initialize starts the ads SDK; nothing in this class calls it.
 */
package unnamed

import android.app.Application
import com.google.android.gms.ads.MobileAds

/** The app's Application: sets up the ads SDK once per process. */
abstract class BaseApplication : Application() {
    fun initialize() {
        MobileAds.initialize(this)
    }
}
