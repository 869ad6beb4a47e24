/*
 * Helpers that read the app's preferences, number requests through the view model's counter, and
 * get its application as context.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

object AdHelpers {
    /** The app's default preferences, where the consent keys live. */
    fun sharedPrefs(app: Application): SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(app)

    /** Numbers the view model's interstitial requests. */
    fun nextAdId(vm: TtsViewModel): Int {
        // Null counts as 0, so the first id is 1; a stored 4 becomes 5, which is saved and
        // returned.
        val next = (vm.counter.value ?: 0) + 1
        vm.counter.value = next
        return next
    }

    fun context(vm: TtsViewModel): Context = vm.getApplication()
}
