/*
 * Opens the text-to-speech settings from any Context, falling back to ColorApplier's settings
 * intent when no activity handles that action.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

object AppActions {
    /** Opens the system's text-to-speech settings, or the system settings where there are none. */
    @JvmStatic
    fun launch(context: Context) {
        try {
            // NEW_TASK lets a context that is not an activity, such as a service, start the
            // activity.
            context.startActivity(Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(ColorApplier.getSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
