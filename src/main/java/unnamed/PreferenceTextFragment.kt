/*
 * Shows a full-screen dialog with a preview text. Its colors and styled spans come from the
 * fragment arguments, and the colors later follow shared preference changes. The listener is
 * registered once the activity is created and removed in onDestroyView. Toolbar items open
 * settings, apply the current colors or dismiss the dialog, and tapping the text slides the app
 * bar in or out.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import net.lorbetix.write.MainActivity
import net.lorbetix.write.R

class PreferenceTextFragment : DialogFragment(), SharedPreferences.OnSharedPreferenceChangeListener,
    View.OnClickListener {

    private var previewText: TextView? = null
    /**
     * White and black stand until arguments or preferences replace them. Note that the preference
     * defaults in onSharedPreferenceChanged are the other way round.
     */
    private var backgroundColor: Int = Color.WHITE
    private var textColor: Int = Color.BLACK

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window is stretched to full screen each time the dialog
        // is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity!! as BottomPanel<*>).sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Colors are applied even when no spans are stored. Spans are built only when both arrays
     * exist, and strings needs at least as many entries as alphabets, or indexing throws. With 2
     * alphabets and 3 strings, 2 spans are built.
     */
    fun restoreSpannedText(bundle: Bundle, view: View, fontRecord: FontRecord) {
        val backgroundColor = bundle.getInt("background_color", Color.WHITE)
        val textColor = bundle.getInt("text_color", Color.BLACK)
        applyColors(view, backgroundColor, textColor)
        val alphabets = bundle.getShortArray("net.lorbetix.write.native.american.SPANS_ALPHABETS")
        if (alphabets != null) {
            val strings = bundle.getStringArray("net.lorbetix.write.native.american.SPANS_STRINGS")
            if (strings != null) {
                val text = alphabets.mapIndexed { i, alphabetId ->
                    StyledSpan(alphabetId, strings[i])
                }.toTypedArray()
                val direction: Int = bundle.getInt("text_direction", 0)
                val spanned = createSpanned(direction, text, fontRecord)
                previewText?.text = spanned
            }
        }
    }

    /**
     * The stored colors are what the set_colors item later passes on, so they must be updated here
     * along with the views.
     */
    fun applyColors(view: View, backgroundColor: Int, textColor: Int) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        view.setBackgroundColor(backgroundColor)
        previewText?.run {
            setBackgroundColor(this@PreferenceTextFragment.backgroundColor)
            setTextColor(this@PreferenceTextFragment.textColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.BottomPanelTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_output, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val appBarLayout = view.findViewById<View>(R.id.app_bar_layout)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.inflateMenu(R.menu.menu_preview)
        toolbar.setNavigationOnClickListener(this)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(menu: MenuItem): Boolean {
                return when (menu.itemId) {
                    R.id.toggle_spans -> {
                        (activity as MainActivity).openSettings()
                        true
                    }
                    R.id.set_colors -> {
                        val ctx = activity
                        // Nothing is applied until both the activity and the preview view exist,
                        // but the item still counts as handled.
                        if (ctx != null && previewText != null) {
                            ColorApplier.applyColors(previewText!!, textColor, backgroundColor, ctx)
                        }
                        true
                    }
                    android.R.id.home -> {
                        dismiss()
                        true
                    }
                    else -> super@PreferenceTextFragment.onOptionsItemSelected(menu)
                }
            }
        })
        toolbar.setTitle(null)
        // previewText must be assigned before restoreSpannedText below, or the restored text and
        // colors would not reach the preview.
        previewText = view.findViewById(R.id.text)
        previewText!!.setOnClickListener(TranslationToggleListener(appBarLayout))
        val host = activity
        // Restoring happens only when the host implements FontRecord and the fragment has
        // arguments.
        if (host is FontRecord) {
            arguments?.run { restoreSpannedText(this, view, host) }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BottomPanel<*>)?.sharedPrefs?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Other keys and a null key are ignored. parseColor throws IllegalArgumentException on a
        // string it cannot parse. A missing key falls back to black for the background and white
        // for the text.
        when (key) {
            "background_color" -> {
                val color = Color.parseColor(prefs.getString(key, "#000000"))
                backgroundColor = color
                previewText?.setBackgroundColor(color)
            }
            "text_color" -> {
                textColor = Color.parseColor(prefs.getString(key, "#FFFFFF"))
                previewText?.setTextColor(textColor)
            }
        }
    }

    // Moves the target back into place when it is translated away, otherwise moves it out.
    class TranslationToggleListener(private val target: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any non-zero translationY, up or down, counts as moved away.
            if (target.translationY != 0f)
                PanelAnimations.slideIn(target)
            else
                PanelAnimations.slideOut(target)
        }
    }
}
