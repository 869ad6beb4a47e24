package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.PopupMenu
import net.lorbetix.util.view.MyCardView
import net.lorbetix.write.R

/** A row that lets go of its view model and listeners when it leaves the screen. */
interface Unbindable {
    fun unbind()
}

/** Hears the explain button of an output card. */
interface OnExploreListener {
    fun onExplore(v: View)
}

/** A view whose text grows and shrinks by a factor of its first size. */
interface TextScalable {
    fun setTextScale(scale: Float)
}

/** What an output card shows: its row id, the script it is written in and its text. */
class TranscriptionItem(
    private val id: Long,
    private val source: Source,
    private val text: CharSequence,
    private val links: Boolean,
) {
    fun id(): Long = id
    fun getSource(): Source = source
    fun getText(): CharSequence = text
    fun hasLinks(): Boolean = links

    /** The script of the text and the title the card shows for it. */
    class Source(private val script: LanguageOption, private val title: CharSequence) {
        fun getScript(): LanguageOption = script
        fun getTitle(): CharSequence = title
    }
}

object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

object ViewStyles {
    /** The overflow button's icon: its actions when they are open to the user, else a lock. */
    @JvmStatic
    @DrawableRes
    fun overflowIcon(unlocked: Boolean): Int = if (unlocked) R.drawable.ic_more_actions else R.drawable.ic_more_locked

    /** The theme's accent colour where [view] is shown. */
    @JvmStatic
    fun accentColor(view: View): Int {
        val value = TypedValue()
        view.context.theme.resolveAttribute(R.attr.colorAccent, value, true)
        return value.data
    }

    /** A flat card has no shadow; otherwise the first row stands out above the others. */
    @JvmStatic
    fun styleCard(card: MyCardView, flat: Boolean, position: Int) {
        val density = card.resources.displayMetrics.density
        card.cardElevation = if (flat) 0f else density * (if (position == 0) 4 else 2)
    }
}

object TextFonts {
    /** The typeface of the output's script, or the default one when the app has none for it. */
    @JvmStatic
    fun apply(view: TextView, vm: WriteViewModel) {
        val script = vm.currentOutput().getLanguage().code
        view.typeface = MemoryCache.instance.typeface(view.context, script) ?: Typeface.DEFAULT
    }
}

/** The explain button lists the letters of the scripts the character list knows. */
object ExplainSupport {
    fun isSupported(script: LanguageOption): Boolean = KeyboardLayoutProvider.getLetterGroups(script.code).isNotEmpty()
}

object MenuItems {
    @JvmStatic
    fun hide(popup: PopupMenu, itemId: Int, visible: Boolean = false) {
        popup.menu.findItem(itemId)?.isVisible = visible
    }

    /** The Java form of the default argument: mask bit 2 hides the item. */
    @JvmStatic
    fun hide(popup: PopupMenu, itemId: Int, visible: Boolean, mask: Int, marker: Any?) {
        hide(popup, itemId, if (mask and 2 != 0) false else visible)
    }
}

/**
 * Counts quick taps: [taps] of them in a row reach [onTapsDetected]. A single tap clicks [view].
 */
abstract class TapGestureListener(private val taps: Int, private val view: View) : GestureDetector.SimpleOnGestureListener() {
    private var count = 0
    private var lastDown = 0L

    abstract fun onTapsDetected(e: MotionEvent)

    override fun onDown(e: MotionEvent): Boolean {
        count = if (count > 0 && e.eventTime - lastDown <= ViewConfiguration.getDoubleTapTimeout()) count + 1 else 1
        lastDown = e.eventTime
        if (count == taps) {
            count = 0
            onTapsDetected(e)
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = view.performClick()
}

/** Shows a press of a title on [view] and clicks it on release. */
class PressGestureListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {
        view.isPressed = true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.isPressed = false
        return view.performClick()
    }

    override fun onLongPress(e: MotionEvent) {
        view.isPressed = false
    }
}
