/*
 * Room's database implementation for the word store. It lazily creates one shared WordDao and
 * builds the open helper whose delegate creates, drops and validates three tables: DictionaryWord
 * with two indexes, the FTS4 table LetterTitleForSearch, and SelectedPrimaryLanguage. On open, the
 * delegate stores the database, starts invalidation tracking and notifies the registered
 * callbacks. The invalidation tracker watches the same three tables, and clearAllTables empties
 * them in one transaction before compacting the file.
 */
package net.lorbetix.write.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.WordDao;
import unnamed.WordDao_Impl;

public final class WordRoomDatabase_Impl extends WordRoomDatabase {
    /**
     * Holds the lazily created DAO. It is volatile so a thread that sees it non-null also sees the
     * fully built instance.
     */
    public volatile WordDao _wordDao;

    @Override
    public WordDao wordDao() {
        // Double-checked locking. The unlocked check serves the common case, and the recheck under
        // the lock stops two racing threads from each building a WordDao_Impl. Each database
        // instance ends up with only one.
        WordDao dao;
        if (this._wordDao != null) {
            return this._wordDao;
        }
        synchronized (this) {
            if (this._wordDao == null) {
                this._wordDao = new WordDao_Impl(this);
            }
            dao = this._wordDao;
        }
        return dao;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with 10, the schema version Room checks against on open. The two
        // hash strings passed after it identify this schema to RoomOpenHelper.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These CREATE statements must produce exactly the shapes that onValidateSchema checks, or
                // validation reports a mismatch on every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DictionaryWord` (`langFrom` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `langTo` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // These index names and column orders must match the TableInfo.Index entries
                // checked in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_DictionaryWord_langFrom_langTo_key` ON `DictionaryWord` (`langFrom`, `langTo`, `key`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_DictionaryWord_langFrom_type` ON `DictionaryWord` (`langFrom`, `type`)");
                // This statement is repeated word for word in onValidateSchema and compared as a string there, so
                // both copies must change together.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `LetterTitleForSearch` USING FTS4(`alphabet` INTEGER NOT NULL, `word` TEXT NOT NULL, `definition` TEXT NOT NULL, `title` TEXT NOT NULL, `alphabetFrom` INTEGER NOT NULL, `fileToPreview` TEXT, `type` INTEGER NOT NULL, `subtitle` TEXT, languageid=`lid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedPrimaryLanguage` (`alph` INTEGER NOT NULL, `lastSelected` INTEGER NOT NULL, PRIMARY KEY(`alph`))");
                // The row with id 42 holds the identity hash. It must equal the first hash string
                // passed to RoomOpenHelper, which Room compares with the stored value on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4e287da3cc536dc73ac2475b017dac8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops all three tables before notifying the callbacks; mCallbacks may be null, so every
                // callback loop is guarded.
                db.execSQL("DROP TABLE IF EXISTS `DictionaryWord`");
                db.execSQL("DROP TABLE IF EXISTS `LetterTitleForSearch`");
                db.execSQL("DROP TABLE IF EXISTS `SelectedPrimaryLanguage`");
                if (WordRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = WordRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WordRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            // Runs only for a newly created database. It notifies each registered callback in list
            // order and does nothing when the list is null.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (WordRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = WordRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WordRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored before internalInitInvalidationTracker and the callbacks run, so they already
                // see it.
                WordRoomDatabase_Impl.this.mDatabase = db;
                WordRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (WordRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = WordRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WordRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // After a migration, this drops Room's FTS content-sync triggers from the
                // database.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the three tables in a fixed order and returns at the first mismatch, so later
            // tables go unchecked. For example, if DictionaryWord lacks
            // index_DictionaryWord_langFrom_type, the result is invalid with a message starting
            // "DictionaryWord(net.lorbetix.write.db.DictionaryWord).", followed by the expected
            // and found table infos.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(6);
                // The fourth argument is the column's position in the primary key. Here only id
                // has 1, matching its PRIMARY KEY AUTOINCREMENT declaration, and every other
                // column has 0, meaning it is not part of the key.
                columns.put("langFrom", new TableInfo.Column("langFrom", "INTEGER", true, 0, null, 1));
                columns.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                columns.put("langTo", new TableInfo.Column("langTo", "INTEGER", true, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // The table declares no foreign keys. The empty set still takes part in the
                // equality check, so a foreign key added to the real table would fail validation.
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(2);
                // Index equality covers the name, the unique flag and the ordered column list, so
                // listing these columns in another order counts as a mismatch.
                indices.add(new TableInfo.Index("index_DictionaryWord_langFrom_langTo_key", false, Arrays.asList(new String[]{"langFrom", "langTo", "key"})));
                indices.add(new TableInfo.Index("index_DictionaryWord_langFrom_type", false, Arrays.asList(new String[]{"langFrom", "type"})));
                TableInfo expected = new TableInfo("DictionaryWord", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "DictionaryWord");
                if (!expected.equals(existing)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("DictionaryWord(net.lorbetix.write.db.DictionaryWord).\n Expected:\n");
                    stringBuilder.append(expected);
                    stringBuilder.append("\n Found:\n");
                    stringBuilder.append(existing);
                    return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
                }
                // The expected FTS columns form a set, so their order here does not matter. The
                // create SQL passed below is compared as well.
                HashSet ftsColumns = new HashSet(10);
                ftsColumns.add("alphabet");
                ftsColumns.add("word");
                ftsColumns.add("definition");
                ftsColumns.add("title");
                ftsColumns.add("alphabetFrom");
                ftsColumns.add("fileToPreview");
                ftsColumns.add("type");
                ftsColumns.add("subtitle");
                FtsTableInfo expectedFts = new FtsTableInfo("LetterTitleForSearch", ftsColumns, "CREATE VIRTUAL TABLE IF NOT EXISTS `LetterTitleForSearch` USING FTS4(`alphabet` INTEGER NOT NULL, `word` TEXT NOT NULL, `definition` TEXT NOT NULL, `title` TEXT NOT NULL, `alphabetFrom` INTEGER NOT NULL, `fileToPreview` TEXT, `type` INTEGER NOT NULL, `subtitle` TEXT, languageid=`lid`)");
                FtsTableInfo existingFts = FtsTableInfo.read(db, "LetterTitleForSearch");
                if (!expectedFts.equals(existingFts)) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("LetterTitleForSearch(net.lorbetix.write.db.LetterTitleForSearch).\n Expected:\n");
                    stringBuilder2.append(expectedFts);
                    stringBuilder2.append("\n Found:\n");
                    stringBuilder2.append(existingFts);
                    return new RoomOpenHelper.ValidationResult(false, stringBuilder2.toString());
                }
                HashMap languageColumns = new HashMap(2);
                // alph is the sole primary-key column (position 1). The empty sets that follow
                // require the table to have no foreign keys and no indexes.
                languageColumns.put("alph", new TableInfo.Column("alph", "INTEGER", true, 1, null, 1));
                languageColumns.put("lastSelected", new TableInfo.Column("lastSelected", "INTEGER", true, 0, null, 1));
                TableInfo expectedLanguage = new TableInfo("SelectedPrimaryLanguage", languageColumns, new HashSet(0), new HashSet(0));
                TableInfo existingLanguage = TableInfo.read(db, "SelectedPrimaryLanguage");
                // This is the only path that reports success, and it is reached only after all
                // three tables have matched.
                if (expectedLanguage.equals(existingLanguage)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("SelectedPrimaryLanguage(net.lorbetix.write.db.SelectedPrimaryLanguage).\n Expected:\n");
                stringBuilder3.append(expectedLanguage);
                stringBuilder3.append("\n Found:\n");
                stringBuilder3.append(existingLanguage);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder3.toString());
            }
        }, "f4e287da3cc536dc73ac2475b017dac8", "d238885173b249f0ae6d264c3ebcef15");
        // The platform helper is configured with the context and name from Room's configuration
        // and with openHelper as its callback, so the open, create and migrate events reach the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Maps the FTS table to its content shadow table, so writes that land in
        // LetterTitleForSearch_content are reported to observers as changes to
        // LetterTitleForSearch.
        HashMap shadowTables = new HashMap(1);
        shadowTables.put("LetterTitleForSearch", "LetterTitleForSearch_content");
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "DictionaryWord", "LetterTitleForSearch", "SelectedPrimaryLanguage");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keyed by DAO class, each entry lists the type converters that DAO needs at runtime.
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap();
        hashMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /** Room's generated form; RoomDatabase declares it abstract. */
    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DictionaryWord`");
            _db.execSQL("DELETE FROM `LetterTitleForSearch`");
            _db.execSQL("DELETE FROM `SelectedPrimaryLanguage`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, so they also run after a failed delete. VACUUM is
            // skipped while an enclosing transaction is still open, since SQLite cannot vacuum
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
