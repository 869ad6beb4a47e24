package net.lorbetix.write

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs
import net.lorbetix.common.letter.simple.SimpleLetter
import unnamed.AlphabetResources
import unnamed.AppSignature
import unnamed.BannerAds
import unnamed.BaseAppActivity
import unnamed.CharacterDetailViewModel
import unnamed.CharacterInfo
import unnamed.CharacterKey
import unnamed.CharacterLookup
import unnamed.ColorApplier
import unnamed.DetailItem
import unnamed.DetailNavigator
import unnamed.DetailsFragmentPageAdapter
import unnamed.FallbackCharacterInfo
import unnamed.HeaderPageAdapter
import unnamed.HeaderPageState
import unnamed.HeaderViewHolder
import unnamed.HeaderViews
import unnamed.HistoryStack
import unnamed.HistoryStacks
import unnamed.KeyboardLayoutProvider
import unnamed.LetterDetailItem
import unnamed.LocaleResolver
import unnamed.MemoryCache
import unnamed.MenuActions
import unnamed.OpenLetterListener
import unnamed.PageSelectionListener
import unnamed.PurchaseVerifier
import unnamed.SpeechHelper
import unnamed.TextActionListener
import unnamed.TextActions
import unnamed.TextFormatting
import unnamed.TtsDataInstaller
import unnamed.ViewUtils
import unnamed.h7
import unnamed.toSimpleLetter

class CharacterDetailActivity : BaseAppActivity(), OpenLetterListener, TextActionListener, PageSelectionListener, TextToSpeech.OnInitListener {

    private lateinit var viewModel: CharacterDetailViewModel

    private var rootView: View? = null
    private var loadingView: View? = null
    private var headerBackground: View? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var toolbar: Toolbar? = null

    private lateinit var detailsFragmentPageAdapter: DetailsFragmentPageAdapter
    private lateinit var headerPageAdapter: HeaderPageAdapter

    private var items: List<DetailItem<*>>? = null
    private var itemArray: Array<out DetailItem<*>>? = null

    private var viewPager: ViewPager? = null
    private var headerRecyclerView: RecyclerView? = null

    private val selectionState = HeaderPageState()
    private val recycledViewPool = RecyclerView.v()
    private val backStack = HistoryStack<Int>()

    override fun getViewModel(): CharacterDetailViewModel = viewModel

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            selectionState.setSelectedPosition(position)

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

    override fun canPlayLetter(alphabet: Short, unicode: String): Boolean {
        val kg = getViewModel()
        val purchaseState = getViewModel()
        val purchase = purchaseState.getPurchase().value
        val deviceInfo = purchaseState.getDeviceInfo().value
        val connection = purchaseState.getConnection()
        // Decodes the stored purchase token and checks its marker and age
        var premium = false
        if (purchase != null && deviceInfo != null) {
            if (deviceInfo.getCode() % 10 == AppSignature.checksum(AppSignature.current())) {
                val key = deviceInfo.getCode()
                val encoded = purchase.getToken()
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
                    val stamp = purchase.getTimeCode()
                    if (abs(minutes - (((stamp % 65536) shl 15) + ((stamp shr 16) shl 2))) > 14400) {
                        PurchaseVerifier.reset(connection)
                    } else {
                        premium = true
                    }
                }
            }
        }
        val preferences = getAppPreferences()
        return if (!premium) KeyboardLayoutProvider.instance.canPlay(kg.getPlaybackLimits(), kg.getPlaybackUsage(), unicode, preferences) else true
    }

    override fun onLetterSelected(selection: CharacterKey<CharacterInfo>, viewTransform: String?, forceShowInfo: Boolean) {
        if (!trySelectLetter(selection, forceShowInfo)) {
            DetailNavigator.openLetter(this, selection, viewTransform, forceShowInfo)
        }
    }

    override fun onItemClicked(alphabet: Short, viewTransform: String?, unicode: String, title: String, forceShowInfo: Boolean) {
        val info = CharacterLookup.find(alphabet, unicode) ?: FallbackCharacterInfo(alphabet, unicode, title)
        val characterItem = CharacterKey(alphabet, info)

        if (!trySelectLetter(characterItem, forceShowInfo)) {
            DetailNavigator.openLetter(this, characterItem, viewTransform, forceShowInfo)
        }
    }

    override fun onShareText(text: CharSequence) {
        TextActions.share(text, this)
    }

    fun trySelectLetter(
        newcomer: CharacterKey<CharacterInfo>,
        forceShowInfo: Boolean
    ): Boolean {
        return trySelectItem(newcomer.getAlphabet(), newcomer, forceShowInfo)
    }

    fun trySelectItem(
        alphabet: Short,
        candidate: CharacterKey<CharacterInfo>,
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

    fun getItemList(): List<DetailItem<*>>? {
        return items
    }

    fun getAlphabetAt(index: Int): Short {
        itemArray?.also { array ->
            val item = array[index]
            if (item != null) {
                return item.getAlphabet()
            }
        }
        return items!![index].getAlphabet()
    }

    fun getTitleAt(index: Int): String {
        itemArray?.also { array ->
            val title = array[index].getLetter()?.getTitle()
            if (title != null) {
                return title
            }
        }
        return items!![index].getLetter().getTitle()
    }

    fun getPageState(): HeaderPageState {
        return selectionState
    }

    override fun setViewModel(viewModel: CharacterDetailViewModel) {
        this.viewModel = viewModel
    }

    fun getRecycledViewPool(): RecyclerView.v {
        return recycledViewPool
    }

    fun getHeaderRecyclerView(): RecyclerView? {
        return headerRecyclerView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1213 -> if (resultCode == 1) {
                showOfferResult(SpeechHelper.createTextToSpeech(this, this, androidId))
            } else {
                TtsDataInstaller.requestInstall(this)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        val previous = HistoryStacks.popBefore(backStack, viewPager?.let { pager -> pager.currentItem } ?: -1)
        if (previous == null) {
            super.onBackPressed()
        } else {
            setCurrentPage(previous)
        }
    }

    override fun onItemSelected(
        clickPosition: Int,
        detailItemsWithUnicode: Array<CharacterKey<CharacterInfo>?>?,
        item: CharacterKey<CharacterInfo>
    ) {
        if (detailItemsWithUnicode == null) {
            onLetterSelected(item, null, false)
        } else {
            onLetterWithItems(item, clickPosition, detailItemsWithUnicode, false)
        }
    }

    fun setCurrentPage(position: Int, smoothScroll: Boolean = true) {
        viewPager?.also { pager ->
            setPagerItem(pager, position, smoothScroll)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alphabet_detail)

        loadingView = findViewById(R.id.loadingView)
        headerBackground = findViewById(R.id.headerBackground)
        collapsingToolbar = findViewById(R.id.collapsingToolbar)
        toolbar = findViewById(R.id.toolbar)
        rootView = findViewById(R.id.rootView)
        val advertisementContainer: FrameLayout = findViewById(R.id.banner_container)
        setUpAdContainer(advertisementContainer)

        initViewModel(ViewModelProvider(this).get(CharacterDetailViewModel::class.java))

        setSupportActionBar(toolbar)

        viewPager = findViewById(R.id.pager)

        val headerView: RecyclerView = findViewById(R.id.vp_header)
        headerRecyclerView = headerView

        selectionState.setHeaderView(headerView)

        supportActionBar?.apply {
            s(true)
        }

        itemArray = readItemsFromIntent()

        val initialPosition = intent.getIntExtra("ARG_ITEM_IX", 0)
        selectionState.setSelectedPosition(initialPosition)

        HeaderViews.setUp(this, selectionState, headerView, itemArray, initialPosition)

        initDetailsPager(initialPosition)

        updateTitle(getTitleAt(initialPosition), getAlphabetAt(initialPosition))

        HistoryStacks.push(backStack, initialPosition)

        BannerAds.load(this, advertisementContainer)
    }

    private fun readItemsFromIntent(): Array<out DetailItem<*>>? {
        return if (intent.hasExtra("ARG_ITEM_LIST")) {
            val parcelables = intent.getParcelableArrayExtra("ARG_ITEM_LIST")!!
            val itemList = Array(parcelables.size) {
                val item = parcelables[it] as SimpleLetter
                toItemWrapper(item)
            }
            itemList
        } else if (intent.hasExtra("ARG_ITEM_LIST_UNICODES") && intent.hasExtra("ARG_ITEM_LIST_ALPHABETS")) {
            val unicodes = intent.getStringArrayExtra("ARG_ITEM_LIST_UNICODES")!!
            val alphabets = intent.getShortArrayExtra("ARG_ITEM_LIST_ALPHABETS")!!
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
                LetterDetailItem<CharacterInfo>(
                    alphabet,
                    info,
                    -1,
                    -1,
                    info.toSimpleLetter(alphabet)
                )
            }
            itemList
        } else if (intent.hasExtra("ARG_ITEM_ALPHABET")) {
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_alphabet, menu)

        menu.findItem(R.id.action_purchase)?.also { item ->
            val purchaseState = getViewModel()
            val purchase = purchaseState.getPurchase().value
            val deviceInfo = purchaseState.getDeviceInfo().value
            val connection = purchaseState.getConnection()
            // Decodes the stored purchase token and checks its marker and age
            var premium = false
            if (purchase != null && deviceInfo != null) {
                if (deviceInfo.getCode() % 10 == AppSignature.checksum(AppSignature.current())) {
                    val key = deviceInfo.getCode()
                    val encoded = purchase.getToken()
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
                        val stamp = purchase.getTimeCode()
                        if (abs(minutes - (((stamp % 65536) shl 15) + ((stamp shr 16) shl 2))) > 14400) {
                            PurchaseVerifier.reset(connection)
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

        viewPager?.clearOnPageChangeListeners()
        headerRecyclerView?.v()

        selectionState.setHeaderView(null)
    }

    override fun onInit(status: Int) {
        SpeechHelper.handleInit(this, status, getViewModel().getPendingText(), getViewModel().getPendingLocales())
    }

    override fun onCopyText(text: CharSequence) {
        TextActions.copy(this, text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                h7.e(this)
                true
            }

            R.id.action_purchase -> {
                startPurchase()
                true
            }

            R.id.action_show_stroke_order -> {
                val itemIx = selectionState.getSelectedPosition()
                val headerHolder = headerRecyclerView?.a0(itemIx) as? HeaderViewHolder

                val targetView = headerHolder?.getContentView()

                targetView?.also { view ->
                    if (view is TextView) {
                        ColorApplier.applyToTextView(getAppPreferences(), view, this)
                    } else {
                        ColorApplier.applyToView(getAppPreferences(), view, this)
                    }
                }

                true
            }

            else -> {
                val itemIx = selectionState.getSelectedPosition()
                val headerHolder = headerRecyclerView?.a0(itemIx) as? HeaderViewHolder

                val targetView = headerHolder?.getContentView()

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

        AlphabetResources.instance.getNameRes(alphabet).takeIf { it >= 0 && it != R.string.letters_latin }?.also { resId ->
            supportActionBar?.apply {
                x(resId)
            }
        }

        invalidateOptionsMenu()
    }

    override fun selectPage(newPage: Int, smoothScroll: Boolean) {
        viewPager?.also { pager ->
            if (pager.currentItem != newPage) {

                updateTitle(getTitleAt(newPage), getAlphabetAt(newPage))

                HistoryStacks.push(backStack, newPage)

                selectionState.setSelectedPosition(newPage)

                setPagerItem(pager, newPage, smoothScroll)
            }
        }
    }

    override fun speak(text: CharSequence, langTags: Array<String>, doneListener: UtteranceProgressListener) {
        val locale = LocaleResolver.instance.toLocales(langTags)

        val tts = getTextToSpeech()
        if (tts == null) {
            getViewModel().setPendingText(text)
            getViewModel().setPendingLocales(locale)

            checkTtsData(1213)
        } else {
            if (tts.isSpeaking) {
                tts.stop()
            }
            viewPager?.also { pager ->
                startSpeaking(locale, pager, KeyboardLayoutProvider.instance.prepareUtterance(text, tts, locale), tts, doneListener)
            }
        }
    }

    override fun speakText(text: CharSequence) {
        ColorApplier.displayText(text, rootView, this, this)
    }

    fun onLetterWithItems(
        clickedLetter: CharacterKey<CharacterInfo>,
        itemIx: Int,
        detailItems: Array<CharacterKey<CharacterInfo>?>,
        forceShowInfo: Boolean
    ) {
        if (!trySelectLetter(clickedLetter, forceShowInfo)) {
            DetailNavigator.openItemList(this, itemIx, detailItems, clickedLetter.getAlphabet(), forceShowInfo)
        }
    }

    fun onLetterWithUnicodes(
        newcomer: CharacterKey<CharacterInfo>,
        clickPosition: Int,
        detailItems: Array<String>,
        alphabet: ShortArray,
        forceShowInfo: Boolean
    ) {
        if (!trySelectLetter(newcomer, forceShowInfo)) {
            DetailNavigator.openUnicodeList(this, clickPosition, detailItems, alphabet, forceShowInfo)
        }
    }

    fun scrollHeader(headerView: RecyclerView, smoothScroll: Boolean, clickPosition: Int) {
        val validSmoothScroll = smoothScroll && detailsFragmentPageAdapter.count <= 50
        scrollHeaderTo(headerView, validSmoothScroll, clickPosition)
    }

    fun setPagerItem(pager: ViewPager, index: Int, smoothScroll: Boolean) {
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

    override fun onUnicodeSelected(
        clickPosition: Int,
        detailItemsWithUnicode: Array<String>,
        alphabet: ShortArray,
        wrapper: CharacterKey<CharacterInfo>
    ) {
        onLetterWithUnicodes(wrapper, clickPosition, detailItemsWithUnicode, alphabet, false)
    }

    fun toItemWrapper(unwrapped: SimpleLetter): LetterDetailItem<CharacterInfo> {
        val cs = CharacterLookup.findFor(unwrapped) ?: unwrapped
        return LetterDetailItem(
            unwrapped.getAlphabet(),
            cs,
            -1,
            -1,
            unwrapped
        )
    }
}
