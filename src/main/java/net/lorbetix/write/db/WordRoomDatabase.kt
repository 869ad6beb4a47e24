package net.lorbetix.write.db

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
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

        @Volatile
        private var instance: WordRoomDatabase? = null

        fun getInstance(): WordRoomDatabase? = instance

        fun setInstance(db: WordRoomDatabase?) {
            instance = db
        }

        /**
         * Opens the database file [NAME]. [scope] is the caller's scope for work on open; the
         * first commit ships nothing to fill the tables with, so it is not used.
         */
        @Suppress("UNUSED_PARAMETER")
        fun build(application: Application, scope: CoroutineScope): WordRoomDatabase =
            Room.databaseBuilder(application, WordRoomDatabase::class.java, NAME).build()
    }
}
