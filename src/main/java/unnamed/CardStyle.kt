/*
 * Colours the speech card from resource defaults or from colours the caller chooses, and picks its
 * menu icon. Each apply method takes a flag that, when set, ignores the colour argument in favour
 * of the resource colour.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.lorbetix.util.view.MyCardViewColored
import net.lorbetix.write.R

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
        // backgroundColor is read only when usesDefaultBackground is false.
        if (usesDefaultBackground) applyDefaultBackground(card) else card.setCardBackgroundColor(backgroundColor)
    }

    @JvmStatic
    fun applyTextColor(view: TextView, usesDefaultTextColor: Boolean, textColor: Int) {
        // The default colour is resolved through the view's own context on every call, not cached.
        view.setTextColor(if (usesDefaultTextColor) defaultTextColor(view) else textColor)
    }

    /** The menu button shows the overflow icon with the full version, a lock without it. */
    @JvmStatic
    fun menuIcon(unlocked: Boolean): Int = if (unlocked) R.drawable.ic_card_more else R.drawable.ic_card_locked
}
