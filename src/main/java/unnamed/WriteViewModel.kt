package unnamed

import android.app.Application
import android.content.ComponentCallbacks2
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
    private var screenActions = 0
    private var promptEnabled = true
    private var verificationFailed = false
    private var letters: List<Word>? = null

    /** The letter the user picked in the writer; the screen opens it. */
    val letterToOpen = MutableLiveData<AlphabetLetter<CharacterInfo>?>()

    /** The panel state the screen keeps across starts (pref "panel_state"), -1 for none. */
    var state: Short = prefs.getInt("panel_state", -1).toShort()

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

    fun currentOutput(): TransliterationOutput? = outputLive.value

    private fun convert() {
        val text = input.value ?: ""
        val source = getSettingsLanguageCode()
        val target = getSettingsVoice()
        viewModelScope.launch {
            outputLive.value = if (text.isEmpty()) null else transliterate(text, source, target)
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
    fun getLanguageList(): LanguageList = LanguageList(currentOutput()?.spans ?: emptyArray())

    /** This start's number (pref APP_OPEN_COUNT, counted on). */
    fun getOpenCount(): Int = prefs.getInt("APP_OPEN_COUNT", 0) + 1

    fun setScreenActions(actions: Int) {
        screenActions = actions
    }

    fun getScreenActions(): Int = screenActions

    /** Whether the upgrade offer may prompt the user (not after "don't bother me again"). */
    fun setPromptEnabled(enabled: Boolean) {
        promptEnabled = enabled
    }

    fun isPromptEnabled(): Boolean = promptEnabled

    /** The preview's background (pref "background_color", "#RRGGBB"; white by default). */
    fun getBackgroundColor(): Int = Color.parseColor(prefs.getString("background_color", null) ?: "#FFFFFF")

    /** Dialog [id] was shown once already (BottomPanel.showDialog records it). */
    fun hasShown(id: Int): Boolean = prefs.getBoolean("shown-$id", false)

    /** The licence did not pass its second check: the offer may prompt again. */
    fun onVerificationFailed() {
        verificationFailed = true
        promptEnabled = true
    }

    fun isVerificationFailed(): Boolean = verificationFailed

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
    /** The text typed on the keyboard card; the writer's input follows it. */
    val keyboardText = androidx.lifecycle.MutableLiveData<CharSequence>("")

    /** False once the card's dismiss key (-10) took the card off the screen. */
    val keyboardCardShown = androidx.lifecycle.MutableLiveData(true)

    fun isKeyboardAdHidden(): Boolean = adHideState.value?.isHidden() == true

    fun onKeyboardText(text: CharSequence) {
        keyboardText.value = text
    }

    fun dismissKeyboardCard() {
        keyboardCardShown.value = false
    }
}
