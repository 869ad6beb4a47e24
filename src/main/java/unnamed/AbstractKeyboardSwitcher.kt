/*
 * Switches keyboard layouts by numeric id and keeps the keyboard view, its frame, the loader and
 * the theme in step with one another. Each show call maps a mode to a keyboard id and passes it to
 * loadKeyboard. loadKeyboard asks the loader for the model, reports any load errors, and hands the
 * model to updateKeyboard, which applies visibility, animations and the layout index. Key, cursor
 * and event callbacks go straight on to handler. setKeyboardLoader must run before any load.
 * inflateKeyboardView rebuilds the views, and clearViews drops every nullable reference.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference

abstract class AbstractKeyboardSwitcher(
    protected val settings: SettingsHolder,
    protected val keyboardCache: MutableMap<KeyboardId, SoftReference<KeyboardModel>>,
    protected val uniqueKeysCache: UniqueKeysCache,
    private var keyboardLayoutSet: KeyboardLayoutLabel?,
    private var keyboardActionListener: KeyboardActionListener?,
    private var inputState: InputStateTracker?,
    private var viewFactory: AdController?,
    private var context: Context?,
    group: ViewGroup?,
    protected var keyboardContainer: View?,
    protected var keyboardView: KeyboardView?,
    protected var keyboardLoader: KeyboardLoader?,
    protected var keyboardTheme: KeyboardTheme?,
    private var themedContext: Context?,
    private val shortcutEnabled: Boolean
) : KeyboardSwitcherActions, KeyboardSwitcherCallbacks {
    override fun resetToAlphabet(autoCaps: Int, recapitalize: Int) {
        resetToAlphabet(handler, autoCaps, recapitalize)
    }

    override fun getKeyboardId(): Int {
        // Gives 0 when no keyboard model is on the view, so 0 can mean either that no keyboard is
        // shown or that the shown keyboard's index is 0.
        return getKeyboard()?.let { keyboardIndexOf(it) } ?: 0
    }

    abstract fun findKeyboardView(iv: ViewGroup): KeyboardView
    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * The result of updateTheme is ignored here, so callers cannot tell whether the theme was
     * actually replaced.
     */
    fun refreshTheme(changed: Boolean) {
        if (changed) {
            updateTheme(context)
        }
    }

    override fun refreshKeyboard() {
        if (getKeyboard() != null) {
            saveKeyboardState(handler)
        }
    }

    override fun onEventApplied(event: KeyboardInputEvent?, autoCaps: Int, recapitalize: Int) {
        // The !! throws NullPointerException when event is null, before handler is reached.
        sendInputEvent(handler, event!!, autoCaps, recapitalize)
    }

    fun isThemeChanged(theme: KeyboardTheme?): Boolean {
        // With no themed context yet, this counts as a change even when the theme equals
        // keyboardTheme, so the first read always gets applied.
        return themedContext == null || theme != keyboardTheme
    }

    override fun requestUpdatingShiftState(autoCaps: Int, recapitalize: Int) {
        handler.onCursorMoved(autoCaps, recapitalize)
    }

    fun updateVisibility(settingsValues: SettingsValues, toggleState: SwitcherState) {
        // Both views are hidden only when the settings hide the keyboard and the state is HIDDEN.
        // No show method in this class passes HIDDEN, so loads made through them always leave the
        // views visible.
        val visibility = if (shouldHideKeyboard(settingsValues, toggleState)) View.GONE else View.VISIBLE
        keyboardView?.visibility = visibility
        keyboardContainer?.visibility = visibility
    }

    abstract fun findKeyboardFrame(iv: ViewGroup): View

    override fun isKeyboardVisible(): Boolean {
        return keyboardView?.isKeyboardVisible == true
    }

    /**
     * The caches are left as they are. Afterwards loadKeyboard returns early because keyboardView
     * is null, and keyboardLoadedId reports -1.
     */
    override fun clearViews() {
        keyboardLayoutSet = null
        keyboardActionListener = null
        inputState = null
        viewFactory = null
        context = null
        keyboardContainer = null
        keyboardView = null
        keyboardLoader = null
        keyboardTheme = null
        themedContext = null
    }

    override fun refreshKeyboardView() {
        // Nothing is rebuilt unless the theme changed. It passes false to inflateKeyboardView so
        // that call does not read the theme a second time.
        if (!updateTheme(context))
            return
        keyboardView?.let {
            viewFactory?.attachInputView(inflateKeyboardView(false))
        }
    }

    override fun onHideWindow() {
        keyboardView?.hide()
    }

    /**
     * The loader is stored before handler.prepare runs, so work started by prepare can already
     * reach it through keyboardLoadedId.
     */
    fun setKeyboardLoader(kls: KeyboardLoader, first: Int, second: Int) {
        keyboardLoader = kls
        handler.prepare(first, second)
    }

    @SuppressLint("InflateParams")
    override fun inflateKeyboardView(reloadTheme: Boolean): View {
        // The old view is released first, then the theme is checked, and only then is the new
        // input view inflated with it.
        dismissKeyboardView()
        refreshTheme(reloadTheme)
        val iv = inflateInputView()
        setupKeyboardViews(iv)
        return iv
    }

    abstract fun inflateInputView(): ViewGroup

    fun dismissKeyboardView() {
        keyboardView?.release()
    }

    fun setupKeyboardViews(iv: ViewGroup) {
        keyboardContainer = findKeyboardFrame(iv)
        keyboardView = findKeyboardView(iv)
        // The listener may be null if clearViews or setKeyboardActionListener(null) ran earlier.
        keyboardView!!.setKeyboardActionListener(keyboardActionListener)
    }

    /**
     * Returns quietly with no view, but throws if no loader has been set. Each error is reported
     * in its own coroutine with a "<km> " prefix, and the returned keyboard is still applied after
     * that.
     */
    fun loadKeyboard(id: Int, toggleState: SwitcherState) {
        val view = keyboardView ?: return
        val loader = keyboardLoader!!
        val resultPair = loader.load(id, uniqueKeysCache)
        val errors = resultPair.first
        if (!errors.isEmpty()) {
            val scope = CoroutineScopeProvider.get()
            for (error in errors) {
                scope.launch {
                    notifyError(this, "<km> ${error.message}")
                }
            }
        }
        val keyboard = resultPair.second
        val holder = settings.settings
        // The view's current keyboard is passed as the old one so updateKeyboard can compare
        // layout tags.
        updateKeyboard(toggleState, view, view.keyboard, keyboard, holder.current)
    }

    fun isKeyboardIdMatch(keyboardId: KeyboardId?, id: Int): Boolean {
        return keyboardId != null && id == keyboardId.index
    }

    override fun getKeyboardState(): SwitcherState {
        val view = keyboardView
        val loader = keyboardLoader
        // The order matters here. A missing loader or a view that is not shown reports HIDDEN
        // before any id is checked. Ids 6 and 123 are the ones loaded by showSymbolsShifted and
        // showAbcKeyboard.
        return when {
            loader == null -> SwitcherState.HIDDEN
            view?.isShown != true -> SwitcherState.HIDDEN
            isShowingKeyboardId(6) -> SwitcherState.SYMBOLS_SHIFTED
            isShowingKeyboardId(123) -> SwitcherState.ABC
            else -> SwitcherState.OTHER
        }
    }

    override fun onPressKey(code: Int, singlePointer: Boolean, mode: Int, keyboardId: Int) {
        handler.onPressKey(code, singlePointer, mode, keyboardId)
    }

    override fun onFinishSlidingInput(autoCaps: Int, recapitalize: Int) {
        handler.onFinishSlidingInput(autoCaps, recapitalize)
    }

    fun setInputState(inputState: InputStateTracker?) {
        this.inputState = inputState
    }

    override fun getCurrentKeyboardView(): KeyboardView? {
        return keyboardView
    }

    fun updateTheme(context: Context?): Boolean {
        var theme: KeyboardTheme? = null
        if (context != null) {
            // With no view factory, theme stays null and the method reports no change.
            theme = viewFactory?.readKeyboardTheme(context)
        }
        // On a change, both caches are cleared, so later loads build their keyboards again under
        // the new theme.
        return if (context != null && theme != null && isThemeChanged(theme)) {
            keyboardTheme = theme
            themedContext = ContextThemeWrapper(context, theme.themeResId)
            clearKeyboardCaches(keyboardCache, uniqueKeysCache)
            true
        } else {
            false
        }
    }

    override fun getKeyboard(): KeyboardModel? {
        return keyboardView?.keyboard
    }

    override fun shouldHideKeyboard(settingsValues: SettingsValues, toggleState: SwitcherState): Boolean {
        return settingsValues.hidesKeyboard && toggleState == SwitcherState.HIDDEN
    }

    override fun dismissKeyboard() {
        val view = getCurrentKeyboardView()
        view?.cancelPending()
    }

    fun getViewFactory(): AdController? {
        return viewFactory
    }

    fun setViewFactory(factory: AdController?) {
        viewFactory = factory
    }

    override fun showAlphabetKeyboard() {
        loadKeyboard(0, SwitcherState.OTHER)
    }

    fun setKeyboardLayoutSet(layoutSet: KeyboardLayoutLabel?) {
        keyboardLayoutSet = layoutSet
    }

    override val keyboardLoadedId: Int
        get() {
            // Gives -1 when there is no loader, for example after clearViews.
            return if (keyboardLoader != null) keyboardLoader!!.loadedId else -1
        }

    override fun onShowWindow() {
        getCurrentKeyboardView()?.showKeyboard()
    }

    override val isShortcutEnabled: Boolean
        get() = shortcutEnabled

    override fun isDoubleTapShiftPending(): Boolean {
        // Logs only when the shift debug flag is on; the result does not depend on it.
        if (DebugFlags.isShiftDebug())
            Log.d("BEKeyboardSwitcher", "isInDoubleTapShiftKeyTimeout")
        return getCurrentKeyboardView()?.isShiftPending == true
    }

    override fun showAlphabetShiftLockShifted(mode: Int) {
        // page is mode % 16. For example, mode 22 gives page 6 and loads 1234, while mode 20 gives
        // page 4 and loads 4. A negative mode gives a page of 0 or below, so it always loads 4.
        val page = mode % 16
        loadKeyboard(if (page == 6 || page == 7) 1234 else 4, SwitcherState.OTHER)
    }

    override fun showSymbols() {
        loadKeyboard(5, SwitcherState.OTHER)
    }

    override fun showAlphabetAutomaticShifted(mode: Int) {
        // The same page rule as showAlphabetShiftLockShifted: pages 6 and 7 load 1232, and every
        // other page loads 2.
        val page = mode % 16
        loadKeyboard(if (page == 6 || page == 7) 1232 else 2, SwitcherState.OTHER)
    }

    override fun onReleaseKey(code: Int, withSliding: Boolean, mode: Int, keyboardId: Int) {
        dispatchKeyboardInput(handler, code, withSliding, mode, keyboardId)
    }

    override fun showAbcKeyboard() {
        loadKeyboard(123, SwitcherState.OTHER)
    }

    override fun showSymbolsShifted() {
        // This is the only show method that passes SYMBOLS_SHIFTED. getKeyboardState reports that
        // state from id 6, not from this argument.
        loadKeyboard(6, SwitcherState.SYMBOLS_SHIFTED)
    }

    override fun showAlphabetShiftLocked(mode: Int) {
        if (DebugFlags.isSwitcherDebug())
            Log.d("BEKeyboardSwitcher", "setAlphabetShiftLockedKeyboard")
        val page = mode % 16
        // Mode 23 gives page 7 and loads 1233; mode 3 loads 3.
        loadKeyboard(if (page == 6 || page == 7) 1233 else 3, SwitcherState.OTHER)
    }

    override fun showAlphabetManualShifted(mode: Int) {
        val page = mode % 16
        // Mode 6 loads 1231; mode 17 gives page 1 and loads 1.
        loadKeyboard(if (page == 6 || page == 7) 1231 else 1, SwitcherState.OTHER)
    }

    fun setKeyboardActionListener(listener: KeyboardActionListener?) {
        keyboardActionListener = listener
    }

    fun updateKeyboard(
        toggleState: SwitcherState,
        view: KeyboardView,
        oldKeyboard: KeyboardModel?,
        newKeyboard: KeyboardModel,
        settingsValues: SettingsValues
    ) {
        // Visibility is set before the new model is attached, with the same rule
        // shouldHideKeyboard uses.
        updateVisibility(settingsValues, toggleState)
        view.keyboard = newKeyboard
        view.setAnimationDurations(settingsValues.animationInMs, settingsValues.animationOutMs)
        // The view is marked clean only after the new model and its animation times are in place.
        view.isKeyboardDirty = false
        // True when there was no previous keyboard or when the layout tags differ. Moving between
        // two ids that share a tag counts as no change.
        val keyboardChanged = oldKeyboard == null || newKeyboard.keyboardId.layoutTag != oldKeyboard.keyboardId.layoutTag
        val layoutSet = keyboardLayoutSet
        // With no layout set, the layout update is skipped entirely.
        if (layoutSet != null) {
            val layoutIndex = SwitcherLayoutUtils.layoutIndexOf(layoutSet, newKeyboard.keyboardId.layoutTag)
            // A null inputState counts as shift not active.
            val shiftActive = inputState?.shiftActive(true) == true
            view.updateLayout(keyboardChanged, layoutIndex, shiftActive)
        }
    }

    fun isShowingKeyboardId(id: Int, view: KeyboardView? = keyboardView): Boolean {
        // The view must be shown as well as hold the keyboard. By default it checks the current
        // view, so a hidden view never matches.
        return view != null && view.isShown && isKeyboardIdMatch(view.keyboard?.keyboardId, id)
    }

    override fun getInputView(): View? {
        return keyboardView
    }

    fun getThemedContext(): Context? {
        return themedContext
    }
}
