/*
 * Declares the switcher's side of the keyboard, which the service and the key listener call.
 * Through it they load, show, hide and rebuild the views. They report the editor's capitals state
 * after a reset, a cursor move or an applied event. They report key presses, releases and slide
 * ends for the state machine exposed as handler. They read the loaded keyboard, its view and its
 * state. clearViews lets go of what inflateKeyboardView made.
 */
package unnamed

import android.view.View

/**
 * What the keyboard's service and listener ask of a switcher. The int pairs named after the
 * state machine's calls (autoCaps, recapitalize) are the editor's automatic-capitals flags and
 * recapitalize mode.
 */
interface KeyboardSwitcherCallbacks {
    /** The shift and symbols state machine. */
    val handler: KeyboardStateHandler

    /** The id of the loaded keyboard, or -1. */
    val keyboardLoadedId: Int

    /** The shortcut (voice) key may show. */
    val isShortcutEnabled: Boolean

    /** Back to the letters: the field starts again (autoCaps, recapitalize). */
    fun resetToAlphabet(autoCaps: Int, recapitalize: Int)

    /** The index of the keyboard shown, 0 for none. */
    fun getKeyboardId(): Int

    /** Keeps the state so a reload shows the same keyboard. */
    fun refreshKeyboard()

    /** An event was applied to the text (autoCaps, recapitalize). */
    fun onEventApplied(event: KeyboardInputEvent?, autoCaps: Int, recapitalize: Int)

    /** The cursor moved: shift follows the editor (autoCaps, recapitalize). */
    fun requestUpdatingShiftState(autoCaps: Int, recapitalize: Int)

    /**
     * True while a keyboard shows in the input view.
     */
    fun isKeyboardVisible(): Boolean

    /** Lets go of the views and the context. */
    fun clearViews()

    /** Builds the views again when the theme changed. */
    fun refreshKeyboardView()

    /**
     * The input window is hiding.
     */
    fun onHideWindow()

    /**
     * The input window is showing.
     */
    fun onShowWindow()

    /** The input view, inflated anew. */
    fun inflateKeyboardView(reloadTheme: Boolean): View

    /**
     * A state of the kind shouldHideKeyboard is given as its toggle state.
     */
    fun getKeyboardState(): SwitcherState

    /** A key went down (code, single pointer, editor mode, keyboard id). */
    fun onPressKey(code: Int, singlePointer: Boolean, mode: Int, keyboardId: Int)

    /** A sliding input ended (autoCaps, recapitalize). */
    fun onFinishSlidingInput(autoCaps: Int, recapitalize: Int)

    /** A key went up (code, slid off, editor mode, keyboard id). */
    fun onReleaseKey(code: Int, withSliding: Boolean, mode: Int, keyboardId: Int)

    /**
     * The view the keys are drawn in, or null.
     */
    fun getCurrentKeyboardView(): KeyboardView?

    fun getKeyboard(): KeyboardModel?

    /** The soft keys hide: a hardware keyboard is in use and nothing asks for them. */
    fun shouldHideKeyboard(settingsValues: SettingsValues, toggleState: SwitcherState): Boolean

    /** Lets go of the key held down. */
    fun dismissKeyboard()

    /**
     * The view the service shows, or null.
     */
    fun getInputView(): View?
}
