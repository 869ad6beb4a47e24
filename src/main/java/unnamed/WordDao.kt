/*
 * Declares Room queries over two tables. LetterTitleForSearch is a full-text table of words, and
 * in DictionaryWord the rows of type FAVORITE act as favourites. List reads return LiveData that
 * re-runs when its table changes, and lookups and writes are suspend functions. The exceptions are
 * findDictionaryWords and findFavorites, which block the caller. The favourite helpers are
 * concrete methods that fix the type argument and forward to the DictionaryWord queries.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.lorbetix.write.db.DictionaryWord

/**
 * Reads and writes the word database. [WordDao_Impl] is written in the form Room generates. Text
 * searches take FTS4 MATCH syntax.
 */
@Dao
abstract class WordDao {

    /**
     * SELECT * on a virtual FTS table leaves out rowid, so rowid and lid are named explicitly. The
     * row mapping looks up every column by name.
     */
    @Query("SELECT rowid, lid, * FROM LetterTitleForSearch")
    abstract fun getWords(): LiveData<List<Word>>

    /**
     * Returns one row per alphabet with its word count, in ascending alphabet order. An empty
     * table gives an empty list.
     */
    @Query("SELECT alphabet, COUNT(*) AS count FROM LetterTitleForSearch GROUP BY alphabet ORDER BY alphabet")
    abstract fun getSummaries(): LiveData<List<WordSummary>>

    /**
     * The argument goes to MATCH as is, so FTS operators and prefix stars in it take effect, and
     * malformed syntax makes SQLite throw.
     */
    @Query("SELECT rowid, lid, * FROM LetterTitleForSearch WHERE LetterTitleForSearch MATCH :word")
    abstract suspend fun searchAll(word: String): List<Word>

    @Query("SELECT rowid, lid, * FROM LetterTitleForSearch WHERE LetterTitleForSearch MATCH :word AND alphabet = :code")
    abstract suspend fun searchByCode(word: String, code: Short): List<Word>

    /**
     * COUNT(*) always returns one row, so no matches gives 0.
     */
    @Query("SELECT COUNT(*) FROM LetterTitleForSearch WHERE alphabet = :alphabet AND alphabetFrom = :alphabetFrom AND LetterTitleForSearch MATCH :text")
    abstract suspend fun countWords(alphabet: Short, alphabetFrom: Short, text: String): Int

    /** Pages of 50 rows. */
    @Query("SELECT rowid, lid, * FROM LetterTitleForSearch WHERE alphabet = :alphabet AND LetterTitleForSearch MATCH :text LIMIT 50 OFFSET :offset")
    abstract suspend fun getWordsPage(alphabet: Short, text: String, offset: Int): List<Word>

    /**
     * Filters by both alphabets as well as the full-text match, and returns all hits with no
     * limit.
     */
    @Query("SELECT rowid, lid, * FROM LetterTitleForSearch WHERE alphabet = :alphabet AND alphabetFrom = :alphabetFrom AND LetterTitleForSearch MATCH :text")
    abstract suspend fun getWordsByLanguage(alphabet: Short, alphabetFrom: Short, text: String): List<Word>

    /**
     * Finds the row by rowid and returns how many rows changed, which is 0 when no row has that
     * rowid.
     */
    @Update
    abstract suspend fun updateWord(word: Word): Int

    /** Replaces the row with the same rowid, if any. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEntry(word: Word): Long

    /**
     * Unlike insertEntry, a rowid conflict here throws. A rowid of 0 lets SQLite assign one, and
     * the new rowid is returned.
     */
    @Insert
    abstract suspend fun insertWord(word: Word): Long

    /** Inserts in one transaction; gives the number of rows inserted. */
    abstract suspend fun insertAll(words: Collection<Word>): Int

    /** The favourites with this source, target and input (normally none or one). */
    fun findFavorites(langFrom: Short, langTo: Short, input: String): List<DictionaryWord> =
        findDictionaryWords(langFrom, langTo, input, DictionaryWord.FAVORITE)

    /**
     * Stores input as the key and output as the value, and returns the new row id.
     */
    suspend fun addFavorite(langFrom: Short, langTo: Short, input: String, output: String): Long =
        insertDictionaryWord(DictionaryWord(langFrom, input, output, langTo, DictionaryWord.FAVORITE))

    /** Removes the favourites with this source, target and input; gives how many went. */
    suspend fun removeFavorite(langFrom: Short, langTo: Short, input: String): Int =
        deleteDictionaryWords(langFrom, langTo, input, DictionaryWord.FAVORITE)

    /** All favourites, newest first. */
    fun getFavorites(): LiveData<List<DictionaryWord>> = getDictionaryWords(DictionaryWord.FAVORITE)

    /**
     * Runs on the calling thread and returns every matching row, or an empty list when none match.
     */
    @Query("SELECT * FROM DictionaryWord WHERE langFrom = :langFrom AND langTo = :langTo AND `key` = :key AND type = :type")
    abstract fun findDictionaryWords(langFrom: Short, langTo: Short, key: String, type: Int): List<DictionaryWord>

    @Insert
    abstract suspend fun insertDictionaryWord(word: DictionaryWord): Long

    @Query("DELETE FROM DictionaryWord WHERE langFrom = :langFrom AND langTo = :langTo AND `key` = :key AND type = :type")
    abstract suspend fun deleteDictionaryWords(langFrom: Short, langTo: Short, key: String, type: Int): Int

    /**
     * The LiveData re-queries whenever DictionaryWord changes. Each call binds the type once, so
     * another type needs another call.
     */
    @Query("SELECT * FROM DictionaryWord WHERE type = :type ORDER BY id DESC")
    abstract fun getDictionaryWords(type: Int): LiveData<List<DictionaryWord>>
}
