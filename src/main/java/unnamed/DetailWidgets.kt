package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.util.view.MyCardViewUncoloredEvolution
import net.lorbetix.write.R

/** A detail card with a header: the card's kind ([getTitle]), the letter's glyph ([getCharIcon]) and an overflow button. */
abstract class CharacterCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    abstract fun getTitle(): TextView

    abstract fun getCharIcon(): TextView

    abstract fun getOverflow(): ImageButton

    /** Titles the card with the string [typeId] and shows [icon]; [charId] names the glyph for accessibility (0: none). */
    open fun bindHeader(typeId: Int, charId: Int, icon: CharSequence) {
        getTitle().setText(typeId)
        getCharIcon().text = icon
        getCharIcon().contentDescription = if (charId != 0) context.getString(charId) else icon
    }
}

/** Told which page an evolution card settled on. */
fun interface PageSelectedCallback {
    fun onPageSelected(position: Int)
}

/** When the evolution list comes to rest, its slider follows it to the page it settled on. */
class EvolutionScrollListener(private val card: MyCardViewUncoloredEvolution) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        MyCardViewUncoloredEvolution.`access$setPosition$p`(card, -1)
        val position = card.getPosition()
        card.`getEvolutionSlider$base_nativeamericanPlayRelease`().progress = position
        card.getOnPageSelected()?.onPageSelected(position)
    }
}

/** Snaps the evolution list to the glyph nearest its centre, and tells the card which one that is. */
class EvolutionSnapHelper(private val card: MyCardViewUncoloredEvolution) : LinearSnapHelper() {
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? =
        super.findSnapView(layoutManager)?.also { card.setLastSnapView(it) }
}

/** One step of a letter's evolution: its glyphs (the first is shown). */
class MilestoneData(val glyphs: List<Glyph>) {
    fun glyphAt(index: Int): Glyph = glyphs[index]
}

/** A step of the evolution list: the glyph in its script's font, its period, script and title; a tap opens it. */
abstract class MilestoneViewBase(view: View) : CharacterViewBase(view) {
    abstract fun clearState()

    abstract fun bindMilestone(milestone: MilestoneData, selected: Boolean, fontRecord: FontRecord, billingProvider: BillingProvider, openLetterListener: OpenLetterListener)

    /** The letter the tables know for glyph [index] of [milestone], or null. */
    fun lookupCharacter(milestone: MilestoneData, index: Int): CharacterInfo? =
        milestone.glyphAt(index).label.let { CharacterLookup.find(it.timePeriod.alphabetId, it.text) }

    fun bindViews(
        milestone: MilestoneData, index: Int, glyphView: TextView, fontRecord: FontRecord, alphabetView: TextView?, info: CharacterInfo?,
        container: View?, @Suppress("UNUSED_PARAMETER") billingProvider: BillingProvider, selected: Boolean, openLetterListener: OpenLetterListener,
        periodView: TextView?, titleView: TextView?,
    ) {
        val label = milestone.glyphAt(index).label
        val alphabet = label.timePeriod.alphabetId
        glyphView.text = label.text
        glyphView.typeface = fontRecord.typefaceFor(alphabet)
        periodView?.setText(AlphabetNames.periodRes(label.timePeriod))
        alphabetView?.setText(AlphabetNames.nameRes(alphabet))
        titleView?.text = info?.title
        container?.isSelected = selected
        itemView.isSelected = selected
        itemView.setOnClickListener {
            val letter = AlphabetLetter(alphabet, info ?: FallbackCharacterInfo(alphabet, label.text, label.text))
            openLetterListener.onLetterSelected(letter, itemView.context.getString(AlphabetNames.periodRes(label.timePeriod)), false)
        }
    }
}

/** The evolution card's list of glyphs; [select] marks the one the card settled on. */
class MilestoneAdapter(
    private val milestones: List<MilestoneData>,
    private val fonts: FontRecord,
    private val billing: BillingProvider,
    private val opener: OpenLetterListener?,
) : RecyclerView.Adapter<MilestoneViewHolder>() {
    private var selected = -1

    fun select(position: Int) {
        val old = selected
        selected = position
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = milestones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder =
        MilestoneViewHolder(ViewHolders.inflate(parent, R.layout.detail_milestone))

    override fun onBindViewHolder(holder: MilestoneViewHolder, position: Int) {
        val opener = opener ?: return holder.clearState()
        holder.bindMilestone(milestones[position], position == selected, fonts, billing, opener)
    }
}

/** The glyphs of a letter's evolution chart, oldest first, for the letter [character] of alphabet [alphabetId]. */
class ChartSet(val alphabetId: Short, val glyphs: List<Glyph>, val character: CharacterInfo) {
    /** The chart's id: the letter's first code point. */
    val id: Int get() = if (character.unicode.isEmpty()) 0 else character.unicode.codePointAt(0)
}

/** Another app offered beside a chart: the alphabet it is about, its icon and where to get it. */
class OtherAppPromo(val alphabet: Short, val iconUrl: String?, val link: String)

/** Told of a tapped chart node, and binds the one selected to the card's texts. */
interface ChartNodeListener {
    fun onNodeSelected(node: Glyph)

    fun bindNode(node: Glyph, button: TextView)
}

/** A card whose actions need the licence. */
interface AccessHolder : BillingProviderHolder {
    fun verifyAccess(): Boolean
}

/** Names of alphabets and of the periods of the evolution trees. */
object AlphabetNames {
    /** The alphabet's name: the list's title, or that of the period whose script it is. */
    @JvmStatic
    fun nameRes(alphabet: Short): Int = AlphabetTitles.titleFor(alphabet).takeIf { it != R.string.header_main }
        ?: TimePeriods.forModel(alphabet)?.let { periodRes(it) } ?: R.string.header_main

    @JvmStatic
    fun periodRes(period: TimePeriod): Int = when (period) {
        TimePeriod.HIEROGLYPHIC -> R.string.period_hieroglyphic
        TimePeriod.PHOENICIAN -> R.string.period_phoenician
        TimePeriod.ARAMAIC -> R.string.period_aramaic
        TimePeriod.GREEK, TimePeriod.GREEK_DERIVED -> R.string.period_greek
        TimePeriod.OLD_ITALIC -> R.string.period_old_italic
        TimePeriod.LATIN, TimePeriod.ANGLO_SAXON_LATIN -> R.string.period_latin
        TimePeriod.ELDER_FUTHARK, TimePeriod.ELDER_FUTHARK_VARIANT -> R.string.period_elder_futhark
        TimePeriod.YOUNGER_FUTHARK, TimePeriod.LONG_BRANCH, TimePeriod.SHORT_TWIG -> R.string.period_younger_futhark
        TimePeriod.MEDIEVAL, TimePeriod.MEDIEVAL_VARIANT -> R.string.period_medieval
        TimePeriod.ANGLO_SAXON -> R.string.period_anglo_saxon
        TimePeriod.ARMANEN -> R.string.period_armanen
        TimePeriod.GOTHIC -> R.string.period_gothic
        TimePeriod.GLAGOLITIC -> R.string.period_glagolitic
        TimePeriod.CYRILLIC -> R.string.period_cyrillic
        TimePeriod.ARABIC -> R.string.period_arabic
    }
}

object CharacterTexts {
    /** A letter's description resource; the tables carry none (-1). */
    @JvmStatic
    fun descriptionRes(info: DetailedCharacterInfo): Int = -1
}

/** A scroll view that scrolls inside another. */
open class NestedScrollingView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs)

/** A view that hands its touches to a pinch detector. */
interface ScaleDetectorHolder {
    fun setScaleDetector(scaleDetector: ScaleGestureDetector?)
}

/** Told when a task completes; [clear] lets go of the listener behind it. */
interface TaskCompletionListener<T> {
    fun onComplete(task: TaskListener<T>)

    /** Drops what the listener holds; one that holds nothing has nothing to drop. */
    fun clear() {}
}

/** Tells a dispatcher's listener, if it still has one, that its task was cancelled. */
class ListenerNotifier(private val dispatcher: TaskCompletionDispatcher<*>) : Runnable {
    override fun run() {
        synchronized(dispatcher.lock) {
            dispatcher.listener?.reset()
        }
    }
}

/** Draws an outline's contours one after another, up to [progress] (0 to 1) of their whole length. */
class StrokeOrderDrawable(outline: android.graphics.Path, private val paint: android.graphics.Paint) : android.graphics.drawable.Drawable() {
    private val contours = ArrayList<android.graphics.Path>()
    private val lengths = ArrayList<Float>()

    init {
        val measure = android.graphics.PathMeasure(outline, false)
        do {
            if (measure.length > 0f) {
                contours.add(android.graphics.Path().also { measure.getSegment(0f, measure.length, it, true) })
                lengths.add(measure.length)
            }
        } while (measure.nextContour())
    }

    val strokeCount: Int get() = contours.size.coerceAtLeast(1)

    var progress = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: android.graphics.Canvas) {
        var left = progress * lengths.sum()
        for (i in contours.indices) {
            if (left <= 0f) break
            if (left >= lengths[i]) {
                canvas.drawPath(contours[i], paint)
            } else {
                val part = android.graphics.Path()
                android.graphics.PathMeasure(contours[i], false).getSegment(0f, left, part, true)
                canvas.drawPath(part, paint)
            }
            left -= lengths[i]
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
}
