/*
 * Sets a TextView's typeface from the app's cached typeface for the language code of the view
 * model's current output.
 */
package unnamed

import android.graphics.Typeface
import android.widget.TextView

object TextFonts {
    /** The typeface of the output's script, or the default one when the app has none for it. */
    @JvmStatic
    fun apply(view: TextView, vm: WriteViewModel) {
        val script = vm.currentOutput().getLanguage().code
        view.typeface = MemoryCache.instance.typeface(view.context, script) ?: Typeface.DEFAULT
    }
}
