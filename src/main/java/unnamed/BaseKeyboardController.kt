/*
 * Abstract controller that ties the pages of a KeyboardState to the MyKeyboardView returned by
 * inputView. Subclasses supply the view, the state, and the key and text handling. The shared
 * methods pick which page object to show and set its shift. The page getters only forward to
 * state, so they return whatever it holds, null included. Shift changes come in two steps:
 * prepareKeyboard sets the flag on the page without drawing, and updateKeyboard then invalidates
 * the view so the new key caps appear.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import net.lorbetix.write.keyboard.legacy.MyKeyboardView

/**
 * Drives a page keyboard (a [MyKeyboardView] showing the pages of [state]): which page shows
 * and its shift state.
 */
abstract class BaseKeyboardController : PanelOwner {
    abstract var state: KeyboardState

    abstract fun inputView(): MyKeyboardView

    abstract fun destroy()

    abstract fun onStartInput(info: EditorInfo?)

    /** Handles a key; true when it was used. */
    abstract fun onKeyCode(primaryCode: Int, keyCodes: IntArray?, mayDeactivateShift: Boolean): Boolean

    abstract fun commitText(text: CharSequence)

    abstract fun onKeyText(key: KeyboardKey, text: CharSequence)

    fun mainKeyboard(): PageKeyboard? = state.mainKeyboard()

    fun shiftedKeyboard(): PageKeyboard? = state.shiftedKeyboard()

    fun symbolsKeyboard(): PageKeyboard? = state.symbolsKeyboard()

    fun shiftedSymbolsKeyboard(): PageKeyboard? = state.shiftedSymbolsKeyboard()

    fun showKeyboard(keyboard: PageKeyboard) {
        inputView().setKeyboard(keyboard)
    }

    /** Takes the shift off [keyboard] and redraws. */
    fun refreshKeyboard(keyboard: PageKeyboard) {
        updateKeyboard(keyboard, false)
    }

    /** Sets the shift of [keyboard] before it shows. */
    fun prepareKeyboard(keyboard: PageKeyboard, shifted: Boolean) {
        keyboard.setShifted(shifted)
    }

    /** Sets the shift of [keyboard] and redraws. */
    fun updateKeyboard(keyboard: PageKeyboard, shifted: Boolean) {
        prepareKeyboard(keyboard, shifted)
        inputView().invalidate()
    }

    /** After text went out: shift stays only while capitals are locked. */
    fun updateCapsState(capsLocked: Boolean) {
        // Shift is set on the view rather than on a page, so it applies to whichever page
        // setKeyboard installed last.
        inputView().setShifted(capsLocked)
    }

    /** Text sent before the key's own: its data, when that is text. */
    fun extraTextFor(key: KeyboardKey): CharSequence? = key.data as? CharSequence
}
