package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import net.lorbetix.write.CharacterDetailActivity
import net.lorbetix.write.R
import net.lorbetix.write.db.DictionaryWord
import net.lorbetix.write.db.WordRoomDatabase

/**
 * The detail screen's model: besides the licence status (TtsViewModel), the letters played without a
 * licence and the text waiting for text to speech to start.
 */
class CharacterDetailViewModel(app: Application) : TtsViewModel(app) {
    private val played = HashSet<String>()
    private var pendingText: CharSequence? = null
    private var pendingLocales: Array<Locale>? = null

    /** How many letters a screen plays without a licence. */
    fun getPlaybackLimits(): Int = FREE_PLAYS

    /** The letters played so far. */
    fun getPlaybackUsage(): MutableSet<String> = played

    fun getPendingText(): CharSequence? = pendingText

    fun setPendingText(text: CharSequence?) {
        pendingText = text
    }

    fun getPendingLocales(): Array<Locale>? = pendingLocales

    fun setPendingLocales(locales: Array<Locale>?) {
        pendingLocales = locales
    }

    companion object {
        const val FREE_PLAYS = 5
    }
}

/** Moves the pager to a page: what a tap on the header strip asks of the screen. */
interface PageSelectionListener {
    fun selectPage(newPage: Int, smoothScroll: Boolean)
}

/**
 * The page the pager shows ([getSelectedPosition]) and the one the header strip last took up
 * ([getHeaderPosition]: tapped or scrolled to), so a page change the strip started is not sent back to it.
 */
class HeaderPageState {
    private var selected = 0
    private var header = -1
    private var headerView: RecyclerView? = null

    fun getSelectedPosition(): Int = selected

    /** Marks [position] in the header strip. */
    fun setSelectedPosition(position: Int) {
        val old = selected
        selected = position
        headerView?.adapter?.run {
            notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }

    fun getHeaderPosition(): Int = header

    fun setHeaderPosition(position: Int) {
        header = position
    }

    fun setHeaderView(view: RecyclerView?) {
        headerView = view
    }
}

/** A letter's glyph in the header strip. */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val glyph: TextView = view.findViewById(R.id.detail_header_glyph)

    /** The glyph, which the stroke order draws over. */
    fun getContentView(): TextView = glyph
}

/** The header strip: every letter of the pager, the one shown marked; a tap turns the pager to it. */
class HeaderPageAdapter(
    private val listener: PageSelectionListener,
    private val state: HeaderPageState,
    private val letters: List<LetterDetailRef<CharacterInfo>>,
) : RecyclerView.Adapter<HeaderViewHolder>() {
    fun getItemAt(position: Int): LetterDetailRef<CharacterInfo> = letters[position]

    override fun getItemCount(): Int = letters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(ViewHolders.inflate(parent, R.layout.detail_header_item))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val letter = letters[position]
        holder.getContentView().apply {
            text = if ((listener as? BottomPanel<*>)?.isLocked(letter.alphabetId(), letter.letter().unicode) == true) LetterListAdapter.LOCK else letter.letter().unicode
            typeface = GlyphCache.typefaceFor(context, letter.alphabetId())
        }
        holder.itemView.isSelected = position == state.getSelectedPosition()
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                state.setHeaderPosition(at)
                listener.selectPage(at, true)
            }
        }
    }
}

object HeaderViews {
    /** Fills the header strip with the pager's letters ([items], or the screen's whole alphabet) at [position]. */
    fun setUp(
        activity: CharacterDetailActivity, state: HeaderPageState, view: RecyclerView,
        items: Array<out LetterDetailRef<CharacterInfo>>?, position: Int,
    ) {
        val adapter = HeaderPageAdapter(activity, state, items?.toList() ?: activity.getItemList().orEmpty())
        view.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = adapter
        activity.setHeaderPageAdapter(adapter)
        state.setHeaderPosition(position)
        view.scrollToPosition(position)
    }

    /** Brings [position] into the strip after the pager moved there. */
    fun scrollTo(view: RecyclerView, activity: CharacterDetailActivity, position: Int, smoothScroll: Boolean) {
        activity.getPageState().setHeaderPosition(position)
        activity.scrollHeader(view, smoothScroll, position)
    }
}

/** The pages visited, most recent last. */
class HistoryStack<T> {
    internal val entries = ArrayList<T>()
}

object HistoryStacks {
    /** Adds [value], unless it is on top already. */
    fun <T> push(stack: HistoryStack<T>, value: T) {
        if (stack.entries.lastOrNull() != value) stack.entries.add(value)
    }

    /** Drops [current] from the top and takes off the page before it (null: none was visited before). */
    fun <T> popBefore(stack: HistoryStack<T>, current: T): T? {
        while (stack.entries.isNotEmpty() && stack.entries.last() == current) stack.entries.removeAt(stack.entries.size - 1)
        return if (stack.entries.isEmpty()) null else stack.entries.removeAt(stack.entries.size - 1)
    }
}

/** The pager's pages: one [LetterDetailFragment] a letter ([itemArray], or the alphabet's [items]). */
class DetailsFragmentPageAdapter(
    itemArray: Array<out LetterDetailRef<CharacterInfo>>?,
    @Suppress("UNUSED_PARAMETER") initialPosition: Int,
    activity: CharacterDetailActivity,
    items: List<LetterDetailRef<CharacterInfo>>?,
) : FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val letters: List<LetterDetailRef<CharacterInfo>> = itemArray?.toList() ?: items.orEmpty()

    override fun getCount(): Int = letters.size

    override fun getItem(position: Int): Fragment = letters[position].let {
        LetterDetailFragment.newInstance(it.alphabetId(), it.letter(), false)
    }

    /** The page of [key] (same alphabet and text), or -1. */
    fun indexOf(key: AlphabetLetter<CharacterInfo>): Int =
        letters.indexOfFirst { it.alphabetId() == key.alphabetId() && it.letter().unicode == key.letter().unicode }
}

/**
 * A letter's cards: its header, its details, sound, words (the word database's rows that begin with
 * it), favourites that hold it, and where the trees know it its evolution and poem. Shown by the
 * detail pager and beside the character list.
 */
class LetterDetailFragment : Fragment() {
    private var adapter: DetailAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val alphabet = args.getShort(ARG_ALPHABET)
        val unicode = args.getString(ARG_UNICODE).orEmpty()
        val letter = AlphabetLetter(alphabet, CharacterLookup.find(alphabet, unicode) ?: FallbackCharacterInfo(alphabet, unicode, args.getString(ARG_TITLE).orEmpty()))
        val panel = requireActivity() as BottomPanel<*>
        // a letter that comes with the upgrade shows locked, as in the list; a tap offers the upgrade
        if (panel.isLocked(alphabet, unicode)) return inflater.inflate(R.layout.detail_letter_header, container, false).apply {
            findViewById<TextView>(R.id.letter_detail_glyph).text = LetterListAdapter.LOCK
            findViewById<TextView>(R.id.letter_detail_title).text = letter.letter().title
            findViewById<TextView>(R.id.letter_detail_source).setText(R.string.detail_locked)
            setOnClickListener(UnlockClickListener(panel))
        }
        val view = inflater.inflate(R.layout.detail_page, container, false)
        val list: RecyclerView = view.findViewById(R.id.detail_cards)
        val host = requireActivity()
        val pool = (host as? CharacterDetailActivity)?.getRecycledViewPool() ?: RecyclerView.RecycledViewPool()
        val cards = DetailAdapter(pool).also {
            it.bind(panel, host as? PlayListener, host as? PlayNameListener, host as? RequestListener, panel, null)
        }
        adapter = cards
        list.layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.detail_columns), StaggeredGridLayoutManager.VERTICAL)
        list.setRecycledViewPool(pool)
        list.adapter = cards
        val withSource = args.getBoolean(ARG_WITH_SOURCE)
        val repository = panel.getViewModel().userRepository
        var words: List<Word> = emptyList()
        var favorites: List<DictionaryWord> = emptyList()
        fun show() = cards.submit(DetailCards.itemsFor(host, letter, withSource, words, favorites))
        show()
        wordsOf(repository, letter).observe(viewLifecycleOwner) {
            words = it
            show()
        }
        repository.wordDao.getFavorites().observe(viewLifecycleOwner) { all ->
            favorites = all.filter { it.value.contains(unicode) || it.key.contains(unicode) }
            show()
        }
        return view
    }

    /** A page left (another page shown, or the screen left) stops what it was saying. */
    override fun onPause() {
        super.onPause()
        (activity as? RasProvider)?.stopRecording()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.clear()
        adapter = null
    }

    companion object {
        private const val ARG_ALPHABET = "alphabet"
        private const val ARG_UNICODE = "unicode"
        private const val ARG_TITLE = "title"
        private const val ARG_WITH_SOURCE = "withSource"

        /** The words of [letter]'s alphabet that begin with it (an FTS prefix query on the word column), 50 at most. */
        fun wordsOf(repository: WordRepository, letter: AlphabetLetter<CharacterInfo>): LiveData<List<Word>> =
            liveData(Dispatchers.IO) {
                val unicode = ftsTerm(letter.letter().unicode)
                emit(if (unicode.isEmpty()) emptyList() else WordRoomDatabase.afterFill { repository.getWordsPage(letter.alphabetId(), "word:$unicode*", 0) })
            }

        /** [text] as one FTS term: without the characters MATCH reads as its syntax, nor white space. */
        fun ftsTerm(text: String): String = text.filterNot { it in "\"*:()^-" || it.isWhitespace() }

        /** [withSource] also names the letter's alphabet. */
        fun newInstance(alphabet: Short, letter: CharacterInfo, withSource: Boolean) = LetterDetailFragment().apply {
            arguments = Bundle().apply {
                putShort(ARG_ALPHABET, alphabet)
                putString(ARG_UNICODE, letter.unicode)
                putString(ARG_TITLE, letter.title)
                putBoolean(ARG_WITH_SOURCE, withSource)
            }
        }
    }
}

/** Turns language tags into locales. */
object LocaleResolver {
    val instance = this

    fun toLocales(tags: Array<String>): Array<Locale> = Array(tags.size) { Locale.forLanguageTag(tags[it]) }
}

/** The detail's text to speech: the engine, what was asked before it started, and the voice data. */
object SpeechHelper {
    fun createTextToSpeech(context: Context, listener: TextToSpeech.OnInitListener, engine: String?): TextToSpeech =
        TextToSpeech(context, listener, engine)

    /** Speaks [text], which waited for the engine; an engine that failed shows it instead. */
    fun handleInit(activity: CharacterDetailActivity, status: Int, text: CharSequence?, locales: Array<Locale>?) {
        activity.getViewModel().setPendingText(null)
        val tts = activity.getTextToSpeech()
        if (text == null) return
        if (status == TextToSpeech.SUCCESS && tts != null) {
            val wanted = locales?.takeIf { it.isNotEmpty() } ?: arrayOf(Locale.getDefault())
            activity.startSpeaking(wanted, null, KeyboardLayoutProvider.instance.createSpeech(text, tts, wanted), tts, null)
        } else {
            activity.speakText(text)
        }
    }

    /** Asks the system to install the voice data text to speech lacks. */
    fun requestInstall(activity: Activity) {
        try {
            activity.startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(activity, R.string.detail_no_speech, Toast.LENGTH_SHORT).show()
        }
    }
}

object TextFormatting {
    /** A title as the toolbar shows it: its first letter in capitals. */
    @JvmStatic
    fun toTitle(title: String): String = title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

/** The detail menu's actions on the letter shown ([letter], its glyph [view]). */
object MenuActions {
    fun handleItem(activity: BottomPanel<*>, item: MenuItem, letter: LetterDetailRef<CharacterInfo>, view: View, launcher: Launcher?): Boolean {
        val text = letter.letter().unicode
        when (item.itemId) {
            R.id.action_copy -> (activity as? RequestListener)?.copyText(text) 
            R.id.action_share -> TextActions.share(text, activity)
            R.id.action_share_image -> (activity as? OutputFragment)?.let { ShareImageKt.tryShareOutputImage(it, view) }
            else -> return false
        }
        return true
    }
}

/** Where an image of the output is shared from: its settings, context, licence status and host. */
interface OutputFragment {
    fun getSettings(): ImageShareSettings

    fun getContextOrNull(): Context?

    fun getBillingStatus(): BillingStatus

    fun getHostComponent(): Any?
}

/**
 * The size of shared images and the shares allowed without a licence: one of each kind (pref
 * "credits-<kind>"), the last kind asked for being the one [consumeCredit] uses up.
 */
class ImageShareSettings(private val prefs: android.content.SharedPreferences) {
    private var asked = 0

    fun getImageWidth(): Int = prefs.getInt("share_image_width", 512)

    fun getImageHeight(): Int = prefs.getInt("share_image_height", 512)

    fun hasCredit(kind: Int): Boolean {
        asked = kind
        return prefs.getInt("credits-$kind", 1) > 0
    }

    fun consumeCredit() {
        prefs.edit().putInt("credits-$asked", (prefs.getInt("credits-$asked", 1) - 1).coerceAtLeast(0)).apply()
    }
}
