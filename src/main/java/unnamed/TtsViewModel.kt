/*
 * Exposes stored user preferences and billing state as LiveData, and offers setters that save
 * language, word-separator and keyboard-ad choices through coroutines on viewModelScope. Setters
 * that touch premium options first run an inline entitlement check. That check reads the purchase
 * and expiry LiveData and can ask the billing session to delete a stale entitlement. The same
 * check also gates interstitial ads, the keyboard-ad toggle and the consent request. Consent
 * status is stored in SharedPreferences, and a change listener copies that key into consentState,
 * so code that writes the preference also updates observers.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import net.lorbetix.write.R

/**
 * Abstract view model whose non-defaulted fields are all assigned in init, in an order that later
 * steps depend on. It also acts as the host for TTS, billing status, language and consent.
 */
abstract class TtsViewModel(app: Application) : AndroidViewModel(app), TtsHost, BillingStatus, LanguageHost, ConsentHost {
    /**
     * Set to true when the purchase flow returns no result or a purchase query fails. Nothing in
     * this class sets it back to false.
     */
    var pendingPurchase: Boolean = false
    /**
     * Stays null until createInterstitial runs. After that, showInterstitialAd reuses this holder
     * for every later state value and only passes the new state to loadAd.
     */
    private var interstitialHolder: RankedItem<InterstitialAd>? = null

    val userRepository: WordRepository = WordRepository(app)
    private val consentManager: ConsentManager = ConsentManager.instance

    override var textDirection: Int = 0
    var currentText: CharSequence = ""
    override var workJob: Job? = null

    /**
     * This array's order fixes the order of languageItems, and it is also passed to the
     * preferences repository.
     */
    private val supportedLanguages: ShortArray = LanguageCatalog.instance.supportedLanguages()
    private val ttsRepository: UserPreferencesRepository = UserPreferencesRepository.getInstance(app, supportedLanguages)
    val languageItems: List<LanguageOption> = supportedLanguages.map { it.toLanguageOption() }

    val settingsLive: LiveData<UserPreferences>
    val langFromLive: LiveData<PunctuationMode>
    val selectedLanguageLive: LiveData<Short>
    val adHideState: MutableLiveData<AdVisibility>

    private val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener

    var selectedIndex: Int  = -1
    /**
     * Default colour, replaced at once in init from prefs and again by the listener whenever the
     * colour preference changes.
     */
    var textColor: Int = Color.rgb(51, 51, 51)

    override val pendingIds: MutableSet<String>
    override val purchasedIds: MutableSet<String>
    override val session: BillingSession

    val prefs: SharedPreferences
    val httpClient: OkHttpClient
    var locales: Array<Locale> = arrayOf(LocaleSource.DEFAULT.locale())
    /**
     * Holds the pending delayed language write, so that each new call to changeLangFromAndLangTo
     * can cancel the previous one.
     */
    private var langJob: Job? = null

    val counter = MutableLiveData<Int>(0)
    override val purchase: LiveData<PremiumCar>
    override val expiry: LiveData<ExpiryInfo>
    val entriesLive: LiveData<List<PurchaseEntry>>
    val productsLive: LiveData<List<ProductInfo>>
    val purchasesLive: LiveData<List<AugmentedSkuDetails>>
    val consentState: MutableLiveData<ConsentState>
    /**
     * Collects SKUs whose purchase came back with response code 7 while the entitlement check
     * failed. initiateFullVersionPurchase looks them up first.
     */
    private val purchaseIds: HashSet<String>
    private val adCounter: AdCounter
    /**
     * Uptime in milliseconds of the last show request that could not be served at once; -1 means
     * no request is waiting. onAdLoaded compares it with the current uptime.
     */
    private var lastAdShownTime: Long = -1L
    private val adListener: AdListener

    init {
        // Both langFromLive and selectedLanguageLive are derived from this single flow, so they
        // only have values once the repository has emitted preferences.
        settingsLive = ttsRepository.userPreferencesFlow.asLiveData()
        langFromLive = settingsLive.map { it.wordSeparator() }
        selectedLanguageLive = settingsLive.map { it.selectedLanguage() }
        adHideState = MediatorLiveData<AdVisibility>().apply {
            // The value is replaced only when nothing is set yet, or when the current value is not
            // user-set and its hidden flag differs from the stored preference. For example, a
            // user-set value is never overwritten by a later preferences emission.
            addSource(settingsLive) { tm ->
                val pe = this.value
                if (pe == null || (!pe.isUserSet() && pe.isHidden() != tm.isKeyboardAdHidden())) {
                    this.value = AdVisibility(false, tm.isKeyboardAdHidden())
                }
            }
        }

        app.resources.getBoolean(R.bool.debugBuild)
        // Handles two keys. The consent key is written by this class too (saveConsentPreference,
        // queryConsentAsync), so those writes reach consentState through this listener.
        prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { p, k ->
            if (p != null && k == "dda") {
                onConsentPrefChanged(p.getInt("dda", -1))
            }
            if (p != null && k == "text_color") textColor = ColorPrefs.textColor(p)
        }

        // A single HTTP client, created here and handed to the billing session.
        httpClient = OkHttpClient.Builder().build()
        session = BillingSession.create(httpClient, app, "com.example.write.native.american", ProductCatalog, PurchaseVerifier)
        // The !! makes construction throw if AdHelpers returns no SharedPreferences. Every later
        // step in init uses prefs.
        prefs = AdHelpers.sharedPrefs(app)!!
        textColor = ColorPrefs.textColor(prefs)
        // Initial capacity of 50 for each set; the sets still grow past that if needed.
        pendingIds = HashSet(50)
        purchasedIds = HashSet(50)

        // purchase and expiry must be assigned before anything runs the entitlement check, which
        // reads both.
        purchase = session.premiumStateFlow().asLiveData()
        expiry = session.expiryInfo()
        entriesLive = session.purchaseEntries()
        productsLive = session.productDetails()
        purchasesLive = session.purchases()

        // Returns -1 when the key is missing, for example on first launch. That takes the first
        // branch: consentState starts at -2 and a fresh query is made.
        val storedConsent = prefs.getInt("dda", -1)
        if (storedConsent != 0 && storedConsent != 1 && storedConsent != 69) {
            consentState = MutableLiveData(ConsentState(-2))
            // This must follow the billing LiveData assignments above, because fetchConsentStatus
            // reads purchase and expiry.
            queryConsentAsync()
        } else {
            // Stored values 0, 1 and 69 are used as they are, without querying again.
            consentState = MutableLiveData(ConsentState(storedConsent))
        }

        // Registered only after consentState is assigned, because onConsentPrefChanged reads
        // consentState.value as soon as the consent key changes.
        prefs.registerOnSharedPreferenceChangeListener(prefsListener)

        purchaseIds = HashSet()
        adCounter = AdCounter(-1)

        adListener = object : AdListener() {
            override fun onAdClicked() {}
            // Once an ad is closed, the same ad object is loaded again with the next ad id, so it
            // can be shown again later.
            override fun onAdClosed() {
                interstitialHolder?.let {
                    InterstitialHelpers.getAd(it)?.let { ad ->
                        InterstitialHelpers.loadAd(ad, AdHelpers.nextAdId(this@TtsViewModel))
                    }
                }
            }
            override fun onAdFailedToLoad(i: Int) {}
            override fun onAdImpression() {}
            override fun onAdLeftApplication() {}
            override fun onAdLoaded() {
                val delay = lastAdShownTime
                // A load only triggers a show if a request came in within the last 5000 ms. For
                // example, a request at uptime 10000 followed by a load at 13000 shows the ad; a
                // load at 16000 does not, and the timestamp is kept.
                if (delay >= 0 && delay > SystemClock.uptimeMillis() - 5000) {
                    // Cleared before show(), so a later load does not show the ad a second time
                    // for the same request.
                    lastAdShownTime = -1L
                    interstitialHolder?.let {
                        InterstitialHelpers.getAd(it)?.show()
                    }
                }
            }
            override fun onAdOpened() {}
        }
    }

    /**
     * Collects current settings into one options object. It uses the alternate punctuation set
     * when the target language's script is alternate, and the standard set otherwise.
     */
    suspend fun createRequest(source: Short, target: Short): TransliterationOptionsSource {
        return TransliterationOptions(
            source, target, getSettingsVoice(), resolveLangFrom(),
            isCurrentLanguageBlocked(),
            isCurrentLanguageSupported(), "", "", false, false,
            if (ScriptCheck.isAlternateScript(target)) PunctuationSets.alternate() else PunctuationSets.standard(),
            KeyboardLayoutProvider.instance.getDictionary()
        )
    }

    /**
     * Order of fallback: the settings snapshot, then the derived selected-language LiveData, then
     * the repository default.
     */
    override fun currentLanguage(): Short {
        val tm = settingsLive.value
        val lang = if (tm != null) tm.selectedLanguage() else selectedLanguageLive.value
        return lang ?: ttsRepository.defaultLang
    }

    fun isCurrentLanguageSupported(): Boolean = isLanguageSupported(currentLanguage())

    /**
     * Before settings have loaded, the answer falls back to isPurchased().
     */
    fun isLanguageSupported(lang: Short): Boolean {
        return settingsLive.value?.supports(lang) ?: isPurchased()
    }

    fun getSettingsLanguageCode(): Short {
        // Uses the same fallback constant as getSettingsVoice when settings are not loaded yet.
        return settingsLive.value?.sourceLanguage() ?: 511
    }

    fun getSettingsVoice(): Short {
        return settingsLive.value?.targetLanguage() ?: 511
    }

    fun isCurrentLanguageBlocked(): Boolean = isLanguageBlocked(currentLanguage())

    fun setSpecialCharacterEnabled(enabled: Boolean) {
        // The language is read before launching, so the write applies to the language that was
        // current at call time, even if it changes before the coroutine runs.
        val lang = currentLanguage()
        viewModelScope.launch {
            ttsRepository.setSpecialCharsEnabled(lang, enabled)
        }
    }

    fun changeConvertNumbersPref(isEnabled: Boolean) {
        val lang = currentLanguage()
        viewModelScope.launch {
            ttsRepository.setConvertNumbersEnabled(lang, isEnabled)
        }
    }

    /**
     * True only when the counter's hide state matches the caller's state and at least one show is
     * left.
     */
    fun shouldShowAd(state: Int): Boolean {
        return adCounter.hideState() == state && adCounter.remaining() > 0
    }

    fun decrementAdCounter() {
        // There is no lower bound, so repeated calls drive remaining below zero. Once that
        // happens, shouldShowAd stays false.
        adCounter.setRemaining(adCounter.remaining() - 1)
    }

    fun isPurchased(): Boolean = ttsRepository.isLargeScreen

    fun changePrimaryLanguage(lang: Short) {
        viewModelScope.launch {
            ttsRepository.setPrimaryLanguage(lang)
        }
    }

    fun isLanguageBlocked(lang: Short): Boolean = isLanguageInSet(lang)

    override fun getLanguageCode(): Short = getSettingsLanguageCode()

    fun getActiveLanguage(): Short = currentLanguage()

    /**
     * Returns whether the separator change is allowed. Non-premium modes always pass; premium
     * modes need the entitlement check to succeed.
     */
    fun changeWordSeparator(newValue: String): Boolean {
        val mode = WordSeparatorPreference.fromValue(newValue)
        var allowed = true
        if (mode.isPremium()) {
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                // First gate: the last decimal digit of the expiry code must equal the check digit
                // of the current id. With a negative code, % 10 gives a negative remainder, which
                // never matches a digit from 0 to 9.
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        // Characters outside this range are skipped, so they do not advance
                        // `length`. The index used below counts accepted characters only.
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            // The divisor cycles from 2 to 8 as the accepted index increases. For
                            // example, index 0 gives 55284 / 2 = 27642, and index 5 gives 55284 /
                            // 7 = 7897.
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            // Indices 0, 3, 6 and so on subtract (base - index + step) % 55284;
                            // every other index subtracts (base / (index + 1) + index + step) %
                            // 55284.
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            // Results of 8 or more are kept as they are. Smaller results wrap to
                            // the top of the range. For example, value 7 gives under 1 and char
                            // 55291; value 0 gives under 8 and char 55284.
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    // The decoded string passes only if exactly three of its characters fall in
                    // 'r'..'z'; two or four fail.
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        // Minutes elapsed since a fixed reference instant, using integer division.
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        // The stamp in pst is rebuilt as (low 16 bits × 32768) + (high part × 4)
                        // minutes. For example, pst 65537 gives 32768 + 4 = 32772. A difference of
                        // more than 14400 minutes (10 days) either way counts as out of window.
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            // An out-of-window stamp does more than fail: it makes the session
                            // delete the current entitlement and query again. Any method running
                            // this check can therefore trigger that.
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            allowed = valid
        }
        // The separator is saved asynchronously. The returned value only says whether the change
        // was allowed, not that it has been written yet.
        if (allowed) {
            viewModelScope.launch {
                ttsRepository.setPreferredWordSeparator(mode)
            }
        }
        return allowed
    }

    fun checkEntitlementAndRefresh() {
        val entries = entriesLive.value
        // A refresh is requested when entries have not loaded yet, or when no entry has purchase
        // state 1.
        if (entries == null || entries.none { it.purchaseState() == 1 }) {
            PurchaseSync.refresh(session)
        }
    }

    /**
     * Reads the blocked-language set from settings. If settings or the set are missing, it also
     * disables the language in the keyboard provider before returning false.
     */
    private fun isLanguageInSet(lang: Short): Boolean {
        settingsLive.value?.let { tm ->
            tm.blockedLanguages()?.let { return it.contains(lang) }
        }
        KeyboardLayoutProvider.instance.setLanguageEnabled(lang, false)
        return false
    }

    private fun createInterstitial(context: Context, state: Int) {
        val ad = InterstitialHelpers.create(context, state, adListener)
        // The ad is stored together with the state it was created for. The listener passed in is
        // the shared adListener, so load and close events come back here.
        interstitialHolder = RankedItem(state, ad)
    }

    fun showInterstitialAd(context: Context?, state: Int, allowShow: Boolean) {
        val ad = interstitialHolder?.let { InterstitialHelpers.getAd(it) }

        when {
            ad != null -> {
                // When the ad is ready and showing is allowed, it is shown now; otherwise the
                // request is recorded so that onAdLoaded can show it if it loads within 5 seconds.
                if (ad.isLoaded() && allowShow) {
                    ad.show()
                } else {
                    lastAdShownTime = SystemClock.uptimeMillis()
                    // Starts a load only if none is running, so repeated requests share one load.
                    if (!ad.isLoading()) {
                        InterstitialHelpers.loadAd(ad, state)
                    }
                }
            }
            // With no ad yet, the first call with a context only creates the interstitial; nothing
            // is shown on this call.
            context != null -> createInterstitial(context, state)
        }
    }

    /**
     * Shows an interstitial only to users who fail the entitlement check, and only when ads are
     * enabled globally.
     */
    fun showAdIfEligible(context: Context?) {
        // Entitlement check: decode the product model and verify its check digits and expiry window
        val product = purchase.value
        val config = expiry.value
        val billing = session
        var valid = false
        if (product != null && config != null) {
            if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                val base = config.getCode()
                val model = product.evsa
                val decoded = StringBuilder(model.length)
                for (ch in model) {
                    if (ch in '\u0008'..'\uD7FB') {
                        val length = decoded.length
                        val step = 55284 / (length % 7 + 2)
                        if (step < 0) {
                            throw IllegalStateException("$step?")
                        }
                        val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                        val under = 8 - value
                        decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                    }
                }
                if (decoded.toString().count { it in 'r'..'z' } == 3) {
                    val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                    val power = product.pst
                    if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                        // Even this ad path can make the session delete a stale entitlement.
                        billing.deleteCurrentEntitlementAndRequery()
                    } else {
                        valid = true
                    }
                }
            }
        }
        // allowShow is always true here, so a loaded ad is shown at once.
        if (!valid && AdsConfig.instance.isEnabled()) {
            showInterstitialAd(context, AdHelpers.nextAdId(this), true)
        }
    }

    /**
     * Returns the stored separator mode when it is free or the user is entitled. When there is no
     * stored value, or a premium mode fails the check, it returns the keyboard provider's space
     * key.
     */
    fun resolveLangFrom(): PunctuationMode {
        val km = langFromLive.value
        if (km != null) {
            if (!km.isPremium()) {
                return km
            }
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            // A premium mode that fails the check is not returned; execution falls through to the
            // default.
            if (valid) {
                return km
            }
        }
        return KeyboardLayoutProvider.instance.getSpaceKey()
    }

    /**
     * Reacts only to response code 7 while the session is ready; every other result is ignored
     * here.
     */
    fun handlePurchaseResult(q: AugmentedSkuDetails, activity: Activity, result: BillingResult) {
        if (result.responseCode() == 7 && session.isReady()) {
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            if (!valid) {
                // Remembers the SKU so a later initiateFullVersionPurchase finds it without
                // another query. The !! throws if the SKU is null.
                purchaseIds.add(q.sku!!)
                showPendingPurchaseAlert(this, activity)
            }
        }
    }

    fun initiateFullVersionPurchase(activity: Activity) {
        // Tries the remembered SKUs first; only when none match does it query purchases over the
        // network.
        val q = session.findPurchaseFor(purchaseIds)
        if (q != null) {
            launchPurchase(q, activity)
        } else {
            // Only a weak reference to the activity is kept while the query runs, so the coroutine
            // does not hold the activity alive.
            val ref: WeakReference<Activity> = WeakReference(activity)
            viewModelScope.launch {
                val qr = session.queryPurchases()
                if (qr is QueryResult.Success) {
                    val sel = session.selectOwned(qr.purchases())
                    // After the query, the coroutine must still be active and the activity not
                    // destroyed. Both are checked again on the main thread before launching.
                    if (isActive) {
                        ref.get()?.let { act ->
                            if (!act.isDestroyed) {
                                withContext(Dispatchers.Main) {
                                    if (isActive && !act.isDestroyed) {
                                        sel?.let { launchPurchase(it, act) }
                                    }
                                }
                            }
                        }
                    }
                } else if (qr is QueryResult.Failure) {
                    // A failed query only sets the flag; no purchase flow starts.
                    pendingPurchase = true
                }
            }
        }
    }

    /**
     * Runs the purchase flow, then hands a non-null result to handlePurchaseResult unless the
     * activity has been destroyed in the meantime.
     */
    private fun launchPurchase(q: AugmentedSkuDetails, activity: Activity) {
        startPurchaseFlow(activity, q)?.let { r ->
            if (!activity.isDestroyed) handlePurchaseResult(q, activity, r)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the same listener instance that init registered, so consent and colour
        // changes stop reaching this view model.
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
        viewModelScope.coroutineContext.cancel()
    }

    fun logNativeError(msg: String?) {
        // Adds a fixed tag in front of the message and passes it to notifyError on viewModelScope.
        notifyError(viewModelScope, "<nativeamerican-ûnkn> $msg")
    }

    fun createConsentForm(
        activity: Activity,
        consentListener: ConsentListener,
        formListener: ConsentFormListener,
        personalizedAds: Boolean
    ): ConsentForm {
        // The listener, activity and form listener are all wrapped in weak references before being
        // handed to the consent manager.
        return consentManager.create(
            WeakReference(consentListener),
            WeakReference(activity),
            WeakReference(formListener),
            "https://privacy.example/privacy?p=com.example.write.native.american",
            personalizedAds
        )
    }

    /**
     * Returns the entitlement result. Only entitled users have the preference saved; otherwise,
     * when default is true, adHideState is set directly to AdVisibility(true, true) and nothing is
     * saved.
     */
    fun pleaseHideKeyboardAdvertisement(enabled: Boolean, default: Boolean = true): Boolean {
        // Entitlement check: decode the product model and verify its check digits and expiry window
        val product = purchase.value
        val config = expiry.value
        val billing = session
        var valid = false
        if (product != null && config != null) {
            if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                val base = config.getCode()
                val model = product.evsa
                val decoded = StringBuilder(model.length)
                for (ch in model) {
                    if (ch in '\u0008'..'\uD7FB') {
                        val length = decoded.length
                        val step = 55284 / (length % 7 + 2)
                        if (step < 0) {
                            throw IllegalStateException("$step?")
                        }
                        val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                        val under = 8 - value
                        decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                    }
                }
                if (decoded.toString().count { it in 'r'..'z' } == 3) {
                    val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                    val power = product.pst
                    if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                        billing.deleteCurrentEntitlementAndRequery()
                    } else {
                        valid = true
                    }
                }
            }
        }
        when {
            valid -> viewModelScope.launch {
                ttsRepository.setKeyboardAdvertisementHidden(enabled)
            }
            // This write goes straight to the mediator's value. The next settings emission
            // replaces it only if the mediator's rule allows that.
            default -> adHideState.value = AdVisibility(true, true)
        }
        return valid
    }

    fun onLanguagePairSelected(pair: LanguagePair<LanguageOption>) {
    }

    fun observeLanguagePair(pair: LanguagePair<LanguageOption>) {
    }

    /**
     * Runs the entitlement check and passes its result to the consent manager together with the
     * application context.
     */
    suspend fun fetchConsentStatus(): ConsentState {
        val manager = consentManager
        val context = AdHelpers.context(this@TtsViewModel)
        // Entitlement check: decode the product model and verify its check digits and expiry window
        val product = purchase.value
        val config = expiry.value
        val billing = session
        var valid = false
        if (product != null && config != null) {
            if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                val base = config.getCode()
                val model = product.evsa
                val decoded = StringBuilder(model.length)
                for (ch in model) {
                    if (ch in '\u0008'..'\uD7FB') {
                        val length = decoded.length
                        val step = 55284 / (length % 7 + 2)
                        if (step < 0) {
                            throw IllegalStateException("$step?")
                        }
                        val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                        val under = 8 - value
                        decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                    }
                }
                if (decoded.toString().count { it in 'r'..'z' } == 3) {
                    val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                    val power = product.pst
                    if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                        billing.deleteCurrentEntitlementAndRequery()
                    } else {
                        valid = true
                    }
                }
            }
        }
        // The third argument is always false from this method.
        return manager.requestConsent(context, valid, false)
    }

    /**
     * Debounced write of both languages. Each allowed call cancels the previous pending write, so
     * only the last call in a burst is saved.
     */
    fun changeLangFromAndLangTo(
        langFrom: LanguageOption,
        langTo: LanguageOption,
        delayMillis: Long
    ): Boolean {
        var allowed = true
        if (langFrom.isPremium() || langTo.isPremium()) {
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            allowed = valid
        }
        if (allowed) {
            // For example, with delayMillis 300, calls at 0 ms and 100 ms leave only the second
            // write, which happens at about 400 ms.
            langJob?.cancel()
            langJob = viewModelScope.launch {
                // Zero or negative delays skip waiting and write right away inside the coroutine.
                if (delayMillis > 0) {
                    delay(delayMillis)
                }
                // Checked after the delay so that a job cancelled while waiting does not write.
                if (isActive) {
                    ttsRepository.setLangFromAndLangTo(langFrom.code, langTo.code)
                }
            }
        }
        return allowed
    }

    /**
     * Saves only the target-language code. The premium check runs only when the option is marked
     * premium.
     */
    fun changeLangTo(item: LanguageOption): Boolean {
        var allowed = true
        if (item.isPremium()) {
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            allowed = valid
        }
        if (allowed) {
            val code = item.code
            viewModelScope.launch {
                ttsRepository.setLangTo(code)
            }
        }
        return allowed
    }

    /**
     * Unlike changeLangTo, this passes the whole LanguageOption to the repository, not just its
     * code.
     */
    fun changeLangFrom(item: LanguageOption): Boolean {
        var allowed = true
        if (item.isPremium()) {
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            allowed = valid
        }
        if (allowed) {
            viewModelScope.launch {
                ttsRepository.setLangFrom(item)
            }
        }
        return allowed
    }

    /**
     * Same as changeLangTo(LanguageOption), but the caller states whether the language is premium.
     */
    fun changeLangTo(language: Short, premium: Boolean): Boolean {
        var allowed = true
        if (premium) {
            // Entitlement check: decode the product model and verify its check digits and expiry window
            val product = purchase.value
            val config = expiry.value
            val billing = session
            var valid = false
            if (product != null && config != null) {
                if (config.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val base = config.getCode()
                    val model = product.evsa
                    val decoded = StringBuilder(model.length)
                    for (ch in model) {
                        if (ch in '\u0008'..'\uD7FB') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val value = ch.code - (if (length % 3 == 0) base - length + step else base / (length + 1) + length + step) % 55284
                            val under = 8 - value
                            decoded.append(if (under <= 0) value.toChar() else (55291 - (under - 1)).toChar())
                        }
                    }
                    if (decoded.toString().count { it in 'r'..'z' } == 3) {
                        val minutesNow = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val power = product.pst
                        if (Math.abs(minutesNow - (((power % 65536) shl 15) + ((power shr 16) shl 2))) > 14400) {
                            billing.deleteCurrentEntitlementAndRequery()
                        } else {
                            valid = true
                        }
                    }
                }
            }
            allowed = valid
        }
        if (allowed) {
            viewModelScope.launch {
                ttsRepository.setLangTo(language)
            }
        }
        return allowed
    }

    fun startPurchaseFlow(activity: Activity, q: AugmentedSkuDetails): BillingResult? {
        // A null result marks the purchase as pending and disconnects the session, so callers get
        // null back and handlePurchaseResult is skipped.
        val result = makePurchase(activity, q)
        if (result == null) {
            pendingPurchase = true
            session.disconnect()
        }
        return result
    }

    private fun saveConsentPreference(state: Int, isPersonalized: Boolean) {
        // Personalized consent is stored as 69, whatever state was passed. Otherwise the state
        // itself is stored.
        val clearState = if (isPersonalized) 69 else state
        prefs.edit().apply {
            putInt("dda", clearState)
            if (isPersonalized) {
                // The personalized path also clears adP0 and records an ad-free preference; the
                // other path copies the state into adP0.
                putInt("adP0", 0)
                putBoolean("prefersAdFree", true)
            } else {
                putInt("adP0", state)
            }
            // apply() writes asynchronously. The change listener still fires, so consentState
            // follows through onConsentPrefChanged.
            apply()
        }
    }

    fun handleConsentError(error: String?) {
        // Only this exact message is left unlogged. Every error, logged or not, then stores state
        // 0 as non-personalized.
        if (error != "Error: request is not in EEA or unknown.") {
            logNativeError("Failed to open consent form: $error")
        }
        saveConsentPreference(0, false)
    }

    fun onConsentPrefChanged(state: Int, error: String? = null) {
        val current = consentState.value
        // Duplicate updates are dropped when both status and message match the current value, so
        // observers are not notified twice.
        if (current != null && current.status() == state && current.message() == error) return
        // The previous status is carried along, or -2 when there was no previous value.
        consentState.value = ConsentState(state, error, current?.status() ?: -2)
    }

    /**
     * Fetches consent in the background and stores the status in prefs, from where the change
     * listener updates consentState.
     */
    private fun queryConsentAsync() {
        viewModelScope.launch {
            val consent = fetchConsentStatus()
            if (isActive) {
                withContext(Dispatchers.Main) {
                    if (isActive) {
                        prefs.edit().apply {
                            // Written on the main thread, and only while the coroutine is still
                            // active. If the view model is cleared first, nothing is stored.
                            putInt("dda", consent.status())
                            apply()
                        }
                    }
                }
            }
        }
    }

}
