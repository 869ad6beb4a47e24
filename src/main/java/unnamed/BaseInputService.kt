/*
 * Runs the keyboard's life cycle. onCreate builds the subtype helper and the tracker made from it.
 * It then wires the switcher with context, view factory, input state and key listener before the
 * view controller starts. Each later system callback, from input start to destroy, is passed on in
 * a fixed order to the switcher, the view controller or both. A LifecycleRegistry and a coroutine
 * scope, cancelled in onDestroy, stop observers and preference reading with the service.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodSubtype
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.lorbetix.write.R

/**
 * The system keyboard as an input method: its input view comes from the switcher
 * ([getKeyboardController]), its keys go to [getKeyboardViewController], which writes to the
 * editor; the layout in use follows the system's subtype ([getInputStateTracker]).
 *
 * @param suggestionDelay milliseconds the suggestion strip waits for the composing text to settle
 */
abstract class BaseInputService(val suggestionDelay: Long) : InputMethodService(), KeyboardHost, LifecycleOwner {
    /**
     * Moved to CREATED in onCreate, to RESUMED on each onStartInputView and to DESTROYED in
     * onDestroy; no other event is sent.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /** Where the keyboard's own work runs; ends with the service. */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Null until onCreate builds them; the tracker comes from createLayoutProvider given this
     * helper.
     */
    private var subtypeHelper: SubtypeHelper? = null
    private var inputStateTracker: InputStateTracker? = null
    private val preferences = KeyboardPreferences()
    /**
     * Zeros until onCreate sets the key_height dimension as its second value. onStartInput then
     * replaces only inputType through copy, using 0 when the editor info is null.
     */
    private var keyboardConfig = KeyboardConfig(0, 0)

    /** The height of the keys, in pixels. */
    abstract fun computeHeight(): Int

    /** The width of the keys, in pixels. */
    abstract fun getWidth(): Int

    /** The keyboard mode of the editor ([KeyboardTypeMapper]). */
    abstract fun getKeyboardType(): Int

    abstract fun getSuggestionState(): SuggestionState

    /**
     * The switcher: onCreate gives it this service as context, getSelfHelper as view factory, the
     * tracker, and the view controller as key listener.
     */
    abstract fun getKeyboardController(): BaseKeyboardHolder

    /** The keyboard's name (a string resource). */
    abstract fun getLayoutResId(): Int

    /** What themes the input view and shows it when rebuilt. */
    abstract fun getSelfHelper(): AdController

    abstract fun getSettings(): KeyboardSettings

    /** The suggestions for the text being composed. */
    abstract suspend fun getTextSuggestions(): SuggestionsResult

    /**
     * Called once in onCreate; its result becomes the tracker that subtype changes go to.
     */
    abstract fun createLayoutProvider(subtypeHelper: SubtypeHelper): InputStateTracker

    /** The keyboard is closed by its user. */
    abstract fun onCloseKeyboard()

    /**
     * Called at every life-cycle step and registered as the switcher's key listener, so it should
     * return the same object each time.
     */
    abstract fun getKeyboardViewController(): KeyboardViewController

    abstract fun getLayoutHelper(): LayoutHelper

    abstract fun getInputHelper(): InputHelper

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun getKeyboardConfig(): KeyboardConfig = keyboardConfig

    fun getInputStateTracker(): InputStateTracker? = inputStateTracker

    fun getSubtypeHelper(): SubtypeHelper? = subtypeHelper

    fun getPreferences(): KeyboardPreferences = preferences

    fun getKeyboardHost(): KeyboardHost = this

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Settings take the current configuration before anything reads them, just as
        // onConfigurationChanged does later.
        getSettings().onConfigurationChanged(resources.configuration)
        keyboardConfig = KeyboardConfig(0, resources.getDimensionPixelSize(R.dimen.key_height))
        val helper = SubtypeHelper(this)
        subtypeHelper = helper
        // The tracker needs the helper and the switcher needs the tracker, so these steps must
        // stay in this order.
        val tracker = createLayoutProvider(helper)
        inputStateTracker = tracker
        val switcher = getKeyboardController()
        switcher.setContext(this)
        switcher.viewFactory = getSelfHelper()
        switcher.setInputState(tracker)
        switcher.setKeyboardActionListener(getKeyboardViewController())
        getKeyboardViewController().onCreate()
        readPreferences(this)
    }

    private fun readPreferences(context: Context) {
        val repository = UserPreferencesRepository.getInstance(context, LanguageCatalog.instance.supportedLanguages())
        // Collects for the service's whole life, each emission replacing primaryLanguage, until
        // onDestroy cancels serviceScope.
        serviceScope.launch {
            repository.userPreferencesFlow.collect { preferences.primaryLanguage = it.primaryLang }
        }
    }

    override fun onCreateInputView(): View {
        val view = getKeyboardController().inflateKeyboardView(true)
        getKeyboardViewController().onInputViewCreated()
        return view
    }

    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        keyboardConfig = keyboardConfig.copy(inputType = attribute?.inputType ?: 0)
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // On each start the lifecycle goes to RESUMED and the view is refreshed, and only then
        // does the controller learn whether this is a restart.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        getKeyboardController().refreshKeyboardView()
        getKeyboardViewController().onStartInputView(restarting)
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int, candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        // Only the new selection and the composing range are passed on; the old selection is
        // dropped.
        getKeyboardViewController().onSelectionChanged(newSelStart, newSelEnd, candidatesStart, candidatesEnd)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        getKeyboardController().dismissKeyboard()
        super.onFinishInputView(finishingInput)
    }

    override fun onFinishInput() {
        getKeyboardViewController().onFinishInput()
        super.onFinishInput()
    }

    override fun onCurrentInputMethodSubtypeChanged(newSubtype: InputMethodSubtype?) {
        super.onCurrentInputMethodSubtypeChanged(newSubtype)
        // Null-safe because the tracker exists only after onCreate. It takes the new subtype
        // before the controller is told of the change.
        inputStateTracker?.onSubtypeChanged(newSubtype)
        getKeyboardViewController().onLayoutChanged()
    }

    override fun onWindowShown() {
        super.onWindowShown()
        getKeyboardController().onShowWindow()
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        getKeyboardController().onHideWindow()
        getKeyboardViewController().onDismiss()
    }

    /** The input view is built anew for the new configuration, showing the keyboard it showed. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Settings take the new configuration before the keyboard is rebuilt, so the rebuild uses
        // it; super runs last.
        getSettings().onConfigurationChanged(newConfig)
        getKeyboardController().refreshKeyboard()
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Teardown runs in this order: the controller, the views, the scope (ending preference
        // collection) and ON_DESTROY, all before super.
        getKeyboardViewController().onDestroy()
        getKeyboardController().clearViews()
        serviceScope.cancel()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /** Shows [page] of the layout's page keyboards in place of the switcher's keyboard. */
    override fun showPage(page: PageKeyboard) {
        // Does nothing when the switcher has no current view; otherwise the page replaces whatever
        // keyboard that view held.
        getKeyboardController().getCurrentKeyboardView()?.keyboard = page
    }
}
