/*
 * Gives app code one entry point to the word database. It opens the shared WordRoomDatabase on
 * first use, fetches the DAO on each access, exposes LiveData lists built on first read, and wraps
 * DAO queries in suspend calls.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.lorbetix.write.db.WordRoomDatabase

class WordRepository(private val application: Application) {

    val wordsLiveData: LiveData<List<Word>> by lazy {
        wordDao.getWords()
    }

    val summariesLiveData: LiveData<List<WordSummary>> by lazy {
        wordDao.getSummaries()
    }


    val wordDao: WordDao
        get() = getDatabase().wordDao()

    private var db: WordRoomDatabase? = null

    /**
     * Every read builds a new scope with its own SupervisorJob, and getDatabase passes one to
     * build only when it creates the database.
     */
    val scope: CoroutineScope
        get() = CoroutineScope(SupervisorJob() + Dispatchers.Default)


    suspend fun searchFTS(word: String, searchCodes: Short): List<Word> {
        val code = LanguageCodes.normalizeCode(searchCodes)
        // A normalized code of -1 searches all words with no language filter.
        if (code == (-1).toShort()) {
            return wordDao.searchAll(word)
        }
        val result = wordDao.searchByCode(word, code)

        // When the searched code differs from the code the caller's codes map to, each row is
        // copied with resultCode.
        val resultCode = LanguageCodes.resultCode(code, searchCodes)
        return if (code != resultCode) result.map { it.copy(resultCode) } else result
    }

    fun getDatabase(): WordRoomDatabase =
        db ?: run {
            // The instance is checked again inside the lock on WordRoomDatabase, so a caller that
            // waited on the lock reuses the database the first caller built instead of building
            // another.
            db = WordRoomDatabase.getInstance() ?: synchronized(WordRoomDatabase) {
                WordRoomDatabase.getInstance() ?: run {
                    val built = WordRoomDatabase.build(application, scope)
                    WordRoomDatabase.setInstance(built)
                    built
                }
            }
            db!!
        }


    suspend fun updateEntry(word: Word): Int = wordDao.updateWord(word)

    suspend fun insertEntry(word: Word): Long = wordDao.insertEntry(word)

    suspend fun countWords(language1: Short, language2: Short, text: String): Int = wordDao.countWords(language1, language2, text)
    suspend fun getWordsPage(language1: Short, text: String, offset: Int): List<Word> = wordDao.getWordsPage(language1, text, offset)
    suspend fun getWordsByLanguage(language1: Short, language2: Short, text: String): List<Word> =
        wordDao.getWordsByLanguage(language1, language2, text)

    suspend fun insertAll(words: Collection<Word>): Int = wordDao.insertAll(words)
    suspend fun insertWord(word: Word): Long = wordDao.insertWord(word)
}
