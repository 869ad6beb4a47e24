package unnamed

import android.util.Log
import android.view.View
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/*
 * The system keyboard's switcher (AbstractKeyboardSwitcher, KeyboardHolder): what its shift and
 * symbols state machine (KeyboardStateHandler) asks of it, and what the keyboard's service asks.
 */

/** What a switcher shows: nothing, the shifted symbols, the abc keyboard or another keyboard. */
enum class SwitcherState { HIDDEN, SYMBOLS_SHIFTED, ABC, OTHER }

object BaseKeyboardLos {
    /** A keyboard shows in [state]. */
    @JvmStatic
    fun isShown(state: SwitcherState): Boolean = state != SwitcherState.HIDDEN
}

/**
 * The keyboards the state machine shows; the ids are those of [KeyboardHolder]. [mode] is the
 * editor's keyboard mode ([KeyboardTypeMapper]).
 */
interface KeyboardSwitcherActions {
    /** The letters (0). */
    fun showAlphabetKeyboard()

    /** The letters shifted by hand (1). */
    fun showTextKeyboard(mode: Int)

    /** The letters shifted for a sentence start (2). */
    fun showSymbolsPad(mode: Int)

    /** The letters with capitals locked (3). */
    fun showAlphabetShiftLocked(mode: Int)

    /** The letters shifted while capitals are locked (4). */
    fun showPhoneNumberPad(mode: Int)

    /** The symbols (5). */
    fun showShiftedKeyboard()

    /** The shifted symbols (6). */
    fun showSymbolsShifted()

    /** The abc keyboard (123): the other letters of the layout. */
    fun showSymbolKeyboard()

    /** A second shift now would lock the capitals. */
    fun isDoubleTapShiftPending(): Boolean
}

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
    fun updateBounds(top: Int, bottom: Int)

    /** The index of the keyboard shown, 0 for none. */
    fun getKeyboardId(): Int

    /** Keeps the state so a reload shows the same keyboard. */
    fun refreshKeyboard()

    /** An event was applied to the text (autoCaps, recapitalize). */
    fun sendKey(event: KeyboardInputEvent?, delay: Int, skip: Int)

    /** The cursor moved: shift follows the editor (autoCaps, recapitalize). */
    fun updateAnimation(direction: Int, delay: Int)

    fun isKeyboardVisible(): Boolean

    /** Lets go of the views and the context. */
    fun clearViews()

    /** Builds the views again when the theme changed. */
    fun refreshKeyboardView()

    fun onHideWindow()

    fun onShowWindow()

    /** The input view, inflated anew. */
    fun inflateKeyboardView(reloadTheme: Boolean): View

    fun getKeyboardState(): SwitcherState

    /** A key went down (code, single pointer, editor mode, keyboard id). */
    fun setKeyboardFlags(code: Int, enabled: Boolean, x: Int, y: Int)

    /** A sliding input ended (autoCaps, recapitalize). */
    fun sendPointerEvent(x: Int, y: Int)

    /** A key went up (code, slid off, editor mode, keyboard id). */
    fun showKeyboardInput(code: Int, enabled: Boolean, x: Int, y: Int)

    fun getCurrentKeyboardView(): KeyboardView?

    fun getKeyboard(): KeyboardModel?

    /** The soft keys hide: a hardware keyboard is in use and nothing asks for them. */
    fun shouldHideKeyboard(settingsValues: SettingsValues, toggleState: SwitcherState): Boolean

    /** Lets go of the key held down. */
    fun dismissKeyboard()

    fun getInputView(): View?
}

fun setBounds(dispatcher: KeyboardStateHandler, autoCaps: Int, recapitalize: Int) =
    dispatcher.resetToAlphabet(autoCaps, recapitalize)

fun resetDispatcher(dispatcher: KeyboardStateHandler) = dispatcher.save()

fun sendInputEvent(dispatcher: KeyboardStateHandler, event: KeyboardInputEvent, autoCaps: Int, recapitalize: Int) =
    dispatcher.onEvent(event, autoCaps, recapitalize)

fun dispatchKeyboardInput(dispatcher: KeyboardStateHandler, code: Int, withSliding: Boolean, mode: Int, keyboardId: Int) =
    dispatcher.onRelease(code, withSliding, mode, keyboardId)

/** The index of [keyboard] within its layout (KeyboardHolder's ids). */
fun keyboardIndexOf(keyboard: KeyboardModel): Int = keyboard.keyboardId.index

/** Drops the loaded keyboards and the keys they share. */
fun clearKeyboardCaches(cache: MutableMap<KeyboardId, SoftReference<KeyboardModel>>, uniqueKeysCache: UniqueKeysCache) {
    cache.clear()
    uniqueKeysCache.clear()
}

/** What the switcher logs: `adb shell setprop log.tag.BEKeyboardSwitcher DEBUG`. */
object DebugFlags {
    @JvmStatic
    fun isShiftDebug(): Boolean = Log.isLoggable("BEKeyboardSwitcher", Log.DEBUG)

    @JvmStatic
    fun isSwitcherDebug(): Boolean = isShiftDebug()
}

/** Where the keyboard's background work (error reports) runs. */
object CoroutineScopeProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun get(): CoroutineScope = scope
}

object SwitcherLayoutUtils {
    private val LAYOUTS = listOf("qwertycherokee", "qwertycree", "cherokee")

    /**
     * The position of [layoutTag] among the system keyboard's layouts (xml/method), or -1; -1
     * too when [layoutSet] names no layout (its id is [KeyboardRegistry.getInvalidId]).
     */
    @JvmStatic
    fun layoutIndexOf(layoutSet: KeyboardLayoutSet2, layoutTag: String?): Int =
        if (layoutSet.id == KeyboardRegistry.INSTANCE.invalidId) -1 else LAYOUTS.indexOf(layoutTag)
}

/** Builds the keyboards of a layout set by id (KeyboardHolder's ids). */
interface KeyboardLoader {
    /** Keyboard [id], with what went wrong on the way (another keyboard then stands in for it). */
    fun load(id: Int, uniqueKeysCache: UniqueKeysCache): Pair<List<Throwable>, KeyboardModel>

    /** The id of the keyboard last loaded, or -1. */
    val loadedId: Int
}
