/*
 * Shows a scrollable list of alphabet letters, with an optional header of sources above it, in a
 * one- or two-pane layout driven by a CharacterListViewModel. onCreate reads letters or spans from
 * the intent extras and picks the start alphabet. It then builds a ConcatAdapter with the source
 * adapter ahead of the letter adapter, and wires a layout manager, a fast-scroll index and a
 * scroll listener. Scrolling updates the bottom bar's start state, the active fast-scroll section
 * (offset by the header rows) and the pivot of zoomed rows. Search, language changes and the
 * alphabet-mode toggle end either in applyItems, which resets search state and resubmits both
 * lists, or in the view model's search. Three places repeat one entitlement check on the view
 * model's purchase and expiry values to decide whether premium features are open.
 */
package net.lorbetix.write.list

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.UtteranceProgressListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import net.lorbetix.scrollindex.FastScrollIndex
import net.lorbetix.util.view.SpannedGridLayoutManager
import net.lorbetix.write.R
import unnamed.AlphabetLetter
import unnamed.AlphabetTitles
import unnamed.BottomPanel
import unnamed.BillingStatus
import unnamed.CharacterInfo
import unnamed.CharacterListViewModel
import unnamed.CharacterListener
import unnamed.CharacterLookup
import unnamed.DefaultLetterAdapter
import unnamed.DefaultSourceAdapter
import unnamed.EmptyItemList
import unnamed.FallbackCharacterInfo
import unnamed.GlyphCache
import unnamed.HashUtils
import unnamed.ItemList
import unnamed.KeyboardLayoutProvider
import unnamed.LanguageOption
import unnamed.LayoutSettings
import unnamed.LetterDetail
import unnamed.LetterDetailRef
import unnamed.LetterItemList
import unnamed.LetterListAdapter
import unnamed.LetterSource
import unnamed.ListItem
import unnamed.OpenLetterListener
import unnamed.PairItem
import unnamed.Pronunciation
import unnamed.SectionedList
import unnamed.Source
import unnamed.SourceListAdapter
import unnamed.TextActions
import unnamed.ZoomRecyclerView
import unnamed.alphabetIdOf
import unnamed.createTouchListener
import unnamed.dpToPx
import unnamed.extractActionBar
import unnamed.highlight
import unnamed.observeData
import unnamed.openLetterDetail
import unnamed.openLetterPager
import unnamed.deleteCurrentEntitlementAndRequery
import unnamed.setAtStart
import unnamed.setShown
import unnamed.showAd
import unnamed.showDetailFragment
import unnamed.showStarterGuide
import unnamed.translateItemList
import java.util.Locale

class CharacterListActivity : BottomPanel<CharacterListViewModel>(), CharacterListener, SearchView.OnQueryTextListener, OpenLetterListener, LetterSource {
    /**
     * When true, the list shows the current alphabet from CharacterLookup instead of the letters
     * passed in the intent; the menu_changes item toggles it, and rebuildList and
     * getItemsForLanguage read it.
     */
    private var alphabetMode: Boolean = false
    private var bottomBar: View? = null
    private var characterList: RecyclerView? = null
    /**
     * Replaced in onCreate by dpToPx of 4 for the current display, and passed to setAtStart on
     * every scroll.
     */
    private var dpScale: Float = 4.0f
    private val emptyList: EmptyItemList = EmptyItemList
    private lateinit var viewModel: CharacterListViewModel
    private var fastScrollIndex: FastScrollIndex? = null
    /**
     * The letters shown when not in alphabet mode: set from the intent in onCreate, replaced by
     * every getItemsForLanguage call, and null in alphabet mode.
     */
    private var filteredItems: Array<AlphabetLetter<out CharacterInfo>>? = null
    private var homeMenuItem: MenuItem? = null
    private var isTwoPane: Boolean = false
    /**
     * The list model last submitted to the letter adapter; it is set in setupAdapter and
     * applyItems and cleared in onDestroy, and collapsing the search view rebuilds the list only
     * while it is set.
     */
    private var itemList: ItemList<out ListItem>? = null
    /**
     * First visible adapter position at the last fast-scroll update, so the index's active section
     * is set only when that position changes; -1 means no update yet.
     */
    private var lastScrollSection = -1
    private var localeTag: String? = null
    /**
     * Letters as read from the intent, kept unchanged so that language changes translate from them
     * and the alphabet-mode menu item appears only when there are some.
     */
    private var originalItems: Array<AlphabetLetter<out CharacterInfo>>? = null

    private var primaryAdapter: LetterListAdapter? = null
    /**
     * Created up front in two-pane mode, otherwise lazily by viewPool.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Set only when the shown list is a SectionedList; while null, scroll updates of the index and
     * fast-scroll jumps do nothing.
     */
    private var sectionIndexer: SectionedList? = null
    /**
     * Query text changes are ignored while true; expanding the search view sets it false, and
     * collapsing or applyItems sets it true again.
     */
    private var searchCollapsed = true
    private var secondaryAdapter: SourceListAdapter? = null
    /**
     * Alphabet id the intent's letters are written in; localize translates from it and returns
     * originalItems unchanged when the target equals it.
     */
    private var sourceSortKey: Short = -1
    /**
     * Scratch array for the staggered grid's visible-position queries; computeColumnCount resizes
     * it to the column count so it matches the span count.
     */
    private var spanIndexes = IntArray(2)
    private var toolbar: Toolbar? = null
    private val speechListener = SpeechCallback()

    /**
     * Runs on every scroll of the character list and keeps three things in step with the visible
     * rows: the bottom bar, the fast-scroll index and the pivot of zoomed rows.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val llm = recyclerView.layoutManager
            // The bottom bar gets state 0 while item 0 is completely visible and state 1
            // otherwise, so it changes as soon as the first row starts to leave the screen.
            llm?.let { lam ->
                if (isAtStart(lam)) {
                    setAtStart(this@CharacterListActivity, bottomBar, 0, dpScale)
                } else {
                    setAtStart(this@CharacterListActivity, bottomBar, 1, dpScale)
                }
            }

            sectionIndexer?.let { updateFastScrollIndex(it, recyclerView) }

            // Pivot adjustment runs only for a ZoomRecyclerView and visits each adapter position
            // from the first to the last visible one, inclusive.
            if (recyclerView is ZoomRecyclerView) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val listHeight = recyclerView.getHeight().toFloat()
                    val firstTargetPosFull = findFirstVisible(layoutManager)
                    val lastTargetPosFull = findLastVisible(layoutManager)
                    // Returns when either end is the -101 marker from findFirstVisible or
                    // findLastVisible, or when first is not below last; for example first 3 and
                    // last 3, a single visible row, adjusts nothing.
                    if (firstTargetPosFull >= lastTargetPosFull || firstTargetPosFull == -101 || lastTargetPosFull == -101 || firstTargetPosFull > lastTargetPosFull) {
                        return
                    }

                    var i = firstTargetPosFull
                    while (true) {
                        // Positions without a bound holder, or whose row is not a
                        // HorizontalScrollView, are skipped; only rows whose first child is scaled
                        // vertically above 1 get a new pivot.
                        val itemView: View? = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
                        val hs = itemView as? HorizontalScrollView
                        if (hs != null && hs.childCount > 0) {
                            val child = hs.getChildAt(0)
                            if (child.scaleY > 1.0f) {
                                adjustPivot(listHeight, hs, child)
                            }
                        }
                        if (i == lastTargetPosFull) {
                            break
                        }
                        i++
                    }
                }
            }
        }

        // Moves the pivot of an enlarged row so it grows towards the middle of the visible list
        fun adjustPivot(listHeight: Float, hs: HorizontalScrollView, child: View) {
            // Worked example: listHeight 1000 gives margin 200. With a row height of
            // 100 the divisor is 1000 - 400 - 100 = 500. A row at top 200 gets factor 0 (pivot at
            // its top), and one at top 700 gets factor 1 (pivot at its bottom).
            val margin = listHeight / 5.0f
            val factor = (hs.top - margin) / (listHeight - margin - margin - hs.height)
            val childHeight = child.height.toFloat()
            // The factor is clamped into the child's height, so rows above the top margin pivot at
            // their top and rows below the bottom margin pivot at their bottom.
            child.pivotY = Math.max(0.0f, Math.min(childHeight, factor * childHeight))
            hs.getChildAt(0)
        }
    }

    /**
     * Returns the first visible adapter position, or -101 when the layout manager is neither kind,
     * or when every span of a staggered grid reports NO_POSITION. For a grid it takes the first
     * span, in span order, that has a position: spans [NO_POSITION, 4, 5] give 4.
     */
    private fun findFirstVisible(layoutManager: RecyclerView.LayoutManager): Int {
        var firstTargetPos = -101
        if (layoutManager is StaggeredGridLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPositions(spanIndexes)
            for (i in firstVisible) {
                if (i != RecyclerView.NO_POSITION) {
                    firstTargetPos = i
                    break
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            firstTargetPos = layoutManager.findFirstVisibleItemPosition()
        }
        return firstTargetPos
    }

    /**
     * Mirror of findFirstVisible, scanning the spans from the last one back: spans [7, 8,
     * NO_POSITION] give 8, and -101 means nothing was found.
     */
    private fun findLastVisible(layoutManager: RecyclerView.LayoutManager): Int {
        var lastTargetPos = -101
        if (layoutManager is StaggeredGridLayoutManager) {
            val lastVisible = layoutManager.findLastVisibleItemPositions(spanIndexes)
            for (position in lastVisible.reversed()) {
                if (position != RecyclerView.NO_POSITION) {
                    lastTargetPos = position
                    break
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            lastTargetPos = layoutManager.findLastVisibleItemPosition()
        }
        return lastTargetPos
    }

    /**
     * For a staggered grid, true when any span's first completely visible position is 0; for a
     * linear list, when its first completely visible position is 0; for any other layout manager,
     * always false.
     */
    private fun isAtStart(layoutManager: RecyclerView.LayoutManager): Boolean =
        if (layoutManager is StaggeredGridLayoutManager) {
            0 in layoutManager.findFirstCompletelyVisibleItemPositions(spanIndexes)
        } else {
            layoutManager is LinearLayoutManager && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }

    /**
     * The offset is applied only by the staggered grid and linear managers; every other manager
     * scrolls just to the position.
     */
    private fun scrollListTo(layoutManager: RecyclerView.LayoutManager, position: Int, offset: Int) {
        when (layoutManager) {
            is StaggeredGridLayoutManager -> layoutManager.scrollToPositionWithOffset(position, offset)
            is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(position, offset)
            is SpannedGridLayoutManager -> layoutManager.scrollToPosition(position)
            else -> layoutManager.scrollToPosition(position)
        }
    }

    /**
     * Creates a pool on first use and keeps it, so every later caller shares the same pool.
     */
    override val viewPool: RecyclerView.RecycledViewPool
        get() = recycledViewPool ?: RecyclerView.RecycledViewPool().also { recycledViewPool = it }

    /**
     * Looks the view up once and caches it in fastScrollIndex; a missing view gives null and is
     * looked up again next time.
     */
    private fun findFastScrollIndex(): FastScrollIndex? {
        var index = fastScrollIndex
        if (index == null) {
            index = findViewById(R.id.fastscroll_seg_indicator)
            fastScrollIndex = index
        }
        return index
    }

    private fun clearSearchState() {
        viewModel.resetSearch()
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Acts only while the search view is expanded: it stores the query, resets the previous search
     * and searches the current alphabet. It returns true in both cases, so SearchView does no
     * default handling of its own.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (!searchCollapsed) {
            viewModel.setQuery(newText)
            clearSearchState()
            runSearch(newText)
        }
        return true
    }

    // Decodes the upgrade ticket id with the key taken from the expiry record
    private fun decodeTicket(encoded: String, key: Int): String {
        val builder = StringBuilder(encoded.length)
        for (ch in encoded) {
            if (ch in '\b'..'\ud7fb') {
                val length = builder.length
                // The step depends only on the output index: index 0 gives 55284 / 2 = 27642, and
                // index 6 gives 55284 / 8 = 6910.
                val step = 55284 / (length % 7 + 2)
                if (step < 0) {
                    throw IllegalStateException("$step?")
                }
                // Output indexes divisible by 3 use the key minus the index plus the step; the
                // others use the key divided by index + 1, plus the index and the step.
                val code = ch.code - (if (length % 3 == 0) key - length + step else key / (length + 1) + length + step) % 55284
                var below = 8 - code
                // A code below 8 wraps to 55284 plus the code: code 5 gives below 3, then 2, and
                // the character 55291 - 2 = 55289.
                val decoded = if (below <= 0) {
                    code.toChar()
                } else {
                    below--
                    (55291 - below).toChar()
                }
                builder.append(decoded)
            }
        }
        return builder.toString()
    }

    /**
     * When the entitlement check passes, this returns true without any lookup; otherwise it
     * returns the KeyboardLayoutProvider lookup for the current layout, its variant, the input and
     * the shared preferences.
     */
    override fun searchCharacters(sourceSortKey: Short, input: String): Boolean {
        val lang: LayoutSettings = viewModel
        val bsv: BillingStatus = viewModel
        val billingStatus = bsv.purchase.value
        val upgradeExpiration = bsv.expiry.value
        val activityHandler = bsv.session

        // The upgrade counts only with a valid ticket issued within the allowed time window
        var override = false
        run {
            billingStatus?.let { pc ->
                upgradeExpiration?.let { ue ->
                    if (ue.code % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                        val key = ue.code
                        val idString = decodeTicket(pc.evsa, key)
                        var ticketTimestampSeconds = 0
                        // Counts the decoded characters in 'r'..'z'; the ticket's time is
                        // considered only when there are exactly three.
                        for (ch in idString) {
                            if (ch in 'r'..'z') {
                                ticketTimestampSeconds++
                            }
                        }

                        if (ticketTimestampSeconds == 3) {
                            // Both sides are in minutes. The issue time is rebuilt from pst as its
                            // low 16 bits shifted left by 15, plus its high part shifted left by
                            // 2: pst 65537 gives 32768 + 4 = 32772.
                            val currentEpochMinutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                            val issued = pc.pst
                            val ticketTimestampMinutes = ((issued % 65536) shl 15) + ((issued shr 16) shl 2)
                            // More than 14400 minutes away in either direction fails the check,
                            // and the session is asked to delete the current entitlement and query
                            // again.
                            override = Math.abs(currentEpochMinutes - ticketTimestampMinutes) <= 14400
                            if (!override) {
                                activityHandler.deleteCurrentEntitlementAndRequery()
                            }
                        }
                    }
                }
            }
        }

        val lastSelected = sharedPrefs

        return if (!override) {
            KeyboardLayoutProvider.instance.lookupCharacters(lang.layoutId(), lang.layoutVariant(), input, lastSelected)
        } else true
    }

    /**
     * A loaded interstitial is shown instead of going back, so that press does not leave the
     * screen; a later press with no ad loaded goes back.
     */
    override fun onBackPressed() {
        val adv = getInterstitialAd()
        if (adv != null && adv.isLoaded) {
            adv.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * homeMenuItem is set only when Home was tapped while an ad was shown; on return it is cleared
     * first, so up navigation runs once, and the activity finishes when navigation reports false.
     */
    override fun onResume() {
        super.onResume()
        homeMenuItem?.let {
            homeMenuItem = null
            if (!onSupportNavigateUp()) finish()
        }
    }

    /**
     * The order matters: viewModel must be assigned before the launch count, selectAlphabet and
     * the item lists read it, and setSupportActionBar must come before applyTitle uses
     * supportActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_character_list)
        val advContainer = findViewById<FrameLayout>(R.id.advertisementContainer)
        setupAds(advContainer)

        findViewById<View>(R.id.item_detail_container)
        val itemDetailFragmentContainer = findViewById<View>(R.id.item_detail_nav_container)
        val characterListView = findViewById<RecyclerView>(R.id.character_list)

        // If the detail container is present, the activity is in two-pane mode.
        isTwoPane = (itemDetailFragmentContainer != null)
        // Also resizes spanIndexes, which has to happen before any scroll callback queries the
        // grid.
        val columnCount = computeColumnCount(isTwoPane)
        if (isTwoPane) {
            recycledViewPool = RecyclerView.RecycledViewPool()
        }

        val model = ViewModelProvider(this).get(CharacterListViewModel::class.java)
        viewModel = model
        bindViewModel(model)

        // Sources are shown only while the view model reports a search: the letter list is emptied
        // and the fast-scroll index hidden, so results appear only in the source adapter.
        observeData(model.sources(), Observer<List<Source>> { sources ->
            if (viewModel.isSearching()) {
                sectionIndexer = null
                val fastScroll = findViewById<FastScrollIndex>(R.id.fastscroll_seg_indicator)
                fastScroll?.let { fs ->
                    fs.setListener(null)
                    setShown(fs, false)
                }
                primaryAdapter?.submit(this, EmptyItemList, null)
                secondaryAdapter?.submitSources(this, sources)
            }
        })

        incrementLaunchCount(sharedPrefs)

        toolbar = findViewById(R.id.toolbar)
        bottomBar = findViewById(R.id.action_bar_bottom)

        setSupportActionBar(toolbar)

        // set start source
        val sortKey = readStartSortKey()
        viewModel.selectAlphabet(sortKey)
        sourceSortKey = sortKey

        // apply size
        val dm = resources.displayMetrics
        // Used as the scale for setAtStart in the scroll listener.
        dpScale = dpToPx(dm, 4)

        var items = readItemsFromIntent()
        filteredItems = items

        val bundle = readItemsFromIntentBundle()
        // An explicit ALPHABET_MODE extra wins; without it, alphabet mode depends on whether the
        // intent's letter array is non-null and empty.
        alphabetMode = isAlphabetModeRequested(bundle, items)

        originalItems = items
        // alphabet mode starts without the passed items
        if (alphabetMode) items = null

        // find items
        val shownList = createItemListOrDefault(items)
        applyTitle(items, shownList)
        characterList = characterListView
        setupAdapter(characterListView, items, shownList)

        setupRecyclerView(characterListView, columnCount, shownList)

        // Runs after the list is set up, so a detail page opened from the intent sits over a
        // populated list.
        openInitialItem(sortKey, alphabetMode)

        intent?.let(this::handleIntent)

        showAd(advContainer)
    }

    private fun isAlphabetModeRequested(bundle: Bundle?, items: Array<AlphabetLetter<out CharacterInfo>>?): Boolean =
        bundle?.takeIf { it.containsKey("ALPHABET_MODE") }?.getBoolean("ALPHABET_MODE") ?: (items?.isEmpty() == true)

    /**
     * Null and empty arrays both fall back to the current alphabet, queried with an empty string;
     * createItemList below passes null instead and wraps even an empty array.
     */
    private fun createItemListOrDefault(filteredItems: Array<AlphabetLetter<out CharacterInfo>>?): ItemList<out ListItem> =
        if (filteredItems.isNullOrEmpty())
            CharacterLookup.itemsFor(viewModel.currentAlphabet(), "")
        else
            LetterItemList(filteredItems)

    private fun createItemList(items: Array<AlphabetLetter<out CharacterInfo>>?): ItemList<out ListItem> =
        if (items != null)
            LetterItemList(items)
        else
            CharacterLookup.itemsFor(viewModel.currentAlphabet(), null)

    /**
     * The toolbar is always set up; the action bar's title is changed only when the alphabet's
     * title differs from header_main.
     */
    private fun applyTitle(filteredItems: Array<AlphabetLetter<out CharacterInfo>>?, itemList: ItemList<out ListItem>) {
        setupToolbar()

        val titleRes = AlphabetTitles.titleFor(viewModel.currentAlphabet())
        if (titleRes != R.string.header_main) {
            supportActionBar?.let { b ->
                b.extractActionBar(titleRes, filteredItems, itemList)
            }
        }
    }

    /**
     * The source adapter comes first in the ConcatAdapter, so its rows sit above the letters;
     * headerRows counts them when mapping fast-scroll sections. View types are shared between the
     * adapters and there are no stable ids.
     */
    private fun setupAdapter(characterListView: RecyclerView, filteredItems: Array<AlphabetLetter<out CharacterInfo>>?, itemList: ItemList<out ListItem>) {
        characterListView.setHasFixedSize(true)

        val primaryAdapter = createCharacterAdapter(itemList, filteredItems)
        val secondaryAdapter = DefaultSourceAdapter(null, emptyList, this, this, this, this, this, localeTag, isTwoPane)
        val config = ConcatAdapter.Config.Builder()
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
            .setIsolateViewTypes(false)
            .build()
        characterListView.adapter = ConcatAdapter(config, secondaryAdapter, primaryAdapter)
        this.itemList = itemList
        this.primaryAdapter = primaryAdapter
        this.secondaryAdapter = secondaryAdapter
    }

    /**
     * The provider's letter view is used when it supplies one, otherwise the default letter
     * adapter built from the same list and flags.
     */
    private fun createCharacterAdapter(itemList: ItemList<out ListItem>, filteredItems: Array<AlphabetLetter<out CharacterInfo>>?) = let {
        KeyboardLayoutProvider.instance.createLetterView(itemList, filteredItems, this, localeTag, isTwoPane)
            ?: DefaultLetterAdapter(itemList, filteredItems, this, this, this, this, this, localeTag, isTwoPane)
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onToolbarClicked()
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView(characterListView: RecyclerView, columnCount: Int, itemList: ItemList<out ListItem>) {
        val fastScroll = findViewById<FastScrollIndex>(R.id.fastscroll_seg_indicator)
        // One column gives a vertical linear list; more give a vertical staggered grid with that
        // many spans.
        val layoutManager = if (columnCount == 1)
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        else
            StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)

        characterListView.layoutManager = layoutManager
        bindFastScroll(fastScroll, itemList)
        (characterListView as? ZoomRecyclerView).apply {
            this?.setOnTouchListener(createTouchListener(characterListView))
        }
        characterListView.addOnScrollListener(scrollListener)
    }

    /**
     * With a SectionedList the index shows its sections and reports jumps back to this activity;
     * otherwise it is hidden and detached. When fs is null, sectionIndexer is left unchanged.
     */
    private fun bindFastScroll(fs: FastScrollIndex?, list: List<ListItem>) {
        fs?.also {
            if (list is SectionedList) {
                sectionIndexer = list
                it.setItems(this, list.sections())
                setShown(it, true)
                it.setListener(this)
            } else {
                sectionIndexer = null
                it.setListener(null)
                setShown(it, false)
            }
        }
    }

    override fun highlightText(txt: CharSequence) {
        characterList?.let { l ->
            highlight(txt, l, this, this)
        }
    }

    override fun onWordSelected(word: String?) {
        lookUpWord(word)
    }

    override fun onCharacterSelected(index: Short, title: String?, unicode: String, character: String, removeFromSource: Boolean) {
        // A letter missing from CharacterLookup is still opened, built as a FallbackCharacterInfo
        // from the given index, unicode and character.
        val letter = CharacterLookup.find(index, unicode) ?: FallbackCharacterInfo(index, unicode, character)
        openLetterDetail(AlphabetLetter(index, letter), title, removeFromSource)
    }

    override fun onLetterSelected(letter: AlphabetLetter<out CharacterInfo>, title: String?, removeFromSource: Boolean) {
        openLetterDetail(letter, title, removeFromSource)
    }

    // A letter that needs the upgrade (and was not unlocked alone) offers it; another opens beside the
    // list, or in the pager over the letters it was listed with.
    override fun onItemSelected(clickPosition: Int, items: Array<AlphabetLetter<CharacterInfo>?>?, item: AlphabetLetter<CharacterInfo>) {
        when {
            isLocked(item.alphabetId(), item.letter().unicode) -> showUpgradeDialog()
            // Null entries are dropped before the pager is opened over the remaining letters.
            items == null || isTwoPane -> onLetterSelected(item, item.letter().title, false)
            else -> openLetterPager(clickPosition, items.filterNotNull().toTypedArray(), item.alphabetId())
        }
    }

    /**
     * Same order as onItemSelected: a locked letter offers the upgrade first, then two-pane mode
     * opens it beside the list, and otherwise the pager opens over the given unicodes and
     * alphabets.
     */
    override fun onUnicodeSelected(clickPosition: Int, unicodes: Array<String>, alphabets: ShortArray, item: AlphabetLetter<CharacterInfo>) {
        when {
            isLocked(item.alphabetId(), item.letter().unicode) -> showUpgradeDialog()
            isTwoPane -> onLetterSelected(item, item.letter().title, false)
            else -> openLetterPager(clickPosition, unicodes, alphabets)
        }
    }

    override fun copyText(text: CharSequence) {
        TextActions.copy(this, text)
    }

    override fun searchText(text: CharSequence) {
        onWordSelected(text.toString())
    }

    override fun shareText(text: CharSequence) {
        TextActions.share(text, this)
    }

    override fun onTextRequested(text: CharSequence) {
        copyText(text)
    }

    override fun onPremiumTextRequested(text: CharSequence) {
        copyText(text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_starter -> {
                showStarterGuide()
                true
            }
            R.id.menu_upgrade -> {
                showUpgradeDialog()
                true
            }
            R.id.menu_changes -> {
                // The mode is flipped before rebuildList reads it, and invalidateOptionsMenu
                // redraws the menu so the icon matches the new mode.
                alphabetMode = !alphabetMode
                rebuildList()
                invalidateOptionsMenu()
                true
            }
            android.R.id.home -> {
                val adv = getInterstitialAd()
                // A loaded interstitial is shown first and the event is consumed; onResume goes
                // up once it closes.
                if (adv != null && adv.isLoaded) {
                    homeMenuItem = item
                    adv.show()
                    true
                } else super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Non-premium languages skip the entitlement check; a premium one without a passing check
     * shows the upgrade dialog and leaves the current list as it is.
     */
    override fun onLanguageChanged(language: LanguageOption) {
        if (language.isPremium()) {
            val bsv: BillingStatus = viewModel
            val billingStatus = bsv.purchase.value
            val upgradeExpiration = bsv.expiry.value
            val activityHandler = bsv.session

            var override = false
            run {
                billingStatus?.let { pc ->
                    upgradeExpiration?.let { ue ->
                        if (ue.code % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                            val key = ue.code
                            val idString = decodeTicket(pc.evsa, key)
                            var ticketTimestampSeconds = 0
                            for (ch in idString) {
                                if (ch in 'r'..'z') {
                                    ticketTimestampSeconds++
                                }
                            }

                            if (ticketTimestampSeconds == 3) {
                                val currentEpochMinutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                                val issued = pc.pst
                                val ticketTimestampMinutes = ((issued % 65536) shl 15) + ((issued shr 16) shl 2)
                                override = Math.abs(currentEpochMinutes - ticketTimestampMinutes) <= 14400
                                if (!override) {
                                    activityHandler.deleteCurrentEntitlementAndRequery()
                                }
                            }
                        }
                    }
                }
            }

            if (!override) {
                showUpgradeDialog()
                return
            }
        }

        // getItemsForLanguage also stores the translated letters in filteredItems, and applyItems
        // selects the new alphabet before building the list.
        applyItems(language, getItemsForLanguage(language.code))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Both adapters and the glyph cache get the same trim level.
        primaryAdapter?.trimMemory(level)
        secondaryAdapter?.trimMemory(level)
        GlyphCache.trimMemory(level)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)

        val searchViewItem = menu.findItem(R.id.menu_search_view)
        searchViewItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing resets the search and rebuilds the normal list, but only once
                // setupAdapter has set itemList and before onDestroy clears it.
                clearSearchState()
                viewModel.setSearchExpanded(false)
                searchCollapsed = true
                if (itemList != null) {
                    rebuildList()
                }
                return true  // Return true to collapse action view
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                viewModel.setSearchExpanded(true)
                searchCollapsed = false
                return true  // Return true to expand action view
            }
        })
        val searchView = searchViewItem.actionView as SearchView
        // Assumes current activity is the searchable activity
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(this)

        // The upgrade item is hidden while the entitlement check passes; a failed time check here
        // also triggers the entitlement deletion, as a side effect of building the menu.
        val upgradeView = menu.findItem(R.id.menu_upgrade)
        upgradeView?.let {
            val bsv: BillingStatus = viewModel
            val billingStatus = bsv.purchase.value
            val upgradeExpiration = bsv.expiry.value
            val activityHandler = bsv.session

            var override = false
            run {
                billingStatus?.let { pc ->
                    upgradeExpiration?.let { ue ->
                        if (ue.code % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                            val key = ue.code
                            val idString = decodeTicket(pc.evsa, key)
                            var ticketTimestampSeconds = 0
                            for (ch in idString) {
                                if (ch in 'r'..'z') {
                                    ticketTimestampSeconds++
                                }
                            }

                            if (ticketTimestampSeconds == 3) {
                                val currentEpochMinutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60
                                val issued = pc.pst
                                val ticketTimestampMinutes = ((issued % 65536) shl 15) + ((issued shr 16) shl 2)
                                override = Math.abs(currentEpochMinutes - ticketTimestampMinutes) <= 14400
                                if (!override) {
                                    activityHandler.deleteCurrentEntitlementAndRequery()
                                }
                            }
                        }
                    }
                }
            }

            it.isVisible = !override
        }

        val originalItems = originalItems
        val alphabetView = menu.findItem(R.id.menu_changes)
        alphabetView?.let {
            // Shown only when the intent supplied letters; the icon reflects the current alphabet
            // mode.
            it.isVisible = !originalItems.isNullOrEmpty()
            it.setIcon(if (alphabetMode) R.drawable.ic_alphabet else R.drawable.ic_glyphs)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter and removing all scroll listeners, scrollListener included, stops
        // callbacks into this activity after it is destroyed.
        characterList?.let { l ->
            l.adapter = null
            l.stopScroll()
            l.clearOnScrollListeners()
            l.clearAnimation()
            l.clearDisappearingChildren()
        }
        primaryAdapter = null
        secondaryAdapter = null
        itemList = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_SEARCH is handled; any other action is ignored.
        when (intent.action) {
            Intent.ACTION_SEARCH -> {
                handleSearchIntent(intent)
            }
        }
    }

    /**
     * In alphabet mode the list is built from the current alphabet; otherwise it uses
     * filteredItems, or the originals translated into the current alphabet when filteredItems is
     * null.
     */
    private fun rebuildList() {
        val items = when {
            alphabetMode -> null
            else -> filteredItems ?: getItemsForLanguage(viewModel.currentAlphabet())
        }
        applyItems(null, items)
    }

    /**
     * Always resets the search and marks it collapsed; the rest runs only while primaryAdapter
     * exists, that is after setupAdapter and before onDestroy. A given language is selected first,
     * so the title and the CharacterLookup fallback use the new alphabet, and the source list is
     * emptied.
     */
    fun applyItems(language: LanguageOption? = null, text: Array<AlphabetLetter<out CharacterInfo>>?) {
        clearSearchState()
        searchCollapsed = true

        primaryAdapter?.also { adapter ->
            language?.let {
                viewModel.selectAlphabet(language.code)
            }
            val items = createItemList(text)
            supportActionBar?.let { b ->
                b.extractActionBar(AlphabetTitles.titleFor(viewModel.currentAlphabet()), text, items)
            }
            itemList = items
            val fs = findViewById<FastScrollIndex>(R.id.fastscroll_seg_indicator)
            bindFastScroll(fs, items)
            adapter.submit(this, items, text)
            secondaryAdapter?.submitSources(this, emptyList())
        }
    }

    /**
     * Returns null in alphabet mode or without intent letters, and always stores its result in
     * filteredItems, so rebuildList reuses it later.
     */
    private fun getItemsForLanguage(lang: Short) =
        (if (!alphabetMode) {
            originalItems?.let { items ->
                items.localize(sourceSortKey, lang)
            }
        } else null).also {
            filteredItems = it
        }

    /**
     * A target equal to the source returns originalItems rather than the receiver; otherwise the
     * letters are joined into one string and translated using the view model's layouts and
     * language tag.
     */
    private fun Array<AlphabetLetter<out CharacterInfo>>.localize(sourceKey: Short, targetKey: Short): Array<AlphabetLetter<out CharacterInfo>>? {
        return if (targetKey == sourceKey) originalItems else translateItemList(
            viewModel.keyboardLayouts(),
            joinToString("") { it.toString() },
            sourceKey,
            targetKey,
            viewModel.languageTag(),
            sharedPrefs,
            true
        )
    }

    /**
     * A negative span_count forces its absolute value, even in two-pane mode; a non-negative one
     * is used only in single pane and is at least 1. For example, -2 gives 2, 3 in single pane
     * gives 3, 3 in two-pane gives 1, and 0 gives 1.
     */
    private fun computeColumnCount(isTwoPane: Boolean): Int {
        val spanCount = resources.getInteger(R.integer.span_count)
        var columnCount = 1
        if (spanCount < 0) {
            columnCount = Math.abs(spanCount)
        } else if (!isTwoPane) {
            columnCount = Math.max(1, spanCount)
        }
        spanIndexes = IntArray(columnCount)
        return columnCount
    }

    /**
     * Reads the stored count (0 when absent), adds one, hands it to the view model and writes it
     * back asynchronously, so the first launch gives 1.
     */
    private fun incrementLaunchCount(sharedPrefs: SharedPreferences): Int {
        var appLaunchCount = sharedPrefs.getInt("APP_SCREEN_ACTIONS", 0)
        appLaunchCount += 1
        viewModel.setLaunchCount(appLaunchCount)
        sharedPrefs.edit().putInt("APP_SCREEN_ACTIONS", appLaunchCount).apply()
        return appLaunchCount
    }

    private fun readStartSortKey(): Short {
        // Falls back to 59 when there are no extras or alphabetIdOf returns -1.
        var key: Short = intent?.extras?.let { alphabetIdOf(it) } ?: 59
        if (key == (-1).toShort())
            key = 59

        return key
    }

    /**
     * EXTRA_ITEMS takes precedence over the span extras. Each parcel must be a PairItem and is
     * replaced by its CharacterLookup match when there is one; an empty array gives null.
     */
    private fun readExtraItems(bundle: Bundle?): Array<AlphabetLetter<out CharacterInfo>>? {
        var startAlphabet: Array<AlphabetLetter<out CharacterInfo>>? = null

        bundle?.let { b ->
            if (b.containsKey("EXTRA_ITEMS")) {
                startAlphabet = b.getParcelableArray("EXTRA_ITEMS")?.let {
                    if (it.isNotEmpty()) {
                        Array<AlphabetLetter<out CharacterInfo>>(it.size) { i ->
                            val pl = it[i] as PairItem
                            var l: CharacterInfo = pl
                            CharacterLookup.resolve(pl)?.let { found ->
                                l = found
                            }
                            AlphabetLetter(pl.alphabetId(), l)
                        }
                    } else null
                }
            } else if (b.containsKey("net.lorbetix.write.native.american.SPANS_ALPHABETS")
                && b.containsKey("net.lorbetix.write.native.american.SPANS_STRINGS")) {
                // Both span keys must be present and hold arrays of the named types; the letters
                // are used only when the provider returns a non-empty array.
                b.getShortArray("net.lorbetix.write.native.american.SPANS_ALPHABETS")!!.let {
                    b.getStringArray("net.lorbetix.write.native.american.SPANS_STRINGS")!!.let { l ->
                        val spans = KeyboardLayoutProvider.instance.lettersFromSpans(l, it)
                        if (spans != null && spans.isNotEmpty()) {
                            startAlphabet = spans
                        }
                    }
                }
            }
        }

        return startAlphabet
    }

    private fun readItemsFromIntent(): Array<AlphabetLetter<out CharacterInfo>>? {
        return if (intent?.extras != null) {
            readExtraItems(intent.extras)
        } else null
    }

    /**
     * The detail keeps the parcel's alphabet id, uses -1 as its index and prefers the
     * CharacterLookup match over the raw parcel.
     */
    private fun readItemFromIntent(): LetterDetailRef<CharacterInfo>? =
        if (intent?.extras != null) {
            readExtraItem(intent.extras)?.let { pl ->
                LetterDetail(pl.alphabetId(), -1, CharacterLookup.resolve(pl) ?: pl)
            }
        } else null

    private fun readExtraItem(bundle: Bundle?): PairItem? =
        bundle?.let { b ->
            if (b.containsKey("EXTRA_ITEM")) {
                b.getParcelable<PairItem>("EXTRA_ITEM")
            } else null
        }

    private fun openInitialItem(lang: Short, alphabetMode: Boolean) {
        // A detail page opens only when EXTRA_ITEM_IX is 0 or more and EXTRA_ITEM is present.
        readItemIndexFromIntent().takeIf { it > -1 }?.also { i ->
            readItemFromIntent()?.apply {
                openDetailPage(this, i, lang, alphabetMode)
            }
        }
    }

    private fun readItemIndexFromIntent(): Int =
        if (intent?.extras != null) {
            readItemIndex(intent.extras)
        } else -1

    private fun readItemIndex(bundle: Bundle?): Int =
        bundle?.getInt("EXTRA_ITEM_IX", -1) ?: -1

    private fun readItemsFromIntentBundle(): Bundle? =
        intent?.extras

    private fun openDetailPage(item: LetterDetailRef<CharacterInfo>, index: Int, lang: Short, alphabetMode: Boolean) {
        // Two-pane mode replaces the detail fragment without the source; single pane opens the
        // pager at the index over the intent's letters, or over none in alphabet mode.
        if (isTwoPane) {
            item.replaceDetailFragment(false)
        } else {
            openLetterPager(index, if (alphabetMode) null else originalItems, lang)
        }
    }

    fun LetterDetailRef<CharacterInfo>.replaceDetailFragment(withSource: Boolean) {
        showDetailFragment(letter(), alphabetId(), withSource)
    }

    override fun speakText(text: CharSequence, locale: Array<String>, listener: UtteranceProgressListener) {
        throw IllegalStateException("Should never come here")
    }

    /**
     * The first visible position is shifted past the source rows before lookup: with 2 header rows
     * and first visible 5, the section for position 3 becomes active. It updates only when the
     * position changes and is not -101.
     */
    private fun updateFastScrollIndex(positioned: SectionedList, recycler: RecyclerView) {
        recycler.layoutManager?.also {
            val firstTargetPosFull = findFirstVisible(it)
            if (firstTargetPosFull != -101 && lastScrollSection != firstTargetPosFull) {
                lastScrollSection = firstTargetPosFull
                findFastScrollIndex()?.apply {
                    setActive(positioned.sectionForPosition(firstTargetPosFull - headerRows()))
                }
            }
        }
    }

    /**
     * The reverse of updateFastScrollIndex: the section's letter position plus the header rows
     * gives the adapter position, scrolled to with offset 0.
     */
    override fun onFastScrollPosition(index: Int, item: String, min: Float, max: Float) {
        sectionIndexer?.let { s ->
            val scrollTo = s.positionForSection(index)
            characterList?.layoutManager?.let { llm ->
                scrollListTo(llm, scrollTo + headerRows(), 0)
            }
        }
    }

    /** The rows above the letters (the sources' header); section positions count from the first letter row. */
    private fun headerRows(): Int = secondaryAdapter?.getItemCount() ?: 0

    private fun runSearch(query: String) {
        viewModel.search(viewModel.currentAlphabet(), query)
    }

    private fun handleSearchIntent(intent: Intent) {
        var query = intent.getStringExtra(SearchManager.QUERY)
        if (query == null) {
            query = ""
        }
        clearSearchState()
        viewModel.setQuery(query)
        runSearch(query)
    }

    private fun handleIntent(startingIntent: Intent) {
        if (startingIntent.action == Intent.ACTION_SEARCH) {
            handleSearchIntent(startingIntent)
        }
    }

    /**
     * Delegates to playRecording with the character list view, the file name, the label and the
     * listener.
     */
    override fun speakLetter(alphabet: Short, fileName: String, label: Pronunciation.LabelText?, languages: Array<out Locale>?, listener: UtteranceProgressListener?): String =
        playRecording(alphabet, characterList, fileName, label, listener)

    override fun playAudioFile(alphabet: Short, fileName: String, label: Pronunciation.LabelText?) {
        // The file name is given the .m4a extension and played with this activity's speech
        // listener.
        speakLetter(alphabet, "$fileName.m4a", label, null, speechListener)
    }

    override val bannerAdUnitId: String
        get() = getString(R.string.banner_ad_unit_id_list)
}
