package unnamed

import android.app.Application

/**
 * The writer screen's view model (MainActivity): the input text, the transliteration output and its
 * list state, on top of the settings, billing and ads of TtsViewModel.
 */
class WriteViewModel(app: Application) : TtsViewModel(app), PanelHost {
    fun hasShown(id: Int): Boolean = prefs.getBoolean("shown-$id", false)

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
