package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import net.lorbetix.write.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd

/**
 * Base of the app's screens (writer, settings, character list and detail): the bound view model,
 * shared preferences, the banner container and interstitial, the licence status, feature locks and
 * the upgrade offer.
 */
abstract class BottomPanel<VM : TtsViewModel> : AppCompatActivity(), BillingProvider, FontRecord {
    private var boundViewModel: VM? = null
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

    /** Keeps the banner container collapsed until a banner loads, and prepares the interstitial. */
    fun setupAds(container: FrameLayout) {
        container.visibility = View.GONE
        interstitial = InterstitialHelpers.create(this, 0, AdListener())
    }

    fun getInterstitialAd(): InterstitialAd? = interstitial

    /** Labels unlocked one by one (pref "unlocked-<label>"); the short argument is not used. */
    open fun isFeatureAllowed(primaryCode: Short, label: String): Boolean =
        KeyboardLayoutProvider.isUnlocked(unlockedLabels, lockedLabels, label, sharedPrefs)

    /** The screen's menu: the upgrade offer and the settings. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.panel, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.upgrade -> {
            showUpgradeDialog()
            true
        }
        R.id.settings -> {
            openSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun startPurchase() {
        getViewModel().initiateFullVersionPurchase(this)
    }

    fun showUpgradeDialog() {
        UpgradeDialog.show(this)
    }

    override fun typefaceFor(alphabet: Short): Typeface? = MemoryCache.instance.typeface(this, alphabet)

    fun openSettings() {
        startActivity(Intent().setClassName(this, "net.lorbetix.write.settings.PrefsActivity"))
    }

    /** Keeps the panel state for the next start; a negative state forgets it. */
    fun applyState(state: Short) {
        val editor = sharedPrefs.edit()
        if (state < 0) editor.remove("panel_state") else editor.putInt("panel_state", state.toInt())
        editor.apply()
    }

    /** Starts [intent] through [launcher] when the screen has one. */
    fun launchIntent(intent: Intent, launcher: Launcher?) {
        if (launcher != null) launcher.launch(intent) else startActivity(intent)
    }

    companion object {
        /**
         * Shows dialog [id] once and records it as shown. 57171112 is the upgrade offer. The Java
         * form takes a default-argument mask: mask 2 makes [flags] 0.
         */
        @JvmStatic
        fun showDialog(activity: Activity, id: Int, flags: Int, mask: Int, marker: Any?) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("shown-$id", true).apply()
            UpgradeDialog.show(activity, null, if (mask and 2 != 0) 0 else flags)
        }
    }
}
