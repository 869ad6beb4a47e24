package net.lorbetix.write.db

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Word
import unnamed.WordDao

/**
 * The word database: DictionaryWord (favourites are its rows of type [DictionaryWord.FAVORITE]), the
 * FTS4 letter-title index LetterTitleForSearch (rows are unnamed.Word) and SelectedPrimaryLanguage,
 * at version 10. [WordRoomDatabase_Impl] holds the schema; Room finds it by name.
 */
abstract class WordRoomDatabase : RoomDatabase() {

    abstract fun wordDao(): WordDao

    companion object {
        const val NAME = "word_database"

        /**
         * The words shipped with the app, a few for each alphabet the list shows (51 Cherokee, 52 Cree
         * syllabics, 59 English): the word, its translation (in 59), its transliteration and how it is said.
         */
        private val WORDS = listOf(
            Word(51, "ᎣᏏᏲ", "hello", "osiyo", 59, subtitle = "oh-see-yoh"),
            Word(51, "ᏩᏙ", "thank you", "wado", 59, subtitle = "wah-doh"),
            Word(51, "ᎦᎵᏉᎩ", "seven", "galiquogi", 59, subtitle = "gah-lee-kwoh-gee"),
            Word(51, "ᎦᏚ", "bread", "gadu", 59, subtitle = "gah-doo"),
            Word(52, "ᑖᓂᓯ", "hello", "tânisi", 59, subtitle = "taa-ni-si"),
            Word(52, "ᐯᔭᐠ", "one", "pêyak", 59, subtitle = "pay-yuk"),
            Word(52, "ᓃᓱ", "two", "nîso", 59, subtitle = "nee-so"),
            Word(59, "hello", "a greeting", "hello", 59, subtitle = "heh-loh"),
            Word(59, "bread", "a food baked from flour", "bread", 59, subtitle = "bred"),
        )

        @Volatile
        private var instance: WordRoomDatabase? = null

        /** The fill of a database just created, until a reader has waited for it. */
        @Volatile
        private var filling: Job? = null

        fun getInstance(): WordRoomDatabase? = instance

        fun setInstance(db: WordRoomDatabase?) {
            instance = db
        }

        /** Opens the database file [NAME]; when it is created, [WORDS] fill it on [scope]. */
        fun build(application: Application, scope: CoroutineScope): WordRoomDatabase {
            lateinit var db: WordRoomDatabase
            db = Room.databaseBuilder(application, WordRoomDatabase::class.java, NAME).addCallback(object : Callback() {
                override fun onCreate(sqlite: SupportSQLiteDatabase) {
                    filling = scope.launch { db.wordDao().insertAll(WORDS) }
                }
            }).build()
            return db
        }

        /** [query]'s result; where [query] created the database, read again once [WORDS] are in. */
        suspend fun <T> afterFill(query: suspend () -> T): T {
            val result = query()
            val fill = filling ?: return result
            fill.join()
            filling = null
            return query()
        }
    }
}
