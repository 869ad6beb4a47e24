/*
 * Starts intents for a screen and can be disposed afterwards.
 */
package unnamed

import android.content.Intent

/** Starts intents for a screen until it is disposed. */
interface Launcher {
    fun launch(intent: Intent)
    fun dispose()
}
