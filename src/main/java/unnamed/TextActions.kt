/*
 * Sends text out of the app: share wraps it in a plain-text ACTION_SEND intent shown through the
 * system chooser, and copy puts it on the clipboard and confirms with a short toast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.lorbetix.write.R

object TextActions {
    /** Hands [text] to the apps that take shared text. */
    @JvmStatic
    fun share(text: CharSequence, activity: Activity) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString())
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** Puts [text] on the clipboard and says so. */
    @JvmStatic
    fun copy(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // The text serves as the clip's user-visible label as well as its content.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
        android.widget.Toast.makeText(context, R.string.list_copied, android.widget.Toast.LENGTH_SHORT).show()
    }
}
