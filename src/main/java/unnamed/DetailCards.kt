package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import net.lorbetix.util.view.MyCardViewUncoloredEvolution
import net.lorbetix.util.view.MyCardViewUncoloredPoem
import net.lorbetix.write.R
import net.lorbetix.write.db.DictionaryWord

/** An entry of a card list: the view type that shows it, its text and a second text (a value, a subtitle). */
open class Item(val viewType: Int, val text: CharSequence? = null, val value: CharSequence? = null)

/** An entry about a letter (the page's header) or letters (a row of them). */
class LettersItem(viewType: Int, val letters: Array<AlphabetLetter<CharacterInfo>>, text: CharSequence? = null, value: CharSequence? = null) :
    Item(viewType, text, value)

class FavoriteItem(val favorite: DictionaryWord) : Item(CardTypes.FAVORITE, favorite.key, favorite.value)

/** The letter's detail card: its image and link, a text and the lines under it. */
class DetailCardItem(val imageUrl: String?, val link: String?, text: CharSequence?, val lines: Array<Item>) : Item(CardTypes.DETAIL, text)

class PhoneticItem(val pronunciation: SchedulerExecutor, val label: Pronunciation.LabelText?) : Item(CardTypes.PHONETIC)

class WordNameItem(viewType: Int, val name: WordName) : Item(viewType)

/** The glyphs a letter came from, oldest first ([current] is the letter's own). */
class EvolutionItem(val letter: AlphabetLetter<CharacterInfo>, val milestones: List<MilestoneData>, val current: Int) : Item(CardTypes.EVOLUTION)

class PoemItem(val glyph: CharSequence, val source: CharSequence, val transliteration: Int, val translation: Int) : Item(CardTypes.POEM)

class ChartItem(val charts: ChartSet) : Item(CardTypes.CHART)

/** The view types of the card lists: CardAdapter's, then the detail page's own cards. */
object CardTypes {
    const val TEXT = 1256
    const val KEY_VALUE = 1513
    const val FAVORITE = 1517
    const val LETTER_HEADER = 1019
    const val LETTER_DESCRIPTION = 1008
    const val ROW_5 = 1555
    const val ROW_6 = 1556
    const val ROW_9 = 1559
    const val LETTER_LIST = 1007
    const val PADDING = 888888888
    const val DETAIL = 2001
    const val PHONETIC = 2002
    const val WORD_CARD = 2003
    const val WORD = 2004
    const val EVOLUTION = 2005
    const val POEM = 2006
    const val CHART = 2007
}

/**
 * The cards of a detail page, or the lines of a card's nested list: CardAdapter makes the holders of
 * its own types, this adapter those of the detail's cards, and binds them all with the screen's
 * listeners.
 */
class DetailAdapter(private val pool: RecyclerView.RecycledViewPool) : CardAdapter() {
    private var items: List<Item> = emptyList()
    private var panel: BottomPanel<*>? = null
    private var play: PlayListener? = null
    private var playName: PlayNameListener? = null
    private var request: RequestListener? = null
    private var ras: RasProvider? = null
    private var keys: Array<out AlphabetLetter<CharacterInfo>>? = null

    fun bind(
        panel: BottomPanel<*>?, play: PlayListener?, playName: PlayNameListener?, request: RequestListener?, ras: RasProvider?,
        keys: Array<out AlphabetLetter<CharacterInfo>>?,
    ) {
        this.panel = panel
        this.play = play
        this.playName = playName
        this.request = request
        this.ras = ras
        this.keys = keys
    }

    fun submit(list: List<Item>) {
        items = list
        notifyDataSetChanged()
    }

    fun clear() {
        bind(null, null, null, null, null, null)
        submit(emptyList())
    }

    override fun trimMemory(level: Int) {
        GlyphCache.trimMemory(level)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewBase = when (viewType) {
        CardTypes.DETAIL -> DetailCardHolder(pool, ViewHolders.inflate(parent, R.layout.detail_card))
        CardTypes.PHONETIC -> PhoneticViewHolder(ViewHolders.inflate(parent, R.layout.detail_phonetic))
        CardTypes.WORD_CARD -> ExampleWordHolder(ViewHolders.inflate(parent, R.layout.detail_word_card))
        CardTypes.WORD -> WordItemViewHolder(ViewHolders.inflate(parent, R.layout.detail_word_row))
        CardTypes.EVOLUTION -> EvolutionCardHolder(MyCardViewUncoloredEvolution(parent.context, null).also(::fillWidth))
        CardTypes.POEM -> PoemCardHolder(MyCardViewUncoloredPoem(parent.context, null).also(::fillWidth))
        CardTypes.CHART -> CharacterCardHolder(ViewHolders.inflate(parent, R.layout.detail_chart_card))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    private fun fillWidth(view: View) {
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindViewHolder(holder: CharacterViewBase, position: Int) {
        val item = items[position]
        val panel = panel
        val opener = panel as? DetailOpener
        when {
            holder is DetailCardHolder && item is DetailCardItem && panel != null -> holder.bindItem(
                pool, panel, play!!, playName!!, request!!, ras!!, item.imageUrl, item.link, item.text, item.lines, 0,
            )
            holder is PhoneticViewHolder && item is PhoneticItem && panel != null -> {
                holder.bindItem(request!!, item.pronunciation, play!!, ras!!, panel, item.label, panel)
                holder.ipaView.visibility = if (item.pronunciation.feature.id.isEmpty()) View.GONE else View.VISIBLE
            }
            holder is ExampleWordHolder && item is WordNameItem && panel != null -> holder.bind(request!!, panel, panel, play!!, item.name, panel)
            holder is WordItemViewHolder && item is WordNameItem && panel != null -> holder.bind(request!!, panel, play!!, item.name, panel)
            holder is EvolutionCardHolder && item is EvolutionItem && panel != null -> holder.bind(item, panel, panel as? OpenLetterListener)
            holder is PoemCardHolder && item is PoemItem -> holder.card.bindContent(
                R.string.detail_poem, 0, item.glyph, item.source, item.transliteration, item.translation,
            )
            holder is CharacterCardHolder && item is ChartItem && panel is OpenLetterListener -> holder.initialize(panel, panel, panel, panel, item.charts)
            holder is LetterHeaderViewHolder && item is LettersItem -> holder.bind(item)
            holder is LetterRowViewHolder && item is LettersItem ->
                bindCells(holder.strip, holder.cells, item.letters) { i -> opener?.onItemSelected(i, arrayOfNulls<AlphabetLetter<CharacterInfo>>(0) + item.letters, item.letters[i]) }
            holder is HorizontalLetterListViewHolder && item is LettersItem -> {
                holder.bind(item)
                val unicodes = Array(item.letters.size) { item.letters[it].letter().unicode }
                val alphabets = ShortArray(item.letters.size) { item.letters[it].alphabetId() }
                bindCells(holder.strip, holder.cells, item.letters) { i -> opener?.onUnicodeSelected(i, unicodes, alphabets, item.letters[i]) }
            }
            holder is ImageViewHolder -> holder.bind(item.value?.toString())
            holder is LineHolder -> holder.bind(item)
        }
    }

    /** One cell a letter, each opening its letter with [open] (given its place). */
    private fun bindCells(strip: LinearLayout, cells: MutableList<LetterCellHolder>, letters: Array<AlphabetLetter<CharacterInfo>>, open: (Int) -> Unit) {
        while (cells.size > letters.size) strip.removeView(cells.removeAt(cells.size - 1).itemView)
        while (cells.size < letters.size) cells.add(LetterCellHolder(LetterListAdapter.inflateCell(strip)).also { strip.addView(it.itemView) })
        letters.forEachIndexed { i, letter ->
            val cell = cells[i].itemView
            LetterListAdapter.bindGlyph(cell, letter, false)
            cell.findViewById<View>(R.id.btn_play)?.visibility = View.GONE
            cell.setOnClickListener { open(i) }
        }
    }

    override fun onViewRecycled(holder: CharacterViewBase) {
        super.onViewRecycled(holder)
        holder.release()
    }

    override fun onViewDetachedFromWindow(holder: CharacterViewBase) {
        super.onViewDetachedFromWindow(holder)
        holder.resetView()
    }
}

/** The detail card of a letter. */
class DetailCardHolder(pool: RecyclerView.RecycledViewPool, view: View) : CharacterDetailHolder(pool, view)

/** The card of a word that shows the letter. */
class ExampleWordHolder(view: View) : WordCardHolder(view)

/** The card of the glyphs a letter came from: a slider over a list of them, which move together. */
class EvolutionCardHolder(val card: MyCardViewUncoloredEvolution) : CharacterViewBase(card) {
    fun bind(item: EvolutionItem, panel: BottomPanel<*>, opener: OpenLetterListener?) {
        card.bindHeader(R.string.detail_evolution, 0, item.letter.letter().unicode)
        val adapter = MilestoneAdapter(item.milestones, panel, panel, opener)
        card.bindAdapter(adapter)
        card.setOnPageSelected(PageSelectedCallback { adapter.select(it) })
        card.setupSlider(item.current, item.milestones.size - 1, card)
        card.jumpToPage(item.current)
        adapter.select(item.current)
    }

    override fun release() {
        card.setOnPageSelected(null)
    }
}

/** The card of a poem that names the letter. */
class PoemCardHolder(val card: MyCardViewUncoloredPoem) : CharacterViewBase(card)

// CardAdapter's holders

/** A line of a card list: a title over a text where the layout has both, else the text alone. */
open class LineHolder(view: View) : CharacterViewBase(view) {
    private val title: TextView? = view.findViewById(R.id.detail_line_title)
    private val text: TextView? = view as? TextView ?: view.findViewById(R.id.detail_line_text)

    open fun bind(item: Item) {
        if (title != null) {
            title.text = item.text
            text?.text = item.value
        } else {
            text?.text = item.text
        }
    }
}

class TextViewHolder(view: TextView) : LineHolder(view)

class CardDetailViewHolder(view: View) : LineHolder(view)

class BasicInfoViewHolder(view: View) : LineHolder(view)

class PaddingViewHolder(view: View) : LineHolder(view)

class KeyValueViewHolder(view: View) : LineHolder(view)

class ExampleViewHolder(view: View) : LineHolder(view)

class LetterLeaderViewHolder(view: View) : LineHolder(view)

class LetterDescriptionViewHolder(view: View) : LineHolder(view)

/** The favourites row: the text written, over what it became. */
class FavoriteViewHolder(view: View) : LineHolder(view)

/** The page's header: the letter large in its alphabet's font, its title and, beside the list, its alphabet. */
open class LetterHeaderViewHolder(view: View) : LineHolder(view) {
    private val glyph: TextView = view.findViewById(R.id.letter_detail_glyph)
    private val title: TextView = view.findViewById(R.id.letter_detail_title)
    private val source: TextView = view.findViewById(R.id.letter_detail_source)

    fun bind(item: LettersItem) {
        val letter = item.letters[0]
        glyph.text = letter.letter().unicode
        glyph.typeface = GlyphCache.typefaceFor(glyph.context, letter.alphabetId())
        title.text = letter.letter().title
        source.text = item.value
        ViewUtils.setVisible(source, item.value != null)
    }
}

/** A titled strip of letters of several alphabets. */
class HorizontalLetterListViewHolder(view: View) : LineHolder(view) {
    val strip: LinearLayout = view.findViewById(R.id.list_row_cells)
    val cells = ArrayList<LetterCellHolder>()
}

class ImageViewHolder(private val image: ImageView) : CharacterViewBase(image) {
    fun bind(url: String?) {
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(url).target(image).build())
    }
}

// what the cards show

/** The cards of a letter's page, in order. */
object DetailCards {
    /** Letters of these alphabets have a detail card link to their Unicode character page. */
    private const val UNICODE_PAGE = "https://util.unicode.org/UnicodeJsps/character.jsp?a="

    fun itemsFor(
        context: Context, letter: AlphabetLetter<CharacterInfo>, withSource: Boolean, words: List<Word>, favorites: List<DictionaryWord>,
    ): List<Item> {
        val res = context.resources
        val info = letter.letter()
        val alphabet = letter.alphabetId()
        val unicode = info.unicode
        val items = ArrayList<Item>()
        items.add(LettersItem(CardTypes.LETTER_HEADER, arrayOf(letter), info.title, if (withSource) res.getString(AlphabetNames.nameRes(alphabet)) else null))
        val titleRow = words.firstOrNull { it.word == unicode }
        val said = (info as? DetailedCharacterInfo)?.pronunciation
        items.add(DetailCardItem(
            titleRow?.fileToPreview?.let { ImageUrls.resolveDefault(it, null) },
            if (unicode.isEmpty()) null else UNICODE_PAGE + Integer.toHexString(unicode.codePointAt(0)).uppercase(),
            if (said != null) res.getString(R.string.detail_said_as, unicode, said) else titleRow?.definition,
            linesFor(res, letter),
        ))
        pronunciationOf(letter)?.let { items.add(PhoneticItem(it, Pronunciation.LabelText(said ?: info.title, res.getString(R.string.language_id)))) }
        val key = if ((info as? DetailedCharacterInfo)?.section == 0) KEY_VOWEL else KEY_CONSONANT
        words.filter { it !== titleRow }.forEachIndexed { i, word ->
            items.add(WordNameItem(if (i == 0) CardTypes.WORD_CARD else CardTypes.WORD, WordName.of(word, key, res.getString(R.string.language_id))))
        }
        favorites.forEach { items.add(FavoriteItem(it)) }
        // the trees know the English letters as Latin
        val treeAlphabet = if (alphabet == AlphabetRows.LATIN) TimePeriod.LATIN.alphabetId else alphabet
        WritingSystemTrees.findGlyphs(treeAlphabet, unicode)?.toList()?.takeIf { it.isNotEmpty() }?.let { glyphs ->
            val current = glyphs.indexOfLast { it.label.timePeriod.alphabetId == treeAlphabet && it.label.text == unicode }.coerceAtLeast(0)
            items.add(EvolutionItem(letter, glyphs.map { MilestoneData(listOf(it)) }, current))
            items.add(ChartItem(ChartSet(alphabet, glyphs, info)))
        }
        RunePoems.stanzaOf(alphabet, unicode)?.let { items.add(it) }
        items.add(Item(CardTypes.PADDING))
        return items
    }

    /** The detail card's lines: the letter's title and code, its row of the alphabet, and letters of other alphabets said alike. */
    private fun linesFor(res: Resources, letter: AlphabetLetter<CharacterInfo>): Array<Item> {
        val info = letter.letter()
        val lines = ArrayList<Item>()
        lines.add(Item(CardTypes.KEY_VALUE, res.getString(R.string.detail_transliteration), info.title))
        if (info.unicode.isNotEmpty()) {
            lines.add(Item(CardTypes.KEY_VALUE, res.getString(R.string.detail_code), "U+%04X".format(info.unicode.codePointAt(0))))
        }
        CharacterLookup.itemsFor(letter.alphabetId(), null).firstOrNull { row -> (0 until row.size()).any { row.letterAt(it) == letter } }?.let { row ->
            val letters = Array(row.size()) { row.letterAt(it) }
            lines.add(LettersItem(if (letters.size <= 5) CardTypes.ROW_5 else if (letters.size <= 6) CardTypes.ROW_6 else CardTypes.ROW_9, letters))
        }
        val alike = CharacterLookup.searchedAlphabets.filter { it != letter.alphabetId() }.flatMap { other ->
            CharacterLookup.lettersOf(other, null).filter { it.letter().title.equals(info.title, ignoreCase = true) }
        }
        if (alike.isNotEmpty()) lines.add(LettersItem(CardTypes.LETTER_LIST, alike.toTypedArray(), res.getString(R.string.detail_said_alike)))
        return lines.toTypedArray()
    }

    /**
     * The sound of a letter of the tables: its IPA (where its table gives one: the Cherokee letters),
     * transliterations, and how it is said.
     */
    private fun pronunciationOf(letter: AlphabetLetter<CharacterInfo>): SchedulerExecutor? {
        val info = letter.letter()
        val sound = KeyboardLayoutProvider.instance.findKeyForCharacter(letter.alphabetId(), info.unicode) as? CherokeeLetter
        if (sound == null && info !is DetailedCharacterInfo) return null
        val ipa = sound?.ipa ?: object : Feature {
            override val unicode = ""
            override val key = info.unicode
            override val label = info.title
        }
        val feature = LocalizedFeature(ipa, info.title, "${letter.alphabetId()}_${info.title}")
        val transliterations = (listOf(sound?.standardTransliteration ?: info.title) + sound?.alternative?.transliterations.orEmpty()).distinct().toTypedArray()
        return object : SchedulerExecutor {
            override val feature: Feature = feature
            override val transliterations: Array<String> = transliterations
            override val transcriptions: Array<String> = listOfNotNull(sound?.pronunciation ?: (info as? DetailedCharacterInfo)?.pronunciation).toTypedArray()
        }
    }

    /** Label keys (mapKeyToStringRes) of the words' letters: a vowel, or a consonant. */
    const val KEY_VOWEL = -98735
    const val KEY_CONSONANT = -98734
}

/** A sound named for a letter: [base]'s IPA, titled [label], played from the recording [soundName]. */
class LocalizedFeature(private val base: Feature, override val label: String, override val soundName: String?) : Feature by base

object PhoneticFormatter {
    /** The pronunciation card's title for [feature] ("How ga sounds"), or null without a title. */
    @JvmStatic
    fun format(feature: LocalizedFeature, languageId: String, res: Resources, options: android.content.SharedPreferences?): CharSequence? =
        feature.label.takeIf { it.isNotEmpty() }?.let { res.getString(R.string.detail_sound_of, it) }
}

/** Opening lines of the Old English rune poem, for the runes it begins with. */
object RunePoems {
    private class Stanza(val rune: String, val source: String, val transliteration: Int, val translation: Int)

    private val stanzas = listOf(
        Stanza("\u16a0", "\u16a0\u16d6\u16a9\u16bb \u16d2\u16a3\u16a6 \u16a0\u16b1\u16a9\u16a0\u16a2\u16b1", R.string.detail_poem_feoh, R.string.detail_poem_feoh_translation),
        Stanza("\u16a6", "\u16a6\u16a9\u16b1\u16be \u16d2\u16a3\u16a6 \u16a6\u16e0\u16b1\u16da\u16d6 \u16cb\u16b3\u16e0\u16b1\u16c8", R.string.detail_poem_thorn, R.string.detail_poem_thorn_translation),
    )

    fun stanzaOf(alphabet: Short, unicode: String): PoemItem? =
        if (alphabet != TimePeriod.ELDER_FUTHARK.alphabetId) null
        else stanzas.firstOrNull { it.rune == unicode }?.let { PoemItem(it.rune, it.source, it.transliteration, it.translation) }
}

/** A word of the word database as the word cards show it; it speaks as its own text. */
object WordModels {
    class Word(
        val nativeName: String,
        val transliteration: String?,
        val translation: String?,
        val pronunciation: String?,
        val soundPath: String?,
        val imageFileName: String,
        languageTag: String?,
    ) : Pronunciation.LabelText(nativeName, languageTag)
}

/** A word card's or row's word, with the font it is written in and the label of the letter it shows. */
class WordName(
    val word: WordModels.Word,
    val fontId: Short,
    val labelKey: Int,
    val altKey: Int,
    val altInfo: WordModels.Word?,
    val isCompact: Boolean,
) {
    companion object {
        /** [row] of LetterTitleForSearch: its word, its title (transliteration), definition (translation), subtitle (how it is said) and preview image. */
        fun of(row: unnamed.Word, labelKey: Int, languageTag: String): WordName = WordName(
            WordModels.Word(row.word, row.title, row.definition, row.subtitle, row.word, row.fileToPreview.orEmpty(), languageTag),
            row.alphabet, labelKey, 0, null, false,
        )
    }
}

object WordResources {
    /** The string resource of a word's translation; the word database holds translations as text, so none. */
    @JvmStatic
    fun translationRes(word: WordModels.Word): Int = -1
}

object ImageUrls {
    /** Where images are read from: the system property net.lorbetix.write.images, else the app's assets. */
    const val BASE_URL_PROPERTY = "net.lorbetix.write.images"

    /** [fileName] resolved against [base] (null: the setting); a blank name is no image. */
    @JvmStatic
    fun resolveDefault(fileName: String, base: String?): String? =
        if (fileName.isBlank()) null
        else UrlUtils.join(base ?: System.getProperty(BASE_URL_PROPERTY) ?: "file:///android_asset/images/", fileName)

    /** The Java form of the default argument: mask bit 2 takes the setting. */
    @JvmStatic
    fun resolveDefault(fileName: String, base: String?, mask: Int, marker: Any?): String? =
        resolveDefault(fileName, if (mask and 2 != 0) null else base)
}

object ImagePreview {
    /** Shows what [source] shows, large, in a dialog ([background] -1: the dialog's own). */
    @JvmStatic
    fun show(source: ImageView, background: Int, context: Context) {
        val image = ImageView(context).apply {
            setImageDrawable(source.drawable?.constantState?.newDrawable() ?: source.drawable)
            adjustViewBounds = true
            if (background != -1) setBackgroundColor(background)
        }
        androidx.appcompat.app.AlertDialog.Builder(context).setView(image).setPositiveButton(android.R.string.ok, null).show()
    }
}

object MiscUtils {
    @JvmStatic
    fun toItemList(description: Array<Item>): List<Item> = description.asList()
}

object MenuUtils {
    @JvmStatic
    fun setVisible(item: MenuItem?, visible: Boolean) {
        item?.isVisible = visible
    }
}

/** A holder given the billing provider of its screen. */
interface BillingProviderHolder {
    fun setBillingProvider(billingProvider: BillingProvider?)
}

/** A click handler bound to a screen's billing provider, let go of on reset. */
interface EntryBinder : View.OnClickListener, Resettable {
    fun setEntry(entry: BillingProvider?)
}
