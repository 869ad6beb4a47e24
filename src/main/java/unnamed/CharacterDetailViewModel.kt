/*
 * Keeps the set of letters already played against the free limit, and the text and locales held
 * back until speech is ready.
 */
package unnamed

import android.app.Application
import java.util.Locale

/**
 * The detail screen's model: besides the licence status (TtsViewModel), the letters played without a
 * licence and the text waiting for text to speech to start.
 */
class CharacterDetailViewModel(app: Application) : TtsViewModel(app) {
    /**
     * A set, so replaying the same letter counts once toward FREE_PLAYS; callers add to it through
     * getPlaybackUsage.
     */
    private val played = HashSet<String>()
    private var pendingText: CharSequence? = null
    private var pendingLocales: Array<Locale>? = null

    /** How many letters a screen plays without a licence. */
    fun getPlaybackLimits(): Int = FREE_PLAYS

    /** The letters played so far. */
    fun getPlaybackUsage(): MutableSet<String> = played

    fun getPendingText(): CharSequence? = pendingText

    fun setPendingText(text: CharSequence?) {
        pendingText = text
    }

    fun getPendingLocales(): Array<Locale>? = pendingLocales

    fun setPendingLocales(locales: Array<Locale>?) {
        pendingLocales = locales
    }

    companion object {
        const val FREE_PLAYS = 5
    }
}
