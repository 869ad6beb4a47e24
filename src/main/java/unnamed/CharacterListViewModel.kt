/*
 * Holds the list screen's alphabet and search state, and builds search results in two stages.
 * Table matches are published at once. Titles from the word database are appended later from a
 * coroutine, only if the query has not changed meanwhile.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.lorbetix.write.R
import net.lorbetix.write.db.WordRoomDatabase

/**
 * The character list's model: the alphabet shown, the search (query, results), and, through
 * TtsViewModel, the settings and the licence status.
 */
class CharacterListViewModel(app: Application) : TtsViewModel(app), LayoutSettings {
    /**
     * Starts on the English letters until selectAlphabet is called.
     */
    private var alphabet: Short = AlphabetRows.LATIN
    private var query: String = ""
    private var searchExpanded = false
    private val results = MutableLiveData<List<Source>>(emptyList())

    /** How often the list screen has been opened (pref APP_SCREEN_ACTIONS). */
    var launches: Int = 0
        private set

    fun selectAlphabet(id: Short) {
        alphabet = id
    }

    fun currentAlphabet(): Short = alphabet

    /** The layout is the alphabet shown. */
    override fun layoutId(): Short = alphabet

    /** Its variant is the user's selected language. */
    override fun layoutVariant(): Short = currentLanguage()

    /** Converts the given text's letters when the alphabet changes. */
    fun keyboardLayouts(): LetterConverter = TitleTransliterator

    fun languageTag(): String = getApplication<Application>().getString(R.string.language_id)

    fun setLaunchCount(count: Int) {
        launches = count
    }

    /** Collapsing the search view ends the search: the query goes too. */
    fun setSearchExpanded(expanded: Boolean) {
        searchExpanded = expanded
        // Only collapsing clears the query; expanding keeps it.
        if (!expanded) query = ""
    }

    /** While true the results, not the letters, are listed. */
    fun isSearching(): Boolean = searchExpanded || query.isNotEmpty()

    fun setQuery(q: String) {
        query = q
    }

    /** Clears the results shown; the query stays, so it may be set before or after. */
    fun resetSearch() {
        // Assigns only when something is shown, so observers are not notified for a list that is
        // already empty.
        if (results.value?.isNotEmpty() == true) results.value = emptyList()
    }

    /**
     * Lists the characters of [alphabet] that start with [q] (text, title or pronunciation; all of
     * them for an empty [q]), then those of the other alphabets whose text or title is exactly [q].
     */
    fun search(alphabet: Short, q: String) {
        // Matching uses the trimmed query; the staleness check at the end compares q as given
        // against the query set through setQuery.
        val needle = q.trim()
        val hits = ArrayList<Source>()
        fun add(letter: AlphabetLetter<CharacterInfo>) {
            val info = letter.letter()
            // Ids are the running list index, so they stay unique and in order.
            hits.add(Source(hits.size, letter.alphabetId(), info.unicode, info.title))
        }
        CharacterLookup.lettersOf(alphabet, null).forEach { letter ->
            val info = letter.letter()
            // An empty query lists the whole alphabet; otherwise it keeps the characters that pass
            // the prefix test of CharacterLookup.matches.
            if (needle.isEmpty() || (info is DetailedCharacterInfo && CharacterLookup.matches(info, needle))) add(letter)
        }
        if (needle.isNotEmpty()) {
            // The first letter's text identifies a table, so alphabets that share this one can be
            // skipped.
            val own = CharacterLookup.lettersOf(alphabet, null).firstOrNull()?.letter()?.unicode
            for (other in CharacterLookup.searchedAlphabets) {
                val letters = CharacterLookup.lettersOf(other, null)
                // 52 and 162 share one table: it is searched once
                if (letters.firstOrNull()?.letter()?.unicode == own) continue
                // Other alphabets need an exact match: text compared case-sensitively, title
                // ignoring case. The current alphabet, when it is among searchedAlphabets, is
                // skipped by the same first-letter test.
                letters.filter { it.letter().unicode == needle || it.letter().title.equals(needle, ignoreCase = true) }.forEach(::add)
            }
        }
        // The table hits are published before the database search starts, so they show at once.
        results.value = hits
        val term = LetterDetailFragment.ftsTerm(needle)
        // An empty term skips the database search.
        if (term.isNotEmpty()) {
            // Then the titles the word database holds for the alphabet (a prefix query past two characters),
            // quoted so that no word is read as an operator (OR).
            viewModelScope.launch {
                val words = WordRoomDatabase.afterFill { userRepository.searchFTS("\"${KeyboardLayoutProvider.padQuery(term)}\"", alphabet) }
                // The words are dropped if the query changed during the search or if nothing was
                // found, leaving the table hits shown.
                if (words.isNotEmpty() && query == q) {
                    // Words are numbered after the hits: with 3 hits, the first word gets id 3.
                    results.value = hits + words.mapIndexed { i, word -> Source(hits.size + i, word.alphabet, word.word, word.title) }
                }
            }
        }
    }

    fun sources(): LiveData<List<Source>> = results
}
