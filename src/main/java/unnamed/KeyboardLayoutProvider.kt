/*
 * Supplies keyboard pages, key handling, suggestions, letter lists and speech for alphabet models
 * chosen by a Short code: 51 works with CherokeeAlphabet, 52 and sometimes 162 with
 * SyllabicAlphabet, and other codes mostly get null, empty or fallback results. buildKeyboardPages
 * lists a model's letter pages and then three trailing pages, which it gets from createSymbolsKey,
 * createSymbolsShiftKey and createAbcKey. A PageKeyboardController owner lends its keyboardsByName
 * map as a cache keyed by model and page. Page codes from 12120 tie the pages to the keyboard
 * switching in resolveKeyCharacter.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.SoftReference
import net.lorbetix.write.R

object KeyboardLayoutProvider : LetterFormatter() {
    /**
     * Exposes the singleton itself as a static field for Java callers.
     */
    @JvmField
    val instance = this

    fun findFallbackKey(character: String): Letter? =
        null

    /**
     * Searches the alphabet chosen by the code: 51 searches CherokeeAlphabet, and 52 and 162 both
     * search SyllabicAlphabet. Any other code gives null without a lookup.
     */
    fun findKeyForCharacter(alphabet: Short, character: String): Letter? = when (alphabet.toInt()) {
        51 -> CherokeeAlphabet.INSTANCE.findByKey(character)
        52,
        162 -> SyllabicAlphabet.INSTANCE.findByKey(character)
        else -> null
    }

    fun findAlphabet(alphabet: Short): AlphabetInfo<out Letter>? =
        null

    /**
     * Loads the font that getLayoutResId names for the model, and treats -1 as no font. For
     * example, model 52 returns null without calling ResourcesCompat.
     */
    override fun loadTypeface(resources: Context, namedModel: Short): Typeface? {
        val resId = getLayoutResId(namedModel)
        return if (resId == -1) null else ResourcesCompat.getFont(resources, resId)
    }

    /**
     * Only 51 and 162 have a font resource. 52 and every other code give -1, the value that
     * loadTypeface treats as none.
     */
    fun getLayoutResId(namedModel: Short) = when (namedModel.toInt()) {
        51 -> 2131296258
        162 -> 2131296256
        else -> -1
    }

    /**
     * Read once when the object initializes. getKeyCodes hands every caller this same array, so a
     * write through one reference is seen by all of them.
     */
    private val keyCodes = SymbolKeyTable.getKeyCodes()

    /**
     * The one space key. segmentText, getSpaceKey and getSpaceKeys all hand out this instance, and
     * its code 59 is one that isLetterKey reports as not a letter.
     */
    private val spaceKey = KeyDefinitions.fromCharacter(FallbackCharacterInfo(59, " ", "space"), false)

    private val spaceKeys = arrayOf(spaceKey)

    fun segmentText(composing: CharSequence, model: Short, mode: Short): List<CharSequence> {
        return TextSegmenter.segment(composing, model, mode, spaceKey)
    }

    override fun renderComposing(l: ComposingView, namedModel: Short, dictionary: Short, transcriptor: Transcriptor, scopeProvider: ScopeProvider) {
        val s = l.composingText()
        // The dictionary code reaches segmentText as its mode. Empty composing text skips
        // segmentation, so the view gets null suggestions, false and -1. Any non-empty text shows
        // its segments with true and 0, even when the segment list is empty.
        val segments = if (s.length == 0) null else segmentText(s, namedModel, dictionary)
        if (segments != null) {
            l.showSuggestions(segments, true, 0)
        } else {
            l.showSuggestions(null, false, -1)
        }
    }

    fun getKeyCodes(): ShortArray = keyCodes

    /**
     * Codes 51, 52, 59, 162 and 511 are non-letter keys. Every other value counts as a letter,
     * negatives included.
     */
    internal fun isLetterKey(code: Short): Boolean = when (code.toInt()) {
        51,
        52,
        59,
        162,
        511 -> false
        else -> true
    }

    fun getSpaceKeys(): Array<PunctuationMode> = spaceKeys
    fun getSpaceKey(): PunctuationMode = spaceKey

    val symbolGroups = KeyboardFactory.symbolGroupsOf(SyllabicAlphabet.INSTANCE)
    val shiftSymbolGroups = KeyboardFactory.symbolGroupsOf(CherokeeAlphabet.INSTANCE)

    /**
     * Model 51 gets the CherokeeAlphabet groups, which are held in shiftSymbolGroups, and 52 gets
     * the SyllabicAlphabet ones. 162 and every other code get null, and getKeyboardByMode passes
     * that null on unchanged.
     */
    override fun getSymbolGroups(namedModel: Short): Map<String, Set<String>>? = when (namedModel.toInt()) {
        51 -> shiftSymbolGroups
        52 -> symbolGroups
        else -> null
    }

    override fun applyKeyText(al: KeyTextView, key: KeyItem, keyRanges: Map<String, Set<String>>?, qd: KeyContext?) {
        // setKeyText receives the looked-up text even when it is null. showKeyText runs only for
        // non-null text.
        val text = KeyboardFactory.findKeyText(key.label(), keyRanges, qd)
        al.setKeyText(text)
        if (text != null) {
            al.showKeyText(text)
        }
    }

    override fun resolveKeyCharacter(
        mcl: KeyTextWriter,
        key: KeyItem,
        keyRanges: Map<String, Set<String>>?,
        qd: KeyContext?
    ): CharSequence? {
        // The pending text is read and cleared before anything else, so each key press consumes it
        // whether or not it is returned.
        val pending = mcl.pendingText()
        mcl.setPendingText(null)
        val label = key.label()?.toString()
        if (qd != null) {
            // page codes start at 12120
            val keyIndex = qd.code() - 12120
            // Codes 12120..12139 switch to keyboard -3 and codes 12140..12159 switch to -4. For
            // example, code 12145 gives index 25 and so -4, while 12160 or 12000 switches nothing.
            if (keyIndex in 0..19) {
                mcl.switchKeyboard(-3)
            } else if (keyIndex in 20..39) {
                mcl.switchKeyboard(-4)
            }
        }
        // Returns the pending text only when ranges exist and KeyboardFactory finds it in the
        // group of this key's label. A null label is passed on as is, and every other case returns
        // null.
        if (pending != null && keyRanges != null && KeyboardFactory.isInSymbolGroup(pending, keyRanges, label)) {
            return pending
        }
        return null
    }

    /**
     * Pairs each string with the alphabet code at the same index, so alphabets must be at least as
     * long as strings or indexing throws. Strings whose code has no alphabet are dropped, and the
     * parsed rows are flattened into one array.
     */
    fun buildKeyRows(strings: Array<String>, alphabets: ShortArray) =
        strings.mapIndexed { index, s ->
            val code = alphabets[index]
            @Suppress("NAME_SHADOWING") val s =
                findAlphabet(code)?.let { KeyRowParser.parse(it, s, code) }
            s
        }.filterNotNull().flatten().toTypedArray()

    /**
     * Builds the abc page through AbcKeyboardFactory, using the alphabet from KeyboardLayouts and
     * a single key label with id -3. Model 52 gets one label string and every other model gets the
     * other. createAbcKey relies on the defaults: no typeface, no scrambling and rounded keys.
     */
    internal fun createLetterKeyboard(
        wordCase: Boolean,
        namedModel: Short,
        resources: Resources,
        dimensionId: Int,
        typeface: Typeface? = null,
        scrambleLetters: Boolean = false,
        useRoundedKeys: Boolean = true
    ): PageKeyboard {
        return AbcKeyboardFactory.create(
            resources,
            typeface,
            scrambleLetters,
            dimensionId,
            useRoundedKeys,
            true,
            KeyboardLayouts.getAlphabet(),
            null,
            arrayOf(
                when (namedModel.toInt()) {
                    52 -> createKeyLabel("\u1401\u142f\u144c", -3)
                    else -> createKeyLabel("\u13a0\u13a1\u13a2", -3)
                },
            ),
        )
    }

    internal fun createKeyLabel(label: String, alphabetId: Int) =
        KeyLabelFactory.create(label, alphabetId)

    /**
     * Builds the plain symbols page, which createSymbolsKey caches under "<model>_symbols". Model
     * 52 gets one label string and all other models the other, with a null third argument and no
     * extra keys.
     */
    override fun createLettersView(wordCase: Boolean, namedModel: Short, resources: Resources, dimensionId: Int, typeface: Typeface?): PageKeyboard =
        SymbolsKeyboardFactory.create(
            resources,
            when (namedModel.toInt()) {
                52 -> "\u1401\u142f\u144c"
                else -> "\u13a0\u13a1\u13a2"
            },
            null,
            dimensionId,
            emptyArray(),
        )

    /**
     * Builds the shifted symbols page, which createSymbolsShiftKey caches under
     * "<model>_symbols_shift". Unlike createLettersView, it passes the typeface on.
     */
    override fun createSymbolsView(wordCase: Boolean, namedModel: Short, res: Resources, dimensionId: Int, typeface: Typeface?): PageKeyboard =
        ShiftSymbolsKeyboardFactory.create(
            res,
            when (namedModel.toInt()) {
                52 -> "\u1401\u142f\u144c"
                else -> "\u13a0\u13a1\u13a2"
            },
            typeface,
            dimensionId
        )

    override fun supportsLayout(namedModel: Short): Boolean {
        return false
    }

    /**
     * Returns the symbols page ranked -1. With a PageKeyboardController owner, the page is built
     * only when its key, such as "52_symbols", is missing from keyboardsByName. Later calls get
     * the cached page even when resources, typeface or dimensionId differ.
     */
    internal fun createSymbolsKey(td: PanelOwner?, resources: Resources, typeface: Typeface?, namedModel: Short, dimensionId: Int): RankedItem<PageKeyboard> {
        val prefix = namedModel.toInt().toString() + "_symbols"
        // With a null owner, or one that is not a PageKeyboardController, a new view is built on
        // every call.
        val viewWithName = td?.let {
            if (it is PageKeyboardController) {
                val about = it.keyboardsByName.getOrPut(prefix) {
                    createLettersView(false, namedModel, resources, dimensionId, typeface)
                }
                about
            } else {
                null
            }
        } ?:
        createLettersView(false, namedModel, resources, dimensionId, typeface)
        return RankedItem(-1, viewWithName)
    }

    /**
     * Works like createSymbolsKey for the shifted symbols page, cached under keys such as
     * "51_symbols_shift" and ranked -2.
     */
    internal fun createSymbolsShiftKey(td: PanelOwner?, resources: Resources, typeface: Typeface?, namedModel: Short, dimensionId: Int): RankedItem<PageKeyboard> {
        val prefix = namedModel.toInt().toString() + "_symbols_shift"
        val viewWithName = td?.let {
            if (it is PageKeyboardController) {
                val about = it.keyboardsByName.getOrPut(prefix) {
                    createSymbolsView(false, namedModel, resources, dimensionId, typeface)
                }
                about
            } else {
                null
            }
        } ?:
        createSymbolsView(false, namedModel, resources, dimensionId, typeface)
        return RankedItem(-2, viewWithName)
    }

    /**
     * Works like createSymbolsKey for the abc page, cached under keys such as "52_abc" and ranked
     * 123. The page takes createLetterKeyboard's defaults, so no typeface reaches it.
     */
    internal fun createAbcKey(td: PanelOwner?, resources: Resources, dimensionId: Int, namedModel: Short): RankedItem<PageKeyboard> {
        val prefix = namedModel.toInt().toString() + "_abc"
        val viewWithName = td?.let {
            if (it is PageKeyboardController) {
                val about = it.keyboardsByName.getOrPut(prefix) {
                    createLetterKeyboard(
                        false,
                        namedModel,
                        resources,
                        dimensionId
                    )
                }
                about
            } else {
                null
            }
        } ?: createLetterKeyboard(
            false,
            namedModel,
            resources,
            dimensionId
        )
        return RankedItem(123, viewWithName)
    }

    /**
     * Returns a model's pages in order. Model 52 gets 21 and model 51 gets 39, each list ending in
     * the symbols, shifted symbols and abc pages. Every other model gets just the two symbol
     * pages. Each letter page is ranked by its page code.
     */
    override fun buildKeyboardPages(
        h: PanelOwner,
        namedModel: Short,
        res: Resources,
        sp: SharedPreferences?,
        typeface: Typeface?,
        dimensionId: Int,
        alphaSoftRefs: MutableMap<String, SoftReference<PageKeyboard>?>?,
        symbolsSoftRefs: MutableMap<String, SoftReference<PageKeyboard>?>?,
        displayIds: Boolean,
        useRoundedKeys: Boolean,
        allowKeyTints: Boolean,
        alwaysShowCharacterMarks: Boolean
    ): Array<RankedItem<out PageKeyboard>> {
        // the last three pages are the symbols, shifted symbols and abc keyboards
        return when (namedModel.toInt()) {
            52 -> {
                // 18 letter pages at indexes 0..17, then the three trailing pages at 18, 19 and
                // 20.
                val l = 21
                Array(l) { index ->
                    when (index) {
                            l - 3 -> createSymbolsKey(h, res, typeface, namedModel, dimensionId)
                            l - 2 -> createSymbolsShiftKey(h, res, typeface, namedModel, dimensionId)
                            l - 1 -> createAbcKey(h, res, dimensionId, namedModel)
                            else -> {
                                // One code is skipped after the eighth page. Indexes 0..7 give
                                // 12120..12127, index 8 jumps to 12130 and index 17 gives 12139,
                                // so all 18 codes lie in the band that resolveKeyCharacter maps to
                                // keyboard -3.
                                val code = (if (index < 8) index else index + 2) + 12120
                                // The cache key joins model and code with no separator, for
                                // example "5212130" for model 52 and code 12130.
                                val name = "$namedModel$code"
                                // Only a PageKeyboardController caches pages. Any other owner gets a
                                // new page on every call.
                                val keyboard = if (h is PageKeyboardController) {
                                    h.keyboardsByName.getOrPut(name) {
                                        // The pixel size is read from dimensionId only when a page
                                        // is built. A cached page keeps the size, typeface and
                                        // flags of its first build.
                                        ThemedKeyboardFactory.createThemedPage(
                                            index,
                                            displayIds,
                                            res.getDimensionPixelSize(dimensionId),
                                            typeface,
                                            allowKeyTints,
                                            alwaysShowCharacterMarks,
                                            useRoundedKeys
                                        )
                                    }
                                } else {
                                    ThemedKeyboardFactory.createThemedPage(
                                        index,
                                        displayIds,
                                        res.getDimensionPixelSize(dimensionId),
                                        typeface,
                                        allowKeyTints,
                                        alwaysShowCharacterMarks,
                                        useRoundedKeys
                                    )
                                }
                                RankedItem(code, keyboard)
                            }
                        }
                    }
                }
            51 -> {
                // 36 letter pages at indexes 0..35, then the three trailing pages at 36, 37 and
                // 38.
                val l = 39
                Array(l) { index ->
                    when (index) {
                        l - 3 -> createSymbolsKey(h, res, typeface, namedModel, dimensionId)
                        l - 2 -> createSymbolsShiftKey(h, res, typeface, namedModel, dimensionId)
                        l - 1 -> createAbcKey(h, res, dimensionId, namedModel)
                        else -> {
                            // One code is skipped after every nine pages: 0..8 give 12120..12128,
                            // 9..17 give 12130..12138, 18..26 give 12140..12148 and 27..35 give
                            // 12150..12158. The first half therefore lies in resolveKeyCharacter's
                            // -3 band and the second half in its -4 band.
                            val code =
                                (if (index < 9) index else if (index < 18) index + 1 else if (index < 27) index + 2 else index + 3) + 12120
                            val name = "$namedModel$code"
                            val keyboard = if (h is PageKeyboardController) {
                                h.keyboardsByName.getOrPut(name) {
                                    // index % 18 repeats the 18 layouts in both halves, and index
                                    // >= 18 sets the flag for the second half. For example, index
                                    // 20 builds layout 2 with the flag true and is cached as
                                    // "5112142".
                                    KeyboardFactory.createLetterPage(
                                        index % 18,
                                        displayIds,
                                        res.getDimensionPixelSize(dimensionId),
                                        typeface,
                                        index >= 18,
                                        allowKeyTints,
                                        alwaysShowCharacterMarks,
                                        useRoundedKeys
                                    )
                                }
                            } else {
                                KeyboardFactory.createLetterPage(
                                    index % 18,
                                    displayIds,
                                    res.getDimensionPixelSize(dimensionId),
                                    typeface,
                                    index >= 18,
                                    allowKeyTints,
                                    alwaysShowCharacterMarks,
                                    useRoundedKeys
                                )
                            }
                            RankedItem(code, keyboard)
                        }
                    }
                }
            }
            else -> {
                // Other models, 162 included, get no letter pages and no abc page, only the
                // symbols page ranked -1 and the shifted one ranked -2.
                arrayOf(
                    createSymbolsKey(h, res, typeface, namedModel, dimensionId),
                    createSymbolsShiftKey(h, res, typeface, namedModel, dimensionId),
                )
            }
        }
    }

    /**
     * Model 51 takes the header groups and 52 the punctuation groups. command true returns the
     * whole group and false its filtered form, while 162 and every other model get null.
     */
    internal fun getDictionaryProvider(
        model: Short,
        definitionInputLanguage: String,
        command: Boolean
    ): GroupSource<out SourceItem>? = when (model.toInt()) {
        51 -> {
            val g = AlphabetHeaders.getHeaderGroups()
            if (command) g else g.filtered()
        }
        52 -> {
            val g = AlphabetHeaders.getPunctuationGroups()
            if (command) g else g.filtered()
        }
        else ->  null
    }

    /**
     * Lists SyllabicAlphabet's entries, tagged with the model code, for every model. The text and
     * sort arguments do not change the list.
     */
    internal fun createSuggestionList(
        namedModel: Short,
        text: String,
        sort: Boolean,
    ): GroupSource<out SourceItem> = ListProvider(namedModel, SyllabicAlphabet.INSTANCE.getEntries())

    /** The letters of the Cherokee syllabary (51) and of the syllabics (52, 162); other languages have none. */
    override fun getLetterGroups(lang: Short): List<LetterGroup> = when (lang.toInt()) {
        51 -> listOf(LetterGroup.Primary(CherokeeAlphabet.INSTANCE.getAllLetters()))
        52, 162 -> listOf(LetterGroup.Primary(SyllabicAlphabet.INSTANCE.getEntries()))
        else -> emptyList()
    }

    /** Whether every character of [input] may be looked up: free, or unlocked one by one (pref "unlocked-<char>"). */
    fun lookupCharacters(layoutId: Short, variant: Short, input: String, prefs: SharedPreferences): Boolean =
        CharacterLookup.split(layoutId, input).all {
            // A character passes when CharacterLookup says this layout does not require premium
            // for it, or when its own unlock pref is set. all() stops at the first failure and
            // returns true for input that splits into no letters.
            val unicode = it.letter().unicode
            !CharacterLookup.requiresPremium(layoutId, unicode) || prefs.getBoolean("unlocked-$unicode", false)
        }

    /** The letters of the output's segments, each in the alphabet of its segment. */
    fun lettersFromSpans(strings: Array<String>, alphabets: ShortArray): Array<AlphabetLetter<out CharacterInfo>> =
        strings.flatMapIndexed { i, text -> CharacterLookup.split(alphabets[i], text) }.toTypedArray()

    fun getKeysFor(language: Short, opts: TransliterationOptionsSource): AbstractPhonemeConverter<*>? {
        return SymbolKeyTable.getKeyHandler(language, opts, PhonemeSet.DEFAULT)
    }

    fun getKeyboardLayout(namedModel: Short): TimePeriod? =
        TimePeriods.forModel(namedModel)

    /**
     * Model 52 gets one name, and every other code gets the other, 51 and 162 included.
     */
    override fun getLanguageName(model: Short) = when (model.toInt()) {
        52 -> "N\u00e9hiyaw"
        else -> "Aniyvwiyai"
    }

    override fun getKeyboardByMode(
        ctx: Context,
        model: Short,
        it: KeyboardHost,
        letters: PageKeyboard,
        alternateLetters: PageKeyboard?,
        findSubKeyboards: Array<RankedItem<out PageKeyboard>>
    ): KeyboardState {
        val alphabet = when (model.toInt()) {
            51 -> CherokeeAlphabet.INSTANCE
            else -> SyllabicAlphabet.INSTANCE
        }

        // The state gets this model's symbol groups, so 162 and unknown models pass null groups.
        return AlphabetKeyboardState(getSymbolGroups(model), ctx, it, letters, alternateLetters, findSubKeyboards)
    }

    override fun isSpecialCharacter(namedModel: Short, unicode: String): Boolean =
        false

    fun isUnicodeCharacter(namedModel: Short, u: String): Boolean =
        false

    override fun bindHolder(
        pool: RecyclerView.RecycledViewPool,
        position: Int,
        holder: CharacterViewBase,
        item: Sized,
        fontResolver: FontRecord,
        onPlayListener: PlayListener,
        onPlayNameListener: PlayNameListener,
        ras: RasProvider,
        billingProvider: BillingProvider,
        unlocker: Unlocker,
        onRequestListener: RequestListener,
        opener: DetailOpener,
        oll: OpenLetterListener
    ) {

    }

    /**
     * View type 36 inflates key_layout without attaching it, since RecyclerView adds holder views
     * itself. Every other type goes to LetterFormatter's createViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup, adapter: OutputAdapter, viewType: Int, vm: WriteViewModel, onMore: MoreMenu.Listener): OutputViewHolder {
        when (viewType) {
            36 -> {
                val factory = LayoutInflater.from(parent.context)
                val view = factory.inflate(R.layout.key_layout, parent, false)
                return KeyboardViewHolder(view)
            }
        }
        return super.createViewHolder(parent, adapter, viewType, vm, onMore)
    }

    override fun createHolder(
        fontResolver: FontRecord,
        parent: ViewGroup,
        unlocker: Unlocker,
        billingProvider: BillingProvider,
        onRequestListener: RequestListener,
        viewType: Int,
        oll: OpenLetterListener,
        opener: DetailOpener,
        viewPool: RecyclerView.RecycledViewPool,
        onPlayName: PlayNameListener,
        onPlayListener: PlayListener
    ): CharacterViewBase? {
        return null
    }

    override fun getSections(namedModel: Short): List<KeyItem> {
        return SymbolKeyTable.getKeyItems(namedModel)
    }

    /**
     * Chooses what to speak in three steps. The locales list puts the target code before the
     * source code and must not be empty, since index 0 is read. If the first locale is available,
     * the output text is spoken in it. Otherwise createSpeechOutput is tried. When that returns
     * null, the phonetic text is spoken with each ʀ replaced by ya, ignoring case, in the locale
     * pickLocale picks. It is flagged true only when that is the same object as the first locale.
     */
    fun buildSpeech(
        tts: TextToSpeech,
        sequence: CharSequence?,
        output: TransliterationOutput
    ): SpeechRef {
        val primary = output.options.sourceCode
        val secondary = output.options.targetCode
        val locales = SpeechLocales.forAlphabets(secondary, primary)
        val locale = locales[0]
        if (SpeechLocales.isAvailable(tts, locale)) {
            return SpeechRef(output.output, locale, true)
        }
        return createSpeechOutput(tts, sequence, output, primary, secondary)
            ?: run {
                val suggestedVoice = SpeechLocales.pickLocale(tts, locales)

                val t = output.phonetic.replace("ʀ", "ya", true)
                SpeechRef(t, suggestedVoice, locale === suggestedVoice)
            }
    }

    internal fun createSpeechOutput(
        tts: TextToSpeech,
        sequence: CharSequence?,
        output: TransliterationOutput,
        primary: Short,
        secondary: Short
    ): SpeechRef? {
        return null
    }


    // character detail
    /**
     * Whether a letter plays without a licence: one unlocked alone (pref "unlocked-<char>"), one
     * [played] already, or a new one while fewer than [limit] were played.
     */
    fun canPlay(limit: Int, played: MutableSet<String>, unicode: String, prefs: SharedPreferences): Boolean =
        prefs.getBoolean("unlocked-$unicode", false) || unicode in played || (played.size < limit && played.add(unicode))

    /** The label of a word card's letter: the string of its key (mapKeyToStringRes), or -1 for a key without one. */
    fun characterLabelRes(key: Int): Int = mapKeyToStringRes(key).let { if (it == key) -1 else it }

    /** A word's alternative translation: this app's words have none (-1). */
    fun altTranslationRes(key: Int): Int = -1

    /** The description of an evolution chart: this app's charts have none (-1). */
    fun descriptionRes(chartId: Int): Int = -1

    /** Another app offered beside a chart of [period]: this app offers none. */
    fun promoFor(period: TimePeriod): OtherAppPromo? = null
}
