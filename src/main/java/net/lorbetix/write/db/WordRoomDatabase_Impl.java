package net.lorbetix.write.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.WordDao;
import unnamed.WordDao_Impl;
import unnamed.bn;
import unnamed.dm;
import unnamed.dn;
import unnamed.jn;
import unnamed.kn;
import unnamed.lm;
import unnamed.om;
import unnamed.xl;
import unnamed.zm;

/**
 * Declares three tables: DictionaryWord, the FTS4 table LetterTitleForSearch, and
 * SelectedPrimaryLanguage.
 */
public final class WordRoomDatabase_Impl extends WordRoomDatabase {
    /**
     * Volatile so the unlocked first check in wordDao sees a fully built DAO that another thread
     * published.
     */
    public volatile WordDao _wordDao;

    @Override
    public WordDao wordDao() {
        WordDao dao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // re-check inside the lock keeps two racing threads from each building one.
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
    public kn f(xl configuration) {
        om openHelper = new om(configuration, new om.a(10) {
            @Override
            public void a(jn db) {
                // These CREATE statements must produce exactly the shapes that g checks, or
                // validation reports a mismatch on every open.
                db.p("CREATE TABLE IF NOT EXISTS `DictionaryWord` (`langFrom` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `langTo` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.p("CREATE INDEX IF NOT EXISTS `index_DictionaryWord_langFrom_langTo_key` ON `DictionaryWord` (`langFrom`, `langTo`, `key`)");
                db.p("CREATE INDEX IF NOT EXISTS `index_DictionaryWord_langFrom_type` ON `DictionaryWord` (`langFrom`, `type`)");
                // This statement is repeated word for word in g and compared as a string there, so
                // both copies must change together.
                db.p("CREATE VIRTUAL TABLE IF NOT EXISTS `LetterTitleForSearch` USING FTS4(`alphabet` INTEGER NOT NULL, `word` TEXT NOT NULL, `definition` TEXT NOT NULL, `title` TEXT NOT NULL, `alphabetFrom` INTEGER NOT NULL, `fileToPreview` TEXT, `type` INTEGER NOT NULL, `subtitle` TEXT, languageid=`lid`)");
                db.p("CREATE TABLE IF NOT EXISTS `SelectedPrimaryLanguage` (`alph` INTEGER NOT NULL, `lastSelected` INTEGER NOT NULL, PRIMARY KEY(`alph`))");
                db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here equals the first hash passed to the constructor below;
                // keep them in step. The fixed id 42 with INSERT OR REPLACE keeps a single row.
                db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4e287da3cc536dc73ac2475b017dac8')");
            }

            @Override
            public void b(jn db) {
                // Drops all three tables before notifying the callbacks; h may be null, so every
                // callback loop is guarded.
                db.p("DROP TABLE IF EXISTS `DictionaryWord`");
                db.p("DROP TABLE IF EXISTS `LetterTitleForSearch`");
                db.p("DROP TABLE IF EXISTS `SelectedPrimaryLanguage`");
                if (WordRoomDatabase_Impl.this.h != null) {
                    int size = WordRoomDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((lm.b) WordRoomDatabase_Impl.this.h.get(i)).b(db);
                    }
                }
            }

            @Override
            public void c(jn db) {
                if (WordRoomDatabase_Impl.this.h != null) {
                    int size = WordRoomDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((lm.b) WordRoomDatabase_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(jn db) {
                // The opened database is stored before r and the callbacks run, so they already
                // see it.
                WordRoomDatabase_Impl.this.a = db;
                WordRoomDatabase_Impl.this.r(db);
                if (WordRoomDatabase_Impl.this.h != null) {
                    int size = WordRoomDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((lm.b) WordRoomDatabase_Impl.this.h.get(i)).c(db);
                    }
                }
            }

            @Override
            public void e(jn db) {
            }

            @Override
            public void f(jn db) {
                zm.b(db);
            }

            @Override
            public om.b g(jn db) {
                // Checks each table against its expected shape in turn and returns on the first
                // mismatch, with a message showing expected and found. The fourth argument is 1
                // only for id, the primary key.
                HashMap columns = new HashMap(6);
                columns.put("langFrom", new dn.a("langFrom", "INTEGER", true, 0, null, 1));
                columns.put("key", new dn.a("key", "TEXT", true, 0, null, 1));
                columns.put("value", new dn.a("value", "TEXT", true, 0, null, 1));
                columns.put("langTo", new dn.a("langTo", "INTEGER", true, 0, null, 1));
                columns.put("type", new dn.a("type", "INTEGER", true, 0, null, 1));
                columns.put("id", new dn.a("id", "INTEGER", true, 1, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(2);
                indices.add(new dn.d("index_DictionaryWord_langFrom_langTo_key", false, Arrays.asList(new String[]{"langFrom", "langTo", "key"})));
                indices.add(new dn.d("index_DictionaryWord_langFrom_type", false, Arrays.asList(new String[]{"langFrom", "type"})));
                dn expected = new dn("DictionaryWord", columns, foreignKeys, indices);
                dn existing = dn.a(db, "DictionaryWord");
                if (!expected.equals(existing)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("DictionaryWord(net.lorbetix.write.db.DictionaryWord).\n Expected:\n");
                    stringBuilder.append(expected);
                    stringBuilder.append("\n Found:\n");
                    stringBuilder.append(existing);
                    return new om.b(false, stringBuilder.toString());
                }
                // Only the eight column names and the CREATE text are compared; the column types
                // are checked through that text.
                HashSet ftsColumns = new HashSet(10);
                ftsColumns.add("alphabet");
                ftsColumns.add("word");
                ftsColumns.add("definition");
                ftsColumns.add("title");
                ftsColumns.add("alphabetFrom");
                ftsColumns.add("fileToPreview");
                ftsColumns.add("type");
                ftsColumns.add("subtitle");
                bn expectedFts = new bn("LetterTitleForSearch", ftsColumns, "CREATE VIRTUAL TABLE IF NOT EXISTS `LetterTitleForSearch` USING FTS4(`alphabet` INTEGER NOT NULL, `word` TEXT NOT NULL, `definition` TEXT NOT NULL, `title` TEXT NOT NULL, `alphabetFrom` INTEGER NOT NULL, `fileToPreview` TEXT, `type` INTEGER NOT NULL, `subtitle` TEXT, languageid=`lid`)");
                bn existingFts = bn.b(db, "LetterTitleForSearch");
                if (!expectedFts.equals(existingFts)) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("LetterTitleForSearch(net.lorbetix.write.db.LetterTitleForSearch).\n Expected:\n");
                    stringBuilder2.append(expectedFts);
                    stringBuilder2.append("\n Found:\n");
                    stringBuilder2.append(existingFts);
                    return new om.b(false, stringBuilder2.toString());
                }
                HashMap languageColumns = new HashMap(2);
                languageColumns.put("alph", new dn.a("alph", "INTEGER", true, 1, null, 1));
                languageColumns.put("lastSelected", new dn.a("lastSelected", "INTEGER", true, 0, null, 1));
                dn expectedLanguage = new dn("SelectedPrimaryLanguage", languageColumns, new HashSet(0), new HashSet(0));
                dn existingLanguage = dn.a(db, "SelectedPrimaryLanguage");
                // Success is returned only once all three tables have matched.
                if (expectedLanguage.equals(existingLanguage)) {
                    return new om.b(true, null);
                }
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("SelectedPrimaryLanguage(net.lorbetix.write.db.SelectedPrimaryLanguage).\n Expected:\n");
                stringBuilder3.append(expectedLanguage);
                stringBuilder3.append("\n Found:\n");
                stringBuilder3.append(existingLanguage);
                return new om.b(false, stringBuilder3.toString());
            }
        }, "f4e287da3cc536dc73ac2475b017dac8", "d238885173b249f0ae6d264c3ebcef15");
        kn.b.a builder = kn.b.a(configuration.b);
        builder.c(configuration.c);
        builder.b(openHelper);
        kn.b helperConfiguration = builder.a();
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public dm e() {
        HashMap shadowTables = new HashMap(1);
        // Pairs the FTS4 table with its content shadow table, which SQLite names with the _content
        // suffix.
        shadowTables.put("LetterTitleForSearch", "LetterTitleForSearch_content");
        HashMap viewTables = new HashMap(0);
        return new dm(this, shadowTables, viewTables, "DictionaryWord", "LetterTitleForSearch", "SelectedPrimaryLanguage");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> m() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap();
        // Registers WordDao with the converters its implementation reports needing.
        hashMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
