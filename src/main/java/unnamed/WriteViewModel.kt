package unnamed

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * The writer screen's view model (MainActivity): the input text, its conversion into the target
 * script and the state of the writer's list, on top of the settings, billing and ads of TtsViewModel.
 */
class WriteViewModel(app: Application) : TtsViewModel(app), PanelHost {
    private val input = MutableLiveData<CharSequence>("")
    private val outputLive = MediatorLiveData<TransliterationOutput?>().apply {
        addSource(input) { convert() }
        addSource(settingsLive) { convert() }
    }
    private val stateLive = MediatorLiveData<OutputState>().apply {
        value = stateOf(null)
        addSource(outputLive) { value = stateOf(it) }
    }
    private var letters: List<Word>? = null

    /** The letter the user picked in the writer; the screen opens it. */
    val letterToOpen = MutableLiveData<AlphabetLetter<CharacterInfo>?>()

    /** The panel state the screen keeps across starts (pref "panel_state"), -1 for none. */
    val state: Short = prefs.getInt("panel_state", -1).toShort()

    /** The input text; every change is converted again. */
    fun getInput(): LiveData<CharSequence> = input

    fun setInput(text: CharSequence) {
        if (text.toString() != input.value?.toString()) {
            input.value = text
        }
    }

    /** Text shared into the app becomes the input. */
    fun setSharedText(text: CharSequence) {
        setInput(text)
    }

    /** The input converted into the target script, or null while there is none; converted while observed. */
    fun getOutput(): LiveData<TransliterationOutput?> = outputLive

    /** The writer's rows: the output, its transcription and language, and the text the main row shows. */
    fun getOutputState(): LiveData<OutputState> = stateLive

    /** The output the writer shows now; empty while there is no input. */
    fun currentOutput(): Output = stateLive.value!!.getOutput()

    /** The output as the speech card reads it. */
    fun getTranslation(): Output = currentOutput()

    private fun convert() {
        val text = input.value ?: ""
        val source = getSettingsLanguageCode()
        val target = getSettingsVoice()
        // Off the main thread (a dictionary may load), its result posted back; a new text cancels the job before it.
        workJob?.cancel()
        workJob = viewModelScope.launch(Dispatchers.IO) {
            val output = if (text.isEmpty()) null else transliterate(text, source, target)
            withContext(Dispatchers.Main) { outputLive.value = output }
        }
    }

    /** Converts [text] from [source] into [target] with the converters the app offers for them. */
    suspend fun transliterate(text: CharSequence, source: Short, target: Short): TransliterationOutput? {
        val options = createRequest(source, target) as TransliterationOptions
        val from = KeyboardLayoutProvider.getKeysFor(source, options) ?: return null
        val to = KeyboardLayoutProvider.getKeysFor(target, options) ?: return null
        return KeyboardLayoutProvider.transliterate(from, to, text, options)
    }

    /** The output's segments, each in the script it is written in. */
    fun getLanguageList(): LanguageList = LanguageList(outputLive.value?.spans ?: emptyArray())

    /** This start's number (pref APP_OPEN_COUNT, counted on). */
    fun getOpenCount(): Int = prefs.getInt("APP_OPEN_COUNT", 0) + 1

    fun setScreenActions(actions: Int) {
    }

    fun setPromptEnabled(enabled: Boolean) {
    }

    /** The preview's background (pref "background_color", "#RRGGBB"; white by default). */
    fun getBackgroundColor(): Int = Color.parseColor(prefs.getString("background_color", null) ?: "#FFFFFF")

    /** Dialog [id] was shown once already (BottomPanel.showDialog records it). */
    fun hasShown(id: Int): Boolean = prefs.getBoolean("shown-$id", false)

    fun onVerificationFailed() {
    }

    /** Drops what can be rebuilt when memory runs low. */
    fun trim(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            letters = null
        }
    }

    /** The letters of the target script, for the writer's letter row. */
    fun getLetters(): List<Word> = letters ?: KeyboardLayoutProvider.buildLetterItems(getSettingsVoice()).also { letters = it }

    /** The target script; the letter row follows it. */
    fun getLanguageData(): LiveData<Short> = settingsLive.map { it.targetLanguage() }

    /** A letter picked in the writer is opened by the screen. */
    fun getLetterListener(): OpenLetterListener = object : OpenLetterListener {
        override fun onLetterSelected(letter: AlphabetLetter<CharacterInfo>, title: String?, removeFromSource: Boolean) {
            letterToOpen.value = letter
        }

        override fun onCharacterSelected(index: Short, title: String?, unicode: String, character: String, removeFromSource: Boolean) {
            letterToOpen.value = AlphabetLetter(index, CharacterLookup.find(index, unicode) ?: FallbackCharacterInfo(index, unicode, character))
        }
    }

    // keyboard card
    /** False once the card's dismiss key (-10) took the card off the screen. */
    val keyboardCardShown = MutableLiveData(true)

    fun isKeyboardAdHidden(): Boolean = adHideState.value?.isHidden() == true

    fun dismissKeyboardCard() {
        keyboardCardShown.value = false
    }

    // writer
    /** The output's text size in sp, kept within [MIN_TEXT_SIZE]..[MAX_TEXT_SIZE]. */
    private var outputTextSize = DEFAULT_TEXT_SIZE

    /** A choice of source or target the licence refused. */
    private var refusedLanguage: LanguageOption? = null

    private fun stateOf(output: TransliterationOutput?): OutputState {
        val target = (output?.options?.targetCode ?: getSettingsVoice()).toLanguageOption()
        if (output == null) {
            return OutputState(Output("", "", target, input.value ?: "", getSettingsLanguageCode()), "")
        }
        return OutputState(
            Output(output.output, output.phonetic, target, output.preservedInput, output.options.sourceCode),
            output.displayBasic
        )
    }

    fun getTextSizeSp(): Float = outputTextSize

    fun decreasedTextSize(): Int = outputTextSize.roundToInt() - TEXT_SIZE_STEP

    fun increasedTextSize(): Int = outputTextSize.roundToInt() + TEXT_SIZE_STEP

    /** Makes [size] (sp), brought within the bounds, the output's size for [view] and the rows bound later. */
    fun computeTextSize(size: Int, view: View): Float {
        outputTextSize = size.toFloat().coerceIn(MIN_TEXT_SIZE, MAX_TEXT_SIZE)
        return outputTextSize
    }

    fun scaleTextSize(factor: Float) {
        outputTextSize = (outputTextSize * factor).coerceIn(MIN_TEXT_SIZE, MAX_TEXT_SIZE)
    }

    fun favoritesDao(): WordDao = userRepository.wordDao

    /** The saved rows are favourites; they have ids below the writer's leading rows. */
    fun isFavorite(id: Long): Boolean = id < FIRST_LEADING_ID

    /** Keeps the current output as a favourite. */
    fun addFavorite(resources: Resources) {
        val output = currentOutput()
        val key = output.key()
        viewModelScope.launch {
            favoritesDao().addFavorite(key.first, key.second, output.input().toString(), output.getText().toString())
        }
    }

    fun removeFavorite(output: Output) {
        val key = output.key()
        viewModelScope.launch {
            favoritesDao().removeFavorite(key.first, key.second, output.input().toString())
        }
    }

    fun isCurrentLanguage(option: LanguageOption): Boolean =
        option.code == getSettingsLanguageCode() || option.code == getSettingsVoice()

    /**
     * Takes a source (second = LanguageCatalog.SOURCE) or target chosen in a dropdown; the
     * repository keeps it. A premium choice without the full version is refused.
     */
    fun postLanguageChange(change: Triple<LanguageOption, Int, String>) {
        val option = change.first
        val allowed = if (change.second == LanguageCatalog.SOURCE) changeLangFrom(option) else changeLangTo(option)
        refusedLanguage = if (allowed) null else option
    }

    fun isRefused(option: LanguageOption): Boolean = refusedLanguage === option

    /** A tap on the output brings the keyboard card back when [showKeyboard]. */
    fun onOutputTapped(showKeyboard: Boolean = true) {
        if (showKeyboard) {
            keyboardCardShown.value = true
        }
    }

    companion object {
        const val DEFAULT_TEXT_SIZE = 24f
        const val MIN_TEXT_SIZE = 12f
        const val MAX_TEXT_SIZE = 64f
        const val TEXT_SIZE_STEP = 4

        /** Ids from here up are the writer's leading rows (LetterFormatter.fillLeadingItems). */
        const val FIRST_LEADING_ID = 0x7FFFFFFF80000000L

        /** The Java form of the default argument: mask bit 1 takes the default. */
        @JvmStatic
        fun onOutputTapped(vm: WriteViewModel, showKeyboard: Boolean, mask: Int, marker: Any?) {
            vm.onOutputTapped(if (mask and 1 != 0) true else showKeyboard)
        }
    }
}
