/*
 * Extends TtsViewModel for the settings screen. As a KeyLockContext, it hands out two label sets
 * that live as long as the view model.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData

/**
 * The settings screen's view model: the settings, billing and setters of TtsViewModel, the
 * category the screen scrolls to, and the screen's caches of unlocked and locked labels.
 */
class PrefsViewModel(app: Application) : TtsViewModel(app), KeyLockContext {
    private val unlockedLabels = HashSet<String>()
    private val lockedLabels = HashSet<String>()

    /** The key of the category to show (the screen's "category" extra), or null. */
    val selectedCategory = MutableLiveData<String?>()

    /**
     * Returns the set itself rather than a copy, so callers fill this cache directly; getTarget
     * does the same with the locked set.
     */
    override fun getScope(): MutableSet<String> = unlockedLabels

    override fun getTarget(): MutableSet<String> = lockedLabels

    /** Told how many screens the user has opened (pref APP_SCREEN_ACTIONS); the screen keeps no count. */
    fun setScreenActions(actions: Int) {
    }

    /**
     * Setting value must happen on the main thread; from another thread, postValue would be
     * needed.
     */
    fun selectCategory(category: String?) {
        selectedCategory.value = category
    }
}
