package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import net.lorbetix.util.view.MyCardViewColored
import net.lorbetix.write.R

/** Base of the writer's cards that hold listeners and a speaker until they are recycled. */
abstract class BaseCardHolder(view: View) : BaseViewHolder2(view) {
    abstract fun release()
}

/** A click that needs the full version: without it, the click opens the upgrade offer. */
open class BillingClickListener(private var boundProvider: BillingProvider?) : View.OnClickListener {
    fun getProvider(): BillingProvider? = boundProvider

    fun setProvider(provider: BillingProvider?) {
        boundProvider = provider
    }

    fun clear() {
        boundProvider = null
    }

    override fun onClick(v: View) {
        UpgradeDialog.show(v.context)
    }
}

/** The colours and icons of the speech card. */
object CardStyle {
    @JvmStatic
    fun defaultTextColor(view: View): Int = ContextCompat.getColor(view.context, R.color.tts_card_text)

    @JvmStatic
    fun applyDefaultBackground(card: MyCardViewColored) {
        card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.tts_card_background))
    }

    @JvmStatic
    fun applyBackground(card: MyCardViewColored, usesDefaultBackground: Boolean, backgroundColor: Int) {
        if (usesDefaultBackground) applyDefaultBackground(card) else card.setCardBackgroundColor(backgroundColor)
    }

    @JvmStatic
    fun applyTextColor(view: TextView, usesDefaultTextColor: Boolean, textColor: Int) {
        view.setTextColor(if (usesDefaultTextColor) defaultTextColor(view) else textColor)
    }

    /** The menu button shows the overflow icon with the full version, a lock without it. */
    @JvmStatic
    fun menuIcon(unlocked: Boolean): Int = if (unlocked) R.drawable.ic_card_more else R.drawable.ic_card_locked
}

/** The user's output colours (preferences "text_color" and "background_color", "#RRGGBB"). */
object ColorPrefs {
    @JvmStatic
    fun textColor(prefs: SharedPreferences): Int = Color.parseColor(prefs.getString("text_color", null) ?: "#333333")

    @JvmStatic
    fun backgroundColor(prefs: SharedPreferences): Int = Color.parseColor(prefs.getString("background_color", null) ?: "#FFFFFF")
}

/** The play button shows for the scripts that have a speech language of their own. */
object ButtonVisibility {
    fun shouldShow(language: LanguageOption): Boolean =
        SpeechLocales.forAlphabets(language.code, language.code)[0] != Locale.US
}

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
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
        android.widget.Toast.makeText(context, R.string.list_copied, android.widget.Toast.LENGTH_SHORT).show()
    }
}

object AppActions {
    /** Opens the system's text-to-speech settings, or the system settings where there are none. */
    @JvmStatic
    fun launch(context: Context) {
        try {
            context.startActivity(Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(ColorApplier.getSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
