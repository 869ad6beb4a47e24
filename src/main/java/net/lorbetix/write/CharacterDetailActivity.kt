/*
 * Hosts a swipeable detail screen for a sequence of alphabet letters, with a scrolling header
 * strip above a ViewPager of detail pages. onCreate reads the letter sequence from the launching
 * Intent, and the pager, the header and the title all index into that same sequence by position.
 * Page changes, whether from a swipe, a tap in the header or a back press, go through
 * selectionState and backStack so that the title, the header scroll and the back history stay in
 * step. Playback and the purchase menu item both depend on the same entitlement check against the
 * view model's purchase data. Text to speech is created lazily: the first speak request stores its
 * text in the view model, runs a voice-data check with request 1213, and the result builds the
 * engine, whose onInit speaks the stored text.
 */
package net.lorbetix.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.Locale
import kotlin.math.abs
import unnamed.AlphabetLetter
import unnamed.AlphabetTitles
import unnamed.BannerSupport
import unnamed.BottomPanel
import unnamed.CharacterDetailViewModel
import unnamed.CharacterInfo
import unnamed.CharacterLookup
import unnamed.ColorApplier
import unnamed.DetailOpener
import unnamed.DetailsFragmentPageAdapter
import unnamed.FallbackCharacterInfo
import unnamed.HashUtils
import unnamed.HeaderPageAdapter
import unnamed.HeaderPageState
import unnamed.HeaderViewHolder
import unnamed.HeaderViews
import unnamed.HistoryStack
import unnamed.HistoryStacks
import unnamed.ImageShareSettings
import unnamed.KeyboardLayoutProvider
import unnamed.LetterDetail
import unnamed.LetterDetailRef
import unnamed.LocaleResolver
import unnamed.MemoryCache
import unnamed.MenuActions
import unnamed.OpenLetterListener
import unnamed.OutputFragment
import unnamed.PageSelectionListener
import unnamed.PairItem
import unnamed.PlayListener
import unnamed.PlayNameListener
import unnamed.Pronunciation
import unnamed.RequestListener
import unnamed.SpeechHelper
import unnamed.SpeechRef
import unnamed.TextActions
import unnamed.TextFormatting
import unnamed.ViewUtils
import unnamed.deleteCurrentEntitlementAndRequery
import unnamed.openLetterDetail
import unnamed.openLetterPager

class CharacterDetailActivity : BottomPanel<CharacterDetailViewModel>(), OpenLetterListener, DetailOpener, RequestListener, PlayListener,
    PlayNameListener, PageSelectionListener, OutputFragment, TextToSpeech.OnInitListener {

    /**
     * Set through setViewModel from initViewModel in onCreate. It must be assigned before
     * getViewModel, canPlayLetter or the options menu run.
     */
    private lateinit var viewModel: CharacterDetailViewModel

    private var rootView: View? = null
    private var loadingView: View? = null
    private var headerBackground: View? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var toolbar: Toolbar? = null

    private lateinit var detailsFragmentPageAdapter: DetailsFragmentPageAdapter
    private lateinit var headerPageAdapter: HeaderPageAdapter

    /**
     * Filled only when the screen is opened for a whole alphabet (ARG_ITEM_ALPHABET).
     * getAlphabetAt and getTitleAt fall back to it when itemArray is null.
     */
    private var items: List<LetterDetailRef<CharacterInfo>>? = null
    /**
     * Filled when the Intent carries an explicit item list, either as parcelables or as parallel
     * unicode and alphabet arrays; null otherwise.
     */
    private var itemArray: Array<out LetterDetailRef<CharacterInfo>>? = null

    private var viewPager: ViewPager? = null
    private var headerRecyclerView: RecyclerView? = null

    /**
     * Holds the selected page index and the header view; the pager listener, the menu and
     * playAudioFile all read the current position from here.
     */
    private val selectionState = HeaderPageState()
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Page indices in visiting order. Pushed on every page change and popped by onBackPressed, so
     * Back walks back through the visited pages before leaving the screen.
     */
    private val backStack = HistoryStack<Int>()

    override fun getViewModel(): CharacterDetailViewModel = viewModel

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // Records the new position before the title and header work, so that
            // getSelectedPosition already matches the page being shown.
            selectionState.setSelectedPosition(position)

            // Title, history and header scroll are updated only when the header is not already on
            // this position, so a change started from the header is not pushed or scrolled a
            // second time.
            if (selectionState.getHeaderPosition() != position) {
                updateTitle(getTitleAt(position), getAlphabetAt(position))

                HistoryStacks.push(backStack, position)

                getHeaderRecyclerView()?.also { headerView ->
                    HeaderViews.scrollTo(headerView, this@CharacterDetailActivity, position, true)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Returns true when a valid entitlement is found. Otherwise it defers to
     * KeyboardLayoutProvider.canPlay, which decides from the view model's playback limits and
     * usage for this unicode.
     */
    override fun canPlayLetter(alphabet: Short, unicode: String): Boolean {
        val kg = getViewModel()
        val purchaseState = getViewModel()
        val purchase = purchaseState.purchase.value
        val deviceInfo = purchaseState.expiry.value
        val connection = purchaseState.session
        // Decodes the stored purchase token and checks its marker and age
        var premium = false
        // Both the purchase and its expiry record must be present; if either LiveData is still
        // empty, the playback limits decide.
        if (purchase != null && deviceInfo != null) {
            // The expiry code's last decimal digit must equal the check digit of the current id;
            // if it does not, the purchase is ignored without being cleared.
            if (deviceInfo.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                val key = deviceInfo.getCode()
                val encoded = purchase.getEvsa()
                val decoded = StringBuilder(encoded.length)
                for (ch in encoded) {
                    // Characters outside the accepted range are skipped, so they do not advance
                    // the decoded length that drives the per-position shift.
                    if (ch !in '\u0000'..'\u0007' && ch in '\b'..'\ud7fb') {
                        val length = decoded.length
                        val step = 55284 / (length % 7 + 2)
                        if (step < 0) {
                            throw IllegalStateException("$step?")
                        }
                        val shifted = ch.code - (if (length % 3 == 0) key - length + step else key / (length + 1) + length + step) % 55284
                        val below = 8 - shifted
                        decoded.append(if (below <= 0) shifted.toChar() else (55291 - (below - 1)).toChar())
                    }
                }
                val sequence = decoded.toString()
                var markerCount = 0
                for (c in sequence) {
                    if (c in 'r'..'z') {
                        markerCount++
                    }
                }
                // Only exactly three characters in 'r'..'z' count as a valid marker; two or four
                // fail the check in the same way.
                if (markerCount == 3) {
                    val minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                    val stamp = purchase.getPst()
                    // A stamp more than 14400 minutes away from the computed minute count is
                    // treated as stale. The entitlement is then deleted and requeried, and this
                    // call still falls back to the limits.
                    if (abs(minutes - (((stamp % 65536) shl 15) + ((stamp shr 16) shl 2))) > 14400) {
                        connection.deleteCurrentEntitlementAndRequery()
                    } else {
                        premium = true
                    }
                }
            }
        }
        val preferences = sharedPrefs
        // The result is true for a valid entitlement even when the usage limits are exhausted.
        return if (!premium) KeyboardLayoutProvider.instance.canPlay(kg.getPlaybackLimits(), kg.getPlaybackUsage(), unicode, preferences) else true
    }

    override fun onLetterSelected(selection: AlphabetLetter<CharacterInfo>, label: String?, forceShowInfo: Boolean) {
        // A letter already present in the open pager for the same alphabet is jumped to; only
        // otherwise is a new detail screen opened.
        if (!trySelectLetter(selection, forceShowInfo)) {
            openLetterDetail(selection, label, forceShowInfo)
        }
    }

    override fun onCharacterSelected(alphabet: Short, label: String?, unicode: String, title: String, forceShowInfo: Boolean) {
        // An unknown character still gets a page: FallbackCharacterInfo carries the given
        // alphabet, unicode and title.
        val info = CharacterLookup.find(alphabet, unicode) ?: FallbackCharacterInfo(alphabet, unicode, title)
        val characterItem = AlphabetLetter(alphabet, info)

        if (!trySelectLetter(characterItem, forceShowInfo)) {
            openLetterDetail(characterItem, label, forceShowInfo)
        }
    }

    override fun shareText(text: CharSequence) {
        TextActions.share(text, this)
    }

    fun trySelectLetter(
        letter: AlphabetLetter<CharacterInfo>,
        forceShowInfo: Boolean
    ): Boolean {
        return trySelectItem(letter.alphabetId(), letter, forceShowInfo)
    }

    /**
     * Succeeds only when the alphabet matches the current page's alphabet and the adapter contains
     * the candidate. The jump does not animate, and a false result makes the caller open a new
     * screen.
     */
    fun trySelectItem(
        alphabet: Short,
        candidate: AlphabetLetter<CharacterInfo>,
        forceShowInfo: Boolean
    ): Boolean {
        if (alphabet == getCurrentAlphabet()) {
            val pagePosition = detailsFragmentPageAdapter.indexOf(candidate)
            if (pagePosition >= 0) {
                setCurrentPage(pagePosition, false)
                return true
            }
        }

        return false
    }

    fun getCurrentAlphabet(): Short {
        val pagePosition = selectionState.getSelectedPosition()
        // Returns -1 when the selected position is outside the pager. For example, a selection of
        // 10 with 10 pages gives -1, so no alphabet matches in trySelectItem.
        return if (pagePosition < 0 || pagePosition >= detailsFragmentPageAdapter.count) -1 else getAlphabetAt(pagePosition)
    }

    override val bannerAdUnitId: String
        get() = getString(R.string.banner_ad_unit_id_detail)

    fun getHeaderPageAdapter(): HeaderPageAdapter {
        return headerPageAdapter
    }

    fun setHeaderPageAdapter(adapter: HeaderPageAdapter) {
        headerPageAdapter = adapter
    }

    fun getItemList(): List<LetterDetailRef<CharacterInfo>>? {
        return items
    }

    /**
     * Needs itemArray or items to be set and index to be in range for whichever one is used; a
     * null slot in itemArray falls through to items.
     */
    fun getAlphabetAt(index: Int): Short {
        itemArray?.also { array ->
            val item = array[index]
            if (item != null) {
                return item.alphabetId()
            }
        }
        return items!![index].alphabetId()
    }

    /**
     * A null title in itemArray falls back to items, which must then be non-null.
     */
    fun getTitleAt(index: Int): String {
        itemArray?.also { array ->
            val title = array[index].letter()?.title
            if (title != null) {
                return title
            }
        }
        return items!![index].letter().title
    }

    fun getPageState(): HeaderPageState {
        return selectionState
    }

    override fun setViewModel(viewModel: CharacterDetailViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Returned to callers as one shared pool, so pages that ask for it can reuse each other's
     * views.
     */
    fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        return recycledViewPool
    }

    fun getHeaderRecyclerView(): RecyclerView? {
        return headerRecyclerView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 1213 is the voice-data check started by speak. Result 1 is the engine's
            // check-pass code, and only then is the engine created, with this activity as its init
            // listener; any other result asks the user to install the voice data.
            1213 -> if (resultCode == 1) {
                showOfferResult(SpeechHelper.createTextToSpeech(this, this, androidId))
            } else {
                SpeechHelper.requestInstall(this)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Pops the history entry before the current pager item, using -1 when there is no pager. A
        // null result means there is no earlier page, so the default Back behaviour runs.
        val previous = HistoryStacks.popBefore(backStack, viewPager?.let { pager -> pager.currentItem } ?: -1)
        if (previous == null) {
            super.onBackPressed()
        } else {
            setCurrentPage(previous)
        }
    }

    override fun onItemSelected(
        clickPosition: Int,
        detailItemsWithUnicode: Array<AlphabetLetter<CharacterInfo>?>?,
        item: AlphabetLetter<CharacterInfo>
    ) {
        // Without a sibling array the tap is handled as a single letter; with one, a pager over
        // those items may be opened.
        if (detailItemsWithUnicode == null) {
            onLetterSelected(item, null, false)
        } else {
            onLetterWithItems(item, clickPosition, detailItemsWithUnicode, false)
        }
    }

    /**
     * Does nothing before the pager exists. An animated scroll is requested by default but dropped
     * for long sequences in setPagerItem.
     */
    fun setCurrentPage(position: Int, smoothScroll: Boolean = true) {
        viewPager?.also { pager ->
            setPagerItem(pager, position, smoothScroll)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_alphabet_detail)

        loadingView = findViewById(R.id.loadingView)
        headerBackground = findViewById(R.id.headerBackground)
        collapsingToolbar = findViewById(R.id.collapsingToolbar)
        toolbar = findViewById(R.id.toolbar)
        rootView = findViewById(R.id.rootView)
        val advertisementContainer: FrameLayout = findViewById(R.id.banner_container)
        setupAds(advertisementContainer)

        // The view model must be set here, before the menu is built or any playback check runs.
        initViewModel(ViewModelProvider(this).get(CharacterDetailViewModel::class.java))

        setSupportActionBar(toolbar)

        viewPager = findViewById(R.id.pager)

        val headerView: RecyclerView = findViewById(R.id.vp_header)
        headerRecyclerView = headerView

        selectionState.setHeaderView(headerView)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // Must run before the header setup, the pager and updateTitle, because all of them index
        // into itemArray or items.
        itemArray = readItemsFromIntent()

        // Defaults to the first page when the caller gives no index; the index is assumed to be
        // valid for the sequence read above.
        val initialPosition = intent.getIntExtra("ARG_ITEM_IX", 0)
        selectionState.setSelectedPosition(initialPosition)

        HeaderViews.setUp(this, selectionState, headerView, itemArray, initialPosition)

        initDetailsPager(initialPosition)

        updateTitle(getTitleAt(initialPosition), getAlphabetAt(initialPosition))

        // Seeds the history with the starting page so that Back can return to it from later pages.
        HistoryStacks.push(backStack, initialPosition)

        BannerSupport.attach(this, advertisementContainer)
    }

    private fun readItemsFromIntent(): Array<out LetterDetailRef<CharacterInfo>>? {
        // Accepts three forms of launch data, checked in this order: a parcelable list, parallel
        // unicode and alphabet arrays, or a whole alphabet with an optional dialect. Any other
        // Intent throws.
        return if (intent.hasExtra("ARG_ITEM_LIST")) {
            val parcelables = intent.getParcelableArrayExtra("ARG_ITEM_LIST")!!
            val itemList = Array(parcelables.size) {
                val item = parcelables[it] as PairItem
                toItemWrapper(item)
            }
            itemList
        } else if (intent.hasExtra("ARG_ITEM_LIST_UNICODES") && intent.hasExtra("ARG_ITEM_LIST_ALPHABETS")) {
            val unicodes = intent.getStringArrayExtra("ARG_ITEM_LIST_UNICODES")!!
            val alphabets = intent.getShortArrayExtra("ARG_ITEM_LIST_ALPHABETS")!!
            // The two arrays are paired by index, so the alphabets array must be at least as long
            // as the unicodes array.
            val itemList = Array(unicodes.size) {
                val unicode = unicodes[it]

                val alphabet = alphabets[it]
                val info = CharacterLookup.find(
                    alphabet,
                    unicode
                ) ?: FallbackCharacterInfo(
                    alphabet,
                    unicode,
                    "?"
                )
                LetterDetail<CharacterInfo>(
                    alphabet,
                    -1,
                    info
                )
            }
            itemList
        } else if (intent.hasExtra("ARG_ITEM_ALPHABET")) {
            // For this form the letters go into items and null is returned, so itemArray stays
            // null and every lookup reads from items.
            items = CharacterLookup.lettersOf(
                intent.getShortExtra(
                    "ARG_ITEM_ALPHABET",
                    -1
                ),
                intent.getStringExtra("ARG_ITEM_DIALECT")
            )

            null
        } else {
            throw IllegalArgumentException("Expected ARG_ITEM_ALPHABET")
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu, including those from updateTitle, so the
     * entitlement check below is repeated on each page change.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_alphabet, menu)

        // The purchase entry is hidden only while the same entitlement check as canPlayLetter
        // passes.
        menu.findItem(R.id.action_purchase)?.also { item ->
            val purchaseState = getViewModel()
            val purchase = purchaseState.purchase.value
            val deviceInfo = purchaseState.expiry.value
            val connection = purchaseState.session
            // Decodes the stored purchase token and checks its marker and age
            var premium = false
            if (purchase != null && deviceInfo != null) {
                if (deviceInfo.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    val key = deviceInfo.getCode()
                    val encoded = purchase.getEvsa()
                    val decoded = StringBuilder(encoded.length)
                    for (ch in encoded) {
                        if (ch !in '\u0000'..'\u0007' && ch in '\b'..'\ud7fb') {
                            val length = decoded.length
                            val step = 55284 / (length % 7 + 2)
                            if (step < 0) {
                                throw IllegalStateException("$step?")
                            }
                            val shifted = ch.code - (if (length % 3 == 0) key - length + step else key / (length + 1) + length + step) % 55284
                            val below = 8 - shifted
                            decoded.append(if (below <= 0) shifted.toChar() else (55291 - (below - 1)).toChar())
                        }
                    }
                    val sequence = decoded.toString()
                    var markerCount = 0
                    for (c in sequence) {
                        if (c in 'r'..'z') {
                            markerCount++
                        }
                    }
                    if (markerCount == 3) {
                        val minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                        val stamp = purchase.getPst()
                        // A stale stamp clears the entitlement and requeries it here as well, so
                        // building the menu can have that side effect.
                        if (abs(minutes - (((stamp % 65536) shl 15) + ((stamp shr 16) shl 2))) > 14400) {
                            connection.deleteCurrentEntitlementAndRequery()
                        } else {
                            premium = true
                        }
                    }
                }
            }
            item.isVisible = !premium
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the page listener and stops header scrolling so that no callback reaches this
        // activity after it is destroyed.
        viewPager?.clearOnPageChangeListeners()
        headerRecyclerView?.stopScroll()
        textToSpeech?.shutdown()

        // Drops the header view reference held by selectionState.
        selectionState.setHeaderView(null)
    }

    override fun onInit(status: Int) {
        // Called once the engine created in onActivityResult is ready; it passes on the text and
        // locales that speak stored while no engine existed.
        SpeechHelper.handleInit(this, status, getViewModel().getPendingText(), getViewModel().getPendingLocales())
    }

    override fun copyText(text: CharSequence) {
        TextActions.copy(this, text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                NavUtils.navigateUpFromSameTask(this)
                true
            }

            R.id.action_purchase -> {
                showUpgradeDialog()
                true
            }

            R.id.action_show_stroke_order -> {
                val itemIx = selectionState.getSelectedPosition()
                // The holder is looked up by the selected position; it is null when that header
                // item is not currently bound.
                val headerHolder = headerRecyclerView?.findViewHolderForAdapterPosition(itemIx) as? HeaderViewHolder

                val targetView = headerHolder?.getContentView()

                // When there is no bound header view, nothing is coloured but the item still
                // counts as handled.
                targetView?.also { view ->
                    if (view is TextView) {
                        ColorApplier.applyToTextView(sharedPrefs, view, this)
                    } else {
                        ColorApplier.applyToView(sharedPrefs, view, this)
                    }
                }

                true
            }

            else -> {
                val itemIx = selectionState.getSelectedPosition()
                val headerHolder = headerRecyclerView?.findViewHolderForAdapterPosition(itemIx) as? HeaderViewHolder

                val targetView = headerHolder?.getContentView()

                // The adapter item at the selected position goes to MenuActions together with the
                // header view; if there is no view or the item is not handled, the default
                // handling runs.
                if (targetView != null && MenuActions.handleItem(this, item, headerPageAdapter.getItemAt(itemIx), targetView, null)) {
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        MemoryCache.instance.trim(level)
    }

    fun initViewModel(viewModel: CharacterDetailViewModel) {
        setViewModel(viewModel)
        observeViewModel(viewModel)
    }

    /**
     * The listener is attached before the adapter and current item are set, so later selections
     * reach pageChangeListener. This method needs viewPager, itemArray and items from onCreate.
     */
    fun initDetailsPager(initialPos: Int) {
        detailsFragmentPageAdapter = DetailsFragmentPageAdapter(itemArray, initialPos, this, items)

        viewPager!!.also { pager ->
            pager.addOnPageChangeListener(pageChangeListener)

            pager.adapter = detailsFragmentPageAdapter
            pager.currentItem = initialPos
        }
    }

    fun updateTitle(title: String, alphabet: Short) {
        loadingView?.also { ViewUtils.setVisible(it, false) }
        headerBackground?.also { it.setBackgroundResource(R.drawable.title_fade_bg) }
        collapsingToolbar?.title = TextFormatting.toTitle(title)

        // A subtitle is set only for a valid resource other than the Latin list title; otherwise
        // the previous subtitle stays unchanged.
        AlphabetTitles.titleFor(alphabet).takeIf { it >= 0 && it != R.string.list_title_latin }?.also { resId ->
            supportActionBar?.apply {
                setSubtitle(resId)
            }
        }

        // Rebuilds the menu so the purchase item's visibility is checked again.
        invalidateOptionsMenu()
    }

    override fun selectPage(newPage: Int, smoothScroll: Boolean) {
        viewPager?.also { pager ->
            if (pager.currentItem != newPage) {

                updateTitle(getTitleAt(newPage), getAlphabetAt(newPage))

                HistoryStacks.push(backStack, newPage)

                // The state is updated before the pager moves, so the header position already
                // matches when onPageSelected fires.
                selectionState.setSelectedPosition(newPage)

                setPagerItem(pager, newPage, smoothScroll)
            }
        }
    }

    override fun speak(text: CharSequence, langTags: Array<String>, doneListener: UtteranceProgressListener?) {
        val locale = LocaleResolver.instance.toLocales(langTags)

        val tts = getTextToSpeech()
        // With no engine yet, the request is stored in the view model and the voice-data check is
        // started; the text is spoken later from onInit.
        if (tts == null) {
            getViewModel().setPendingText(text)
            getViewModel().setPendingLocales(locale)

            checkTtsData(1213)
        } else {
            // An utterance in progress is stopped before the new one starts.
            if (tts.isSpeaking) {
                tts.stop()
            }
            // Nothing is spoken when there is no pager, because it is passed as the anchor.
            viewPager?.also { pager ->
                startSpeaking(locale, pager, KeyboardLayoutProvider.instance.createSpeech(text, tts, locale), tts, doneListener)
            }
        }
    }

    override fun speakText(text: CharSequence) {
        ColorApplier.displayText(text, rootView, this, this)
    }

    fun onLetterWithItems(
        clickedLetter: AlphabetLetter<CharacterInfo>,
        itemIx: Int,
        detailItems: Array<AlphabetLetter<CharacterInfo>?>,
        forceShowInfo: Boolean
    ) {
        if (!trySelectLetter(clickedLetter, forceShowInfo)) {
            // Null slots are dropped before the items go to the letter pager; itemIx is passed on
            // unchanged.
            openLetterPager(itemIx, detailItems.filterNotNull().toTypedArray(), clickedLetter.alphabetId())
        }
    }

    fun onLetterWithUnicodes(
        letter: AlphabetLetter<CharacterInfo>,
        clickPosition: Int,
        detailItems: Array<String>,
        alphabet: ShortArray,
        forceShowInfo: Boolean
    ) {
        if (!trySelectLetter(letter, forceShowInfo)) {
            openLetterPager(clickPosition, detailItems, alphabet)
        }
    }

    fun scrollHeader(headerView: RecyclerView, smoothScroll: Boolean, clickPosition: Int) {
        // The animation is kept only for sequences of up to 50 pages; with 51 pages the header
        // jumps straight to the position.
        val validSmoothScroll = smoothScroll && detailsFragmentPageAdapter.count <= 50
        scrollHeaderTo(headerView, validSmoothScroll, clickPosition)
    }

    fun setPagerItem(pager: ViewPager, index: Int, smoothScroll: Boolean) {
        // The same 50-page limit applies to the pager, so long sequences change page without
        // animation.
        val validSmoothScroll = smoothScroll && detailsFragmentPageAdapter.count <= 50
        pager.setCurrentItem(index, validSmoothScroll)
    }

    fun scrollHeaderTo(view: RecyclerView, smoothScroll: Boolean, clickPosition: Int) {
        if (smoothScroll) {
            view.smoothScrollToPosition(clickPosition)
        } else {
            view.scrollToPosition(clickPosition)
        }
    }

    /**
     * A header or list tap that carries unicodes and alphabets goes through the same in-pager
     * check before a new pager is opened.
     */
    override fun onUnicodeSelected(
        clickPosition: Int,
        detailItemsWithUnicode: Array<String>,
        alphabet: ShortArray,
        wrapper: AlphabetLetter<CharacterInfo>
    ) {
        onLetterWithUnicodes(wrapper, clickPosition, detailItemsWithUnicode, alphabet, false)
    }

    /**
     * When CharacterLookup cannot resolve the pair, the PairItem itself is used as the character
     * info.
     */
    fun toItemWrapper(unwrapped: PairItem): LetterDetail<CharacterInfo> {
        val info = CharacterLookup.resolve(unwrapped) ?: unwrapped
        return LetterDetail(
            unwrapped.getAlphabet(),
            -1,
            info
        )
    }

    override fun searchText(text: CharSequence) {
        lookUpWord(text.toString())
    }

    /**
     * Plain text requests copy the text, while premium requests share it.
     */
    override fun onTextRequested(text: CharSequence) {
        copyText(text)
    }

    override fun onPremiumTextRequested(text: CharSequence) {
        shareText(text)
    }

    /**
     * Plays a sound of the page's letter: its [label] spoken by text to speech (a recording [fileName]
     * without one). Without a licence, only the first letters of a visit play; then the upgrade is offered.
     */
    override fun playAudioFile(key: Short, fileName: String, label: Pronunciation.LabelText?) {
        // Outside the pager range, for example before any page is selected, the file name takes
        // the place of the unicode in the check.
        val position = selectionState.getSelectedPosition()
        val unicode = if (position in 0 until detailsFragmentPageAdapter.count) headerPageAdapter.getItemAt(position).letter().unicode else fileName
        if (!canPlayLetter(key, unicode)) {
            showUpgradeDialog()
        } else if (label != null) {
            // The label's own language tag is used when present; otherwise the app's language_id
            // string is used.
            speak(label.text, arrayOf(label.languageTag ?: getString(R.string.language_id)), null)
        } else {
            playRecording(key, viewPager, "$fileName.m4a", null, null)
        }
    }

    // sharing the glyph as an image
    private val imageSettings by lazy { ImageShareSettings(sharedPrefs) }

    override fun getSettings(): ImageShareSettings = imageSettings

    override fun getContextOrNull(): Context? = this

    override fun getHostComponent(): Any? = this

    // text to speech: made once the voice data check (request 1213) passed
    private var textToSpeech: TextToSpeech? = null

    /** The engine to use: null, the system's default. */
    val androidId: String?
        get() = null

    fun getTextToSpeech(): TextToSpeech? = textToSpeech

    /** Stops the recording or speech a play button started: the base's, and this screen's text to speech. */
    override fun stopRecording() {
        super.stopRecording()
        textToSpeech?.stop()
    }

    fun showOfferResult(tts: TextToSpeech) {
        // Keeps the engine created after the voice-data check; speak and stopRecording use it from
        // then on.
        textToSpeech = tts
    }

    /** Asks the system whether text to speech has its voice data; the answer comes to onActivityResult. */
    fun checkTtsData(requestCode: Int) {
        startActivityForResult(Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), requestCode)
    }

    /** Speaks [speech] with [tts] in its locale, [listener] told of its progress; [anchor] is the view it is read for. */
    fun startSpeaking(locales: Array<Locale>, anchor: View?, speech: SpeechRef, tts: TextToSpeech, listener: UtteranceProgressListener?) {
        tts.language = speech.locale
        // A null listener leaves the engine's previous progress listener in place.
        listener?.let { tts.setOnUtteranceProgressListener(it) }
        // QUEUE_FLUSH drops anything still queued. The utterance id joins the language tags and
        // the anchor id; for example, one en-US locale and an anchor with id 0 give
        // "detail-en-US-0".
        tts.speak(speech.text, TextToSpeech.QUEUE_FLUSH, null, "detail-" + locales.joinToString { it.toLanguageTag() } + "-" + (anchor?.id ?: 0))
    }
}
