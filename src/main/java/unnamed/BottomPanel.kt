package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * Base of the app's screens (writer, settings, character list and detail): the bound view model,
 * shared preferences, the banner container and interstitial, the licence status, feature locks and
 * the upgrade offer.
 */
abstract class BottomPanel<VM : TtsViewModel> : AppCompatActivity(), BillingProvider {
    private var boundViewModel: VM? = null
    private var adContainer: FrameLayout? = null
    private var interstitial: InterstitialAd? = null
    private val unlockedLabels = HashSet<String>()
    private val lockedLabels = HashSet<String>()

    abstract val bannerAdUnitId: String

    open fun getViewModel(): VM = boundViewModel ?: throw UninitializedPropertyAccessException("viewModel")

    open fun setViewModel(viewModel: VM) {
        boundViewModel = viewModel
    }

    val sharedPrefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    /** Stores the model, so getViewModel returns it, then observes it. */
    fun bindViewModel(viewModel: VM) {
        setViewModel(viewModel)
        observeViewModel(viewModel)
    }

    /** The options menu follows the licence status. */
    open fun observeViewModel(viewModel: VM) {
        viewModel.purchase.observe(this) { invalidateOptionsMenu() }
    }

    override fun getBillingStatus(): BillingStatus = getViewModel()

    /** Remembers the banner container and prepares the screen's interstitial. */
    fun setupAds(container: FrameLayout) {
        adContainer = container
        interstitial = InterstitialAd(this).apply {
            adUnitId = bannerAdUnitId
            setAdListener(object : AdListener() {})
            loadAd(AdRequest.Builder().build())
        }
    }

    fun getInterstitialAd(): InterstitialAd? = interstitial

    /** Labels unlocked one by one (pref "unlocked-<label>"); the short argument is not used. */
    open fun isFeatureAllowed(primaryCode: Short, label: String): Boolean =
        KeyboardLayoutProvider.isUnlocked(unlockedLabels, lockedLabels, label, sharedPrefs)

    fun startPurchase() {
        getViewModel().initiateFullVersionPurchase(this)
    }

    fun showUpgradeDialog() {
        UpgradeDialog.show(this)
    }

    companion object {
        /**
         * Shows dialog [id] once and records it as shown. 57171112 is the upgrade offer. The Java
         * form takes a default-argument mask: bit 1 makes [flags] 0.
         */
        @JvmStatic
        fun showDialog(activity: Activity, id: Int, flags: Int, mask: Int, marker: Any?) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("shown-$id", true).apply()
            UpgradeDialog.show(activity, null, if (mask and 2 != 0) 0 else flags)
        }
    }
}
