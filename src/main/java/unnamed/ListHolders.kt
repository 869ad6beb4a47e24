package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import net.lorbetix.write.R

/**
 * Makes a cell open its letter's detail: paging through the letters of [bindGroups]' rows, or through the
 * letters [bindCodePoints] names. [clear] takes the cell's click back.
 */
class DetailBinder(private var bound: View?) {
    fun bindGroups(
        view: View, opener: DetailOpener, billing: BillingProvider?, panel: BottomPanel<*>?, groups: Array<ListItem>?,
        position: Int, total: Int, alphabet: Short, symbol: CharacterInfo, requiresPremium: Boolean,
    ) {
        bound = view
        view.setOnClickListener {
            val items = groups?.flatMap { row -> (0 until row.size()).map(row::letterAt) }?.toTypedArray<AlphabetLetter<CharacterInfo>?>()
            opener.onItemSelected(position, items, AlphabetLetter(alphabet, symbol))
        }
    }

    fun bindCodePoints(
        view: View, opener: DetailOpener, billing: BillingProvider?, panel: BottomPanel<*>?, unicodes: Array<String>,
        alphabets: ShortArray, position: Int, total: Int, alphabet: Short, symbol: CharacterInfo, requiresPremium: Boolean,
    ) {
        bound = view
        view.setOnClickListener { opener.onUnicodeSelected(position, unicodes, alphabets, AlphabetLetter(alphabet, symbol)) }
    }

    fun clear() {
        bound?.setOnClickListener(null)
        bound = null
    }
}

/**
 * A play button's click: plays recording [audioId] of [alphabet] through [listener] (which speaks [label]
 * without one); [stop] stops what it started. [phonemes] marks a recording of sounds rather than a name.
 */
class PlayClickListener(
    private var listener: PlayListener,
    private var billing: BillingProvider,
    private var ras: RasProvider,
    private var audioId: String,
    private var label: Pronunciation.LabelText?,
    private var phonemes: Boolean = false,
    private var alphabet: Short = -1,
) : View.OnClickListener {
    private var started = false

    /** The Java form of the default arguments: mask bit 32 drops [phonemes], bit 64 [alphabet]. */
    constructor(
        listener: PlayListener, billing: BillingProvider, ras: RasProvider, audioId: String, label: Pronunciation.LabelText?,
        phonemes: Boolean, alphabet: Short, mask: Int, marker: Any?,
    ) : this(listener, billing, ras, audioId, label, if (mask and 32 != 0) false else phonemes, if (mask and 64 != 0) -1 else alphabet)

    fun update(listener: PlayListener, billing: BillingProvider, ras: RasProvider, audioId: String, alphabet: Short, label: Pronunciation.LabelText?, phonemes: Boolean) {
        stop()
        this.listener = listener
        this.billing = billing
        this.ras = ras
        this.audioId = audioId
        this.alphabet = alphabet
        this.label = label
        this.phonemes = phonemes
    }

    override fun onClick(v: View) {
        started = true
        listener.playAudioFile(alphabet, audioId, label)
    }

    fun stop() {
        if (started) {
            started = false
            ras.stopRecording()
        }
    }

    companion object {
        /** The Java form of update's default argument: mask bit 64 drops [phonemes]. */
        @JvmStatic
        fun rebindWithDefaults(
            handler: PlayClickListener, listener: PlayListener, billing: BillingProvider, ras: RasProvider, audioId: String,
            alphabet: Short, label: Pronunciation.LabelText?, phonemes: Boolean, mask: Int, marker: Any?,
        ) = handler.update(listener, billing, ras, audioId, alphabet, label, if (mask and 64 != 0) false else phonemes)
    }
}

/** A letter cell of the list: compact in an alphabet's rows, detailed (with play button) in a text's rows. */
class LetterCellHolder(view: View) : LetterViewHolder(view) {
    override fun bindCompact(
        card: AlphabetLetter<out CharacterInfo>, alphabet: Short, display: CharSequence, typeface: android.graphics.Typeface?,
        titleSymbol: CharacterInfo?, audioId: String?, label: Pronunciation.LabelText?, groups: Array<ListItem>?, position: Int,
        total: Int, detailOpener: DetailOpener, l: PlayListener, ras: RasProvider, billingProvider: BillingProvider,
        panel: BottomPanel<*>?, listener: CharacterListener, showBaselines: Boolean, prefixText: String?,
    ) {
        showAllViews()
        bindWithDetailOpener(card, display, billingProvider, panel, typeface, titleSymbol, listener, audioId, label, l, ras, showBaselines, detailOpener, groups, position, total, alphabet)
        bindTransliteration(titleSymbol)
        setPrefixFromCard(prefixText, card)
    }

    override fun bindDetailed(
        card: AlphabetLetter<out CharacterInfo>, display: CharSequence, typeface: android.graphics.Typeface?, titleSymbol: CharacterInfo?,
        unicodes: Array<String>, alphabets: ShortArray, audioId: String?, label: Pronunciation.LabelText?, position: Int, total: Int,
        detailOpener: DetailOpener, l: PlayListener, ras: RasProvider, billingProvider: BillingProvider, panel: BottomPanel<*>?,
        listener: CharacterListener, showBaselines: Boolean, prefixText: String?,
    ) {
        showAllViews()
        bindUnicodes(card, display, billingProvider, panel, typeface, titleSymbol, listener, audioId, label, l, ras, showBaselines, detailOpener, unicodes, alphabets, position, total)
        bindTransliteration(titleSymbol)
        setPrefixFromCard(prefixText, card)
    }
}

/** A row of an alphabet: its letters side by side, one [LetterCellHolder] each ([columns] made up front). */
class LetterRowViewHolder(itemView: View, columns: Int) : CharacterViewBase(itemView) {
    val strip: LinearLayout = ViewCompat.requireViewById(itemView, R.id.list_row_cells)
    val cells = ArrayList<LetterCellHolder>()

    init {
        repeat(columns) { cells.add(LetterCellHolder(LetterListAdapter.inflateCell(strip)).also { strip.addView(it.itemView) }) }
    }

    override fun release() {
        cells.forEach { it.release() }
    }
}

/** What a character card shows of a character. */
data class CharacterData(
    val nativeName: CharSequence?,
    val script: Short,
    val characterId: String,
    val label: String?,
    val tag: String?,
    val decimalText: String,
) {
    companion object {
        /** [letter] as its card shows it: [nativeName] over it, its title, and its code points in decimal. */
        @JvmStatic
        fun of(letter: AlphabetLetter<CharacterInfo>, nativeName: CharSequence?): CharacterData {
            val info = letter.letter()
            val text = info.unicode
            val codePoints = StringBuilder()
            var i = 0
            while (i < text.length) {
                val codePoint = Character.codePointAt(text, i)
                if (codePoints.isNotEmpty()) codePoints.append(' ')
                codePoints.append(codePoint)
                i += Character.charCount(codePoint)
            }
            return CharacterData(nativeName, letter.alphabetId(), text, info.title, info.title, codePoints.toString())
        }
    }
}

object PopupIcons {
    /** Shows the menu items' icons too (the popup hides them unless told). */
    @JvmStatic
    fun forceShowIcons(popup: PopupMenu) {
        try {
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            (field.get(popup) as? MenuPopupHelper)?.setForceShowIcon(true)
        } catch (e: ReflectiveOperationException) {
            // another appcompat: the icons stay hidden
        }
    }
}

/**
 * A character card's click: opens [key] through [listener], titled [tag]. Cleared by [release], it ignores
 * clicks until [update] binds it again.
 */
class CharacterClickListener(
    private var listener: OpenLetterListener?,
    private var billing: BillingProvider?,
    private var key: AlphabetLetter<CharacterInfo>?,
    private var tag: String?,
    private val removeFromSource: Boolean = false,
) : View.OnClickListener {
    /** The Java form of the default argument: mask bit 16 drops [removeFromSource]. */
    constructor(
        listener: OpenLetterListener, billing: BillingProvider, key: AlphabetLetter<CharacterInfo>, tag: String?,
        removeFromSource: Boolean, mask: Int, marker: Any?,
    ) : this(listener, billing, key, tag, if (mask and 16 != 0) false else removeFromSource)

    fun update(listener: OpenLetterListener, billing: BillingProvider, key: AlphabetLetter<CharacterInfo>, tag: String?) {
        this.listener = listener
        this.billing = billing
        this.key = key
        this.tag = tag
    }

    fun release() {
        listener = null
        billing = null
        key = null
    }

    override fun onClick(v: View) {
        val key = key ?: return
        listener?.onLetterSelected(key, tag, removeFromSource)
    }
}
