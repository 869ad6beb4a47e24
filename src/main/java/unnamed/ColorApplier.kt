/*
 * Collects display helpers for the writer and detail screens. They cover a colour-preset dialog, a
 * stroke-by-stroke glyph animation, a fade-in, a copy snackbar, and sharing text or views as PNG
 * files. Colour choices are stored as hex strings in the default preferences, where ColorPrefs and
 * applyToTextView read them back. Sharing draws into a Bitmap, writes it to the cache, and hands a
 * FileProvider URI to a chooser. The only state held is the preset table.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.google.android.material.snackbar.Snackbar
import net.lorbetix.write.R
import java.io.File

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
        // The tapped index goes straight into presets, so preview_color_names must list names in
        // presets order and no more of them than there are presets.
        val names = context.resources.getStringArray(R.array.preview_color_names)
        AlertDialog.Builder(context)
            .setTitle(R.string.preview_colors)
            .setItems(names) { _, which ->
                val (text, background) = presets[which]
                // apply() updates the in-memory preferences at once and writes to disk later, and
                // listeners are told right away.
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
    /** Copies [text] to the clipboard and says so, as the list does; every caller passes [silent] false. */
    @JvmStatic
    fun apply(text: CharSequence, anchor: View, provider: BillingProvider, activity: Activity, silent: Boolean) {
        TextActions.copy(activity, text)
    }

    // character detail
    /**
     * Draws [textView]'s glyph stroke by stroke, its outlines traced in their order, in the preview's
     * text colour ("text_color" of [prefs]); the glyph shows again when the drawing ends.
     */
    @JvmStatic
    fun applyToTextView(prefs: SharedPreferences, textView: TextView, context: Context) {
        // A null text becomes empty and returns early.
        val text = textView.text?.toString().orEmpty()
        // Before layout the width is 0, so the glyph can't be centred and nothing is drawn.
        if (text.isEmpty() || textView.width == 0) return
        // A copy of the view's paint keeps the font and size without changing the TextView's own
        // paint.
        val paint = Paint(textView.paint).apply {
            style = Paint.Style.STROKE
            // This is 3 dp in pixels; at density 2.0 the stroke is 6 px.
            strokeWidth = 3 * context.resources.displayMetrics.density
            // A missing or unparsable preference falls back to the view's current text colour.
            color = prefs.getString("text_color", null)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: textView.currentTextColor
        }
        val outline = Path()
        // The path is laid on baseline 0, so its bounds start above zero, with a negative top.
        paint.getTextPath(text, 0, text.length, 0f, 0f, outline)
        val bounds = RectF().also { outline.computeBounds(it, true) }
        // For example, with a view width of 200 and bounds left 10, width 80, dx = 60 - 10 = 50,
        // so the outline spans 60 to 140.
        outline.offset((textView.width - bounds.width()) / 2 - bounds.left, (textView.height - bounds.height()) / 2 - bounds.top)
        val strokes = StrokeOrderDrawable(outline, paint).apply { setBounds(0, 0, textView.width, textView.height) }
        // The whole ColorStateList is saved, so every state's colour comes back, not just the
        // current one.
        val colors = textView.textColors
        // A transparent text colour hides the glyph and keeps the layout, while the overlay draws
        // it.
        textView.setTextColor(Color.TRANSPARENT)
        textView.overlay.add(strokes)
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Each stroke gets 400 ms, so 3 strokes run for 1200 ms.
            duration = 400L * strokes.strokeCount
            addUpdateListener { strokes.progress = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also follows a cancel, so the overlay is removed and the colours
                // restored either way.
                override fun onAnimationEnd(animation: Animator) {
                    textView.overlay.remove(strokes)
                    textView.setTextColor(colors)
                }
            })
            start()
        }
    }

    /** A view that is no text (an image) fades in instead. */
    @JvmStatic
    fun applyToView(prefs: SharedPreferences, view: View, context: Context) {
        // The view starts transparent and goes opaque over the platform's long animation time.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()).start()
    }

    /** Shows [text] (which could not be spoken) at the foot of [root], with an action to copy it. */
    @JvmStatic
    fun displayText(text: CharSequence, root: View?, listener: RequestListener, context: Context) {
        // Without a root view there is nowhere to anchor a snackbar, so a toast shows the text
        // with no copy action.
        if (root == null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            return
        }
        Snackbar.make(root, text, Snackbar.LENGTH_LONG)
            .setAction(R.string.detail_copy) { listener.copyText(text) }
            .show()
    }

    /** Shares [textView]'s text drawn in its font, centred on a [width] by [height] image. */
    @JvmStatic
    fun shareTextAsImage(textView: TextView, width: Int, height: Int, context: Context) {
        // width and height must be positive, or createBitmap throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The image always shows black on white, whatever the view's colours are.
        canvas.drawColor(Color.WHITE)
        val text = textView.text.toString()
        val paint = Paint(textView.paint).apply {
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
            // A text size of half the image height leaves a margin above and below.
            textSize = height / 2f
        }
        // ascent is negative, so this centres the glyph vertically. For example, with height 200,
        // ascent -80 and descent 20, the baseline is 100 + 30 = 130.
        canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        shareBitmap(bitmap, context)
    }

    /** Shares [view] as it is drawn, [height] pixels high at most. */
    @JvmStatic
    fun shareViewAsImage(view: View, height: Int, context: Context) {
        // coerceAtLeast(1) keeps createBitmap from receiving 0 before layout. A view taller than
        // height is cut at the bottom.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), minOf(height, view.height).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        shareBitmap(bitmap, context)
    }

    /** Writes [bitmap] to the cache's shared images and offers it to other apps through the FileProvider. */
    private fun shareBitmap(bitmap: Bitmap, context: Context) {
        // mkdirs does nothing if the folder already exists.
        val folder = File(context.cacheDir, "images").apply { mkdirs() }
        // The fixed name means each share overwrites the previous image.
        val file = File(folder, "shared.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws IllegalArgumentException unless the provider's configured paths
        // cover this cache folder.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null))
    }
}
