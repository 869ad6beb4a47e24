/*
 * Base activity for the app's screens. It holds the view model bound by bindViewModel and serves
 * it as the BillingStatus that BillingProvider needs, so the model must be bound before
 * getViewModel is called or it throws. Feature locks combine per-label unlocks stored in
 * preferences with the purchase and expiry records from that status. It also builds the options
 * menu and opens settings and the upgrade dialog. It plays letter recordings, falling back from
 * asset files to text to speech and queuing utterances until the engine reports its status.
 */
package unnamed

import android.app.Activity
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.MainActivity
import net.lorbetix.write.R
import net.lorbetix.write.settings.PrefsActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import java.io.IOException
import java.util.Locale

/**
 * Base of the app's screens (writer, settings, character list and detail): the bound view model,
 * shared preferences, the banner container and interstitial, the licence status, feature locks and
 * the upgrade offer.
 */
abstract class BottomPanel<VM : TtsViewModel> : AppCompatActivity(), BillingProvider, FontRecord, RasProvider, Unlocker {
    /**
     * Null until setViewModel runs; getViewModel throws UninitializedPropertyAccessException
     * rather than return null.
     */
    private var boundViewModel: VM? = null
    private var interstitial: InterstitialAd? = null
    /**
     * Both sets live as long as the activity and go to every isUnlocked call together with the
     * preferences.
     */
    private val unlockedLabels = HashSet<String>()
    private val lockedLabels = HashSet<String>()

    abstract val bannerAdUnitId: String

    open fun getViewModel(): VM = boundViewModel ?: throw UninitializedPropertyAccessException("viewModel")

    open fun setViewModel(viewModel: VM) {
        boundViewModel = viewModel
    }

    /**
     * Fetched anew on each access, so every caller gets the default preferences of this context.
     */
    val sharedPrefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    /** Stores the model, so getViewModel returns it, then observes it. */
    fun bindViewModel(viewModel: VM) {
        setViewModel(viewModel)
        // The model is stored first, so an observeViewModel override can already call
        // getViewModel.
        observeViewModel(viewModel)
    }

    /** The options menu follows the licence status; the writer also gets its controller. */
    open fun observeViewModel(viewModel: VM) {
        // Each change of the purchase record calls invalidateOptionsMenu, so onCreateOptionsMenu
        // runs again with the new status.
        viewModel.purchase.observe(this) { invalidateOptionsMenu() }
        // Only the writer screen with a WriteViewModel gets a Controller; other screens just
        // observe the purchase.
        if (this is MainActivity && viewModel is WriteViewModel) {
            setController(Controller(this, viewModel))
        }
    }

    override fun getBillingStatus(): BillingStatus = getViewModel()

    /** Keeps the banner container collapsed until a banner loads, and prepares the interstitial. */
    fun setupAds(container: FrameLayout) {
        // The container starts hidden; setupAds only builds the interstitial, with a bare
        // AdListener.
        container.visibility = View.GONE
        interstitial = InterstitialHelpers.create(this, 0, AdListener())
    }

    fun getInterstitialAd(): InterstitialAd? = interstitial

    /** Labels unlocked one by one (pref "unlocked-<label>"); the short argument is not used. */
    open fun isFeatureAllowed(primaryCode: Short, label: String): Boolean =
        KeyboardLayoutProvider.isUnlocked(unlockedLabels, lockedLabels, label, sharedPrefs)

    /**
     * Whether [unicode] of [alphabet] shows locked and offers the upgrade when opened: it comes with the
     * upgrade, which is not held, and was not unlocked alone.
     */
    fun isLocked(alphabet: Short, unicode: String): Boolean {
        // Returns false early when the letter does not need the upgrade or was unlocked on its
        // own, so the checks below run only for premium letters.
        if (!CharacterLookup.requiresPremium(alphabet, unicode) || isFeatureAllowed(alphabet, unicode)) return false
        val status = getBillingStatus()
        val purchase = status.purchase.value
        val deviceInfo = status.expiry.value
        // Decodes the stored purchase token and checks its marker and age
        if (purchase != null && deviceInfo != null && deviceInfo.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
            val key = deviceInfo.getCode()
            val decoded = StringBuilder(purchase.evsa.length)
            for (ch in purchase.evsa) {
                if (ch in '\b'..'\ud7fb') {
                    val length = decoded.length
                    val step = 55284 / (length % 7 + 2)
                    val shifted = ch.code - (if (length % 3 == 0) key - length + step else key / (length + 1) + length + step) % 55284
                    val below = 8 - shifted
                    decoded.append(if (below <= 0) shifted.toChar() else (55291 - (below - 1)).toChar())
                }
            }
            // The age check runs only when the decoded text has exactly three characters between
            // 'r' and 'z'. Any other count keeps the letter locked and leaves the entitlement
            // alone.
            if (decoded.count { it in 'r'..'z' } == 3) {
                val minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                val stamp = purchase.pst
                // A stamp within the tolerance unlocks. An out-of-date one makes the session drop
                // its entitlement, and the letter still reports locked.
                if (Math.abs(minutes - (((stamp % 65536) shl 15) + ((stamp shr 16) shl 2))) <= 14400) return false
                status.session.deleteCurrentEntitlementAndRequery()
            }
        }
        return true
    }

    /** The screen's menu: the upgrade offer and the settings. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.panel, menu)
        return true
    }

    /**
     * Unknown item ids go to the superclass, which returns false when it does not handle them.
     */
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

    override fun showUpgradeDialog() {
        UpgradeDialog.show(this)
    }

    override fun typefaceFor(alphabet: Short): Typeface? = MemoryCache.instance.typeface(this, alphabet)

    fun openSettings() {
        startActivity(Intent(this, PrefsActivity::class.java))
    }

    /** Keeps the panel state for the next start; a negative state forgets it. */
    fun applyState(state: Short) {
        val editor = sharedPrefs.edit()
        // For example, applyState(2) stores 2 under panel_state, while applyState(-1) removes the
        // key so the next start finds no saved state.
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
            // The shown flag is written before the dialog opens.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("shown-$id", true).apply()
            // Any mask with bit 2 set, for example 3, forces flags to 0; marker is not used.
            UpgradeDialog.show(activity, null, if (mask and 2 != 0) 0 else flags)
        }
    }

    // character list
    private var recordingPlayer: MediaPlayer? = null
    private var recordingSpeech: TextToSpeech? = null
    private var recordingSpeechStatus: Int? = null
    /**
     * Utterances waiting for text to speech to initialise, each paired with the label to speak;
     * speakPendingRecordings empties it.
     */
    private val pendingRecordings = ArrayList<Pair<String, Pronunciation.LabelText>>()
    /**
     * Caller listeners by utterance id. recordingProgress forwards engine callbacks to them and
     * drops each one on done or error.
     */
    private val recordingListeners = HashMap<String, UtteranceProgressListener>()

    /** A tap on the toolbar brings the screen's list back to its top. */
    open fun onToolbarClicked() {
        // Searches the whole view tree depth first and scrolls the first RecyclerView it finds;
        // nothing happens when there is none.
        firstList(window.decorView)?.smoothScrollToPosition(0)
    }

    private fun firstList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
        else -> null
    }

    /** Looks [word] up with the device's web search; says so when no app can. */
    fun lookUpWord(word: String?) {
        // Null, empty and blank words are ignored without a message.
        if (word.isNullOrBlank()) return
        try {
            startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, word))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.list_no_lookup, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Plays recording [fileName] of alphabet [alphabet] from the app's assets (sounds/); without one,
     * speaks [label] with text to speech; without a label, says near [anchor] that there is nothing to
     * play. [listener] hears the start, the end or the failure. Returns the utterance id.
     */
    fun playRecording(
        alphabet: Short,
        anchor: View?,
        fileName: String,
        label: Pronunciation.LabelText?,
        listener: UtteranceProgressListener?,
    ): String {
        // The id joins alphabet and file name, for example 3/a.mp3, so the same file under two
        // alphabets gives two ids.
        val utteranceId = "$alphabet/$fileName"
        // Any earlier player is released first, so only one recording plays at a time.
        recordingPlayer?.release()
        recordingPlayer = null
        val descriptor = try {
            assets.openFd("sounds/$fileName")
        } catch (e: IOException) {
            null
        }
        if (descriptor != null) {
            val player = MediaPlayer()
            // The descriptor is closed as soon as setDataSource returns.
            descriptor.use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            player.setOnCompletionListener {
                listener?.onDone(utteranceId)
                it.release()
                // Clears the field only if it still points to this player, so a newer recording
                // started in the meantime is kept.
                if (recordingPlayer === it) recordingPlayer = null
            }
            player.prepare()
            player.start()
            recordingPlayer = player
            listener?.onStart(utteranceId)
            return utteranceId
        }
        if (label == null) {
            // The toast uses the anchor's context when one is given, else the activity.
            Toast.makeText(anchor?.context ?: this, R.string.list_no_recording, Toast.LENGTH_SHORT).show()
            listener?.onError(utteranceId, TextToSpeech.ERROR)
            return utteranceId
        }
        listener?.let { recordingListeners[utteranceId] = it }
        pendingRecordings.add(utteranceId to label)
        // The engine is created once per activity. Later calls queue the label and speak at once
        // if the engine has already reported its status.
        if (recordingSpeech == null) {
            // On destroy the player and the engine are released; the observer is added only when
            // an engine is created.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    recordingPlayer?.release()
                    recordingPlayer = null
                    recordingSpeech?.shutdown()
                    recordingSpeech = null
                }
            })
            recordingSpeech = TextToSpeech(this) { status ->
                recordingSpeechStatus = status
                speakPendingRecordings()
            }.apply { setOnUtteranceProgressListener(recordingProgress) }
        } else {
            speakPendingRecordings()
        }
        return utteranceId
    }

    private val recordingProgress = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            recordingListeners[utteranceId]?.onStart(utteranceId)
        }

        override fun onDone(utteranceId: String?) {
            recordingListeners.remove(utteranceId)?.onDone(utteranceId)
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            recordingListeners.remove(utteranceId)?.onError(utteranceId, TextToSpeech.ERROR)
        }
    }

    /** Speaks what waited for text to speech to start, or reports it failed when it could not. */
    private fun speakPendingRecordings() {
        val speech = recordingSpeech ?: return
        // Until the init callback arrives there is no status, and the queue is left for that
        // callback to speak.
        val status = recordingSpeechStatus ?: return
        for ((id, label) in pendingRecordings) {
            // A failed engine turns every queued item into an error for its listener, and the
            // queue is still cleared.
            if (status != TextToSpeech.SUCCESS) {
                recordingListeners.remove(id)?.onError(id, TextToSpeech.ERROR)
                continue
            }
            // Each label may carry its own language tag; without one, the app's language_id string
            // is used.
            speech.language = Locale.forLanguageTag(label.languageTag ?: getString(R.string.language_id))
            // QUEUE_ADD appends, so several labels queued before start are spoken in order.
            speech.speak(label.text, TextToSpeech.QUEUE_ADD, null, id)
        }
        pendingRecordings.clear()
    }

    /** Stops the recording or the speech that playRecording started. */
    override fun stopRecording() {
        recordingPlayer?.release()
        recordingPlayer = null
        // Queued utterances are dropped before stop, so an engine that starts later speaks none of
        // them.
        pendingRecordings.clear()
        recordingSpeech?.stop()
    }

    /** What the rows' transliterations follow: the user's settings. */
    fun getLanguageSettings(): SharedPreferences = sharedPrefs

    // settings
    /** The panel menu's settings entry: opens the settings. */
    fun handleMenuClick() {
        openSettings()
    }

    /** The menu's action item (the upgrade entry): opens the upgrade offer. */
    fun handleActionItem() {
        showUpgradeDialog()
    }
}
