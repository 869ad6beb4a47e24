package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import net.lorbetix.write.R

/** Colours and system screens for the output views. */
object ColorApplier {
    /** Text and background colour pairs the preview offers, as stored in the preferences. */
    private val presets = arrayOf(
        "#000000" to "#FFFFFF",
        "#FFFFFF" to "#000000",
        "#333333" to "#FFF8E1",
        "#FFEB3B" to "#1A237E",
    )

    /**
     * Lets the user pick the preview's colours. The choice goes to the preferences
     * "text_color"/"background_color", which the preview listens to.
     */
    @JvmStatic
    fun applyColors(textView: TextView, textColor: Int, backgroundColor: Int, context: Context) {
        val names = context.resources.getStringArray(R.array.preview_color_names)
        AlertDialog.Builder(context)
            .setTitle(R.string.preview_colors)
            .setItems(names) { _, which ->
                val (text, background) = presets[which]
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("text_color", text)
                    .putString("background_color", background)
                    .apply()
            }
            .show()
    }

    /** The system settings screen, for when the input method settings can't be opened. */
    @JvmStatic
    fun getSettingsIntent(): Intent = Intent(Settings.ACTION_SETTINGS)

    // writer
    /**
     * Copies [text] to the clipboard for the card [anchor] of [activity]; unless [silent], a toast
     * says so. [provider] is the host whose licence the card shows.
     */
    @JvmStatic
    fun apply(text: CharSequence, anchor: View, provider: BillingProvider, activity: Activity, silent: Boolean) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(anchor.context.getString(R.string.app_name), text))
        if (!silent) {
            Toast.makeText(activity, R.string.output_copied, Toast.LENGTH_SHORT).show()
        }
    }
}
