/*
 * Supplies the Android views that KeyboardHolder works with. It inflates R.layout.input_view as an
 * InputView with no parent, and it finds the keyboard frame and the KeyboardView inside a given
 * ViewGroup by their resource ids. Its primary constructor uses the shared KeyboardCaches
 * instances when no caches are passed in, and the mask constructor picks between those caches and
 * the passed ones.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.ref.SoftReference
import net.lorbetix.simplekeyboard.inputmethod.latin.InputView
import net.lorbetix.write.R

abstract class BaseKeyboardHolder(
    keyboardLayoutProvider: KeyboardLayoutSource,
    textsTableProvider: TextsTableProvider,
    resourceUtils: KeyboardStateConfig,
    settings: SettingsHolder,
    keyboardCache: @JvmSuppressWildcards Map<KeyboardId, SoftReference<KeyboardModel>> = KeyboardCaches.keyboardCache(),
    uniqueKeysCache: UniqueKeysCache = KeyboardCaches.uniqueKeysCache())
    : KeyboardHolder(keyboardLayoutProvider, textsTableProvider, resourceUtils, settings, keyboardCache, uniqueKeysCache) {

    /** The Java form of the default arguments: bits 4 and 5 of [mask] take the caches from KeyboardCaches. */
    constructor(
        keyboardLayoutProvider: KeyboardLayoutSource, textsTableProvider: TextsTableProvider,
        resourceUtils: KeyboardStateConfig, settings: SettingsHolder,
        keyboardCache: Map<KeyboardId, SoftReference<KeyboardModel>>?, uniqueKeysCache: UniqueKeysCache?,
        mask: Int, marker: Any?,
    ) : this(
        keyboardLayoutProvider, textsTableProvider, resourceUtils, settings,
        if (mask and 16 != 0) KeyboardCaches.keyboardCache() else keyboardCache!!,
        if (mask and 32 != 0) KeyboardCaches.uniqueKeysCache() else uniqueKeysCache!!,
    )

    override fun findKeyboardFrame(iv: ViewGroup): View = iv.findViewById(R.id.main_keyboard_frame)

    override fun findKeyboardView(iv: ViewGroup): KeyboardView = iv.findViewById(R.id.keyboard_view)

    /**
     * Inflating with a null root means the root's layout params are not resolved against a parent,
     * which is why that lint check is suppressed. The cast throws if the layout's root view is not
     * an InputView.
     */
    @SuppressLint("InflateParams")
    override fun inflateInputView() = LayoutInflater.from(context())
            .inflate(R.layout.input_view, null) as InputView
}
