/*
 * Enlarges an image view's picture in a dialog with a single OK button.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import net.lorbetix.write.R

object ImagePreview {
    /** Shows what [source] shows, large, in a dialog ([background] -1: the dialog's own). */
    @JvmStatic
    fun show(source: ImageView, background: Int, context: Context) {
        val image = ImageView(context).apply {
            // A new drawable from the constant state keeps the dialog's image separate from the
            // source view's drawable. Without a constant state, the same drawable is shared by
            // both views.
            setImageDrawable(source.drawable?.constantState?.newDrawable() ?: source.drawable)
            adjustViewBounds = true
            if (background != -1) setBackgroundColor(background)
        }
        androidx.appcompat.app.AlertDialog.Builder(context).setView(image).setPositiveButton(android.R.string.ok, null).show()
    }
}
