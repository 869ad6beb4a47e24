/*
 * Stateless helpers that forward reset, save, applied events and key releases to the
 * KeyboardStateHandler they are given, passing the editor's capitals flags and recapitalize mode
 * through unchanged. They also read a keyboard's index within its layout. clearKeyboardCaches
 * empties the loaded-keyboard cache and the shared-key cache in one call.
 */
package unnamed

import java.lang.ref.SoftReference

/*
 * The system keyboard's switcher (AbstractKeyboardSwitcher, KeyboardHolder): what its shift and
 * symbols state machine (KeyboardStateHandler) asks of it, and what the keyboard's service asks.
 */

fun resetToAlphabet(dispatcher: KeyboardStateHandler, autoCaps: Int, recapitalize: Int) =
    dispatcher.resetToAlphabet(autoCaps, recapitalize)

fun saveKeyboardState(dispatcher: KeyboardStateHandler) = dispatcher.save()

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
