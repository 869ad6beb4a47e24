/*
 * One letter's detail page, built from four arguments that newInstance stores. The letter is
 * resolved from the alphabet and unicode, falling back to the stored title. If the bottom panel
 * reports the letter locked, only a header with a lock and an unlock tap is returned. Otherwise a
 * staggered grid of cards is filled from DetailCards.itemsFor and submitted again whenever the
 * word-prefix query or the favourites list changes. Both live sources are tied to the view's
 * lifecycle, and the adapter is cleared when the view goes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.Dispatchers
import net.lorbetix.write.CharacterDetailActivity
import net.lorbetix.write.R
import net.lorbetix.write.db.DictionaryWord
import net.lorbetix.write.db.WordRoomDatabase

/**
 * A letter's cards: its header, its details, sound, words (the word database's rows that begin with
 * it), favourites that hold it, and where the trees know it its evolution and poem. Shown by the
 * detail pager and beside the character list.
 */
class LetterDetailFragment : Fragment() {
    private var adapter: DetailAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was created without newInstance.
        val args = requireArguments()
        val alphabet = args.getShort(ARG_ALPHABET)
        val unicode = args.getString(ARG_UNICODE).orEmpty()
        // The stored title is read only here, for a character CharacterLookup does not know.
        val letter = AlphabetLetter(alphabet, CharacterLookup.find(alphabet, unicode) ?: FallbackCharacterInfo(alphabet, unicode, args.getString(ARG_TITLE).orEmpty()))
        // The hosting activity must be a BottomPanel; any other host makes this cast throw.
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
        // Pages hosted by CharacterDetailActivity share its pool, so card views are reused across
        // pages; any other host gets a private pool.
        val pool = (host as? CharacterDetailActivity)?.getRecycledViewPool() ?: RecyclerView.RecycledViewPool()
        val cards = DetailAdapter(pool).also {
            // Each listener is null when the activity does not implement it, so the matching card
            // actions are simply not wired.
            it.bind(panel, host as? PlayListener, host as? PlayNameListener, host as? RequestListener, panel, null)
        }
        adapter = cards
        // The column count comes from a resource, so it can vary by screen configuration.
        list.layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.detail_columns), StaggeredGridLayoutManager.VERTICAL)
        list.setRecycledViewPool(pool)
        list.adapter = cards
        val withSource = args.getBoolean(ARG_WITH_SOURCE)
        val repository = panel.getViewModel().userRepository
        // Both lists start empty and are updated separately, so show always rebuilds from the
        // latest value of each.
        var words: List<Word> = emptyList()
        var favorites: List<DictionaryWord> = emptyList()
        fun show() = cards.submit(DetailCards.itemsFor(host, letter, withSource, words, favorites))
        // The first submit uses empty lists, so the fixed cards appear before either query
        // returns.
        show()
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before the adapter is
        // cleared.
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
        // Only a RasProvider activity is told to stop; other hosts are left alone.
        super.onPause()
        (activity as? RasProvider)?.stopRecording()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing and dropping the adapter keeps the fragment from holding card views after its
        // view is gone.
        adapter?.clear()
        adapter = null
    }

    companion object {
        /**
         * These keys tie newInstance to onCreateView; renaming one breaks reading saved pages.
         */
        private const val ARG_ALPHABET = "alphabet"
        private const val ARG_UNICODE = "unicode"
        private const val ARG_TITLE = "title"
        private const val ARG_WITH_SOURCE = "withSource"

        /** The words of [letter]'s alphabet that begin with it (an FTS prefix query on the word column), 50 at most. */
        fun wordsOf(repository: WordRepository, letter: AlphabetLetter<CharacterInfo>): LiveData<List<Word>> =
            liveData(Dispatchers.IO) {
                // The letter is stripped of FTS syntax first, so a glyph made only of such
                // characters gives an empty term.
                val unicode = ftsTerm(letter.letter().unicode)
                // An empty term returns no words without querying. Otherwise, for the letter a,
                // the prefix query word:a* reads page 0 after the database has been filled.
                emit(if (unicode.isEmpty()) emptyList() else WordRoomDatabase.afterFill { repository.getWordsPage(letter.alphabetId(), "word:$unicode*", 0) })
            }

        /** [text] for an FTS query: without the characters MATCH reads as its syntax; words stay apart. */
        fun ftsTerm(text: String): String = text.filterNot { it in "\"*:()^-" }.trim()

        /** [withSource] also names the letter's alphabet. */
        fun newInstance(alphabet: Short, letter: CharacterInfo, withSource: Boolean) = LetterDetailFragment().apply {
            // The title is stored only for the fallback character that onCreateView builds when
            // the lookup fails.
            arguments = Bundle().apply {
                putShort(ARG_ALPHABET, alphabet)
                putString(ARG_UNICODE, letter.unicode)
                putString(ARG_TITLE, letter.title)
                putBoolean(ARG_WITH_SOURCE, withSource)
            }
        }
    }
}
