package unnamed

import android.app.Application

/**
 * The writer screen's view model (MainActivity): the input text, the transliteration output and its
 * list state, on top of the settings, billing and ads of TtsViewModel.
 */
class WriteViewModel(app: Application) : TtsViewModel(app), PanelHost {
    fun hasShown(id: Int): Boolean = prefs.getBoolean("shown-$id", false)
}
