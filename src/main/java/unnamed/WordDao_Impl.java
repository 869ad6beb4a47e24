/*
 * Implements the word queries on a RoomDatabase. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments in placeholder order, runs it through DBUtil.query and maps the cursor with
 * readWords or readDictionaryWords. LiveData reads hand a Callable to the invalidation tracker,
 * which re-runs it when the named table changes; they release the statement only on finalize.
 * Suspend reads and writes go through CoroutinesRoom.execute, which runs the Callable for the
 * coroutine and resumes the continuation with its result. Writes use adapters built in the
 * constructor, and each write runs in its own transaction that commits only when the statement
 * finished without throwing.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import net.lorbetix.write.db.DictionaryWord;

/** WordDao in the form Room 2.3 generates: statements take every value as a bound parameter. */
public final class WordDao_Impl extends WordDao {
    /**
     * Shared prefix of the word queries. rowid and lid are named because readWords looks up every
     * column by name and throws if one is missing.
     */
    private static final String WORD_COLUMNS = "SELECT rowid, lid, * FROM LetterTitleForSearch";

    /**
     * The database that owns every statement, transaction and invalidation tracker used here.
     */
    private final RoomDatabase __db;

    /**
     * Uses INSERT OR ABORT, for insertWord and insertAll: a rowid conflict throws and the
     * surrounding transaction is rolled back.
     */
    private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

    /**
     * Uses the same columns with INSERT OR REPLACE, for insertEntry: an existing row with the same
     * rowid is removed and the new one written.
     */
    private final EntityInsertionAdapter<Word> __insertionAdapterOfWord_1;

    /**
     * Inserts DictionaryWord rows, aborting on a conflict, for insertDictionaryWord.
     */
    private final EntityInsertionAdapter<DictionaryWord> __insertionAdapterOfDictionaryWord;

    /**
     * Rewrites a LetterTitleForSearch row, located by its rowid.
     */
    private final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

    /**
     * Hands out one compiled DELETE and reuses it, so each user must release it after running it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDictionaryWords;

    public WordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns the next rowid,
                // while any other value is stored as given. A Word with rowid 0 gets a new rowid,
                // and one with rowid 12 takes 12 or aborts if 12 exists.
                return "INSERT OR ABORT INTO `LetterTitleForSearch` (`alphabet`,`word`,`definition`,`title`,`alphabetFrom`,`fileToPreview`,`type`,`subtitle`,`rowid`,`lid`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Word value) {
                bindWord(stmt, value);
            }
        };
        this.__insertionAdapterOfWord_1 = new EntityInsertionAdapter<Word>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, a Word whose rowid exists overwrites that row, while rowid 0 still
                // becomes NULL and so always inserts.
                return "INSERT OR REPLACE INTO `LetterTitleForSearch` (`alphabet`,`word`,`definition`,`title`,`alphabetFrom`,`fileToPreview`,`type`,`subtitle`,`rowid`,`lid`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Word value) {
                bindWord(stmt, value);
            }
        };
        this.__insertionAdapterOfDictionaryWord = new EntityInsertionAdapter<DictionaryWord>(__db) {
            @Override
            public String createQuery() {
                // id 0 becomes NULL, so SQLite assigns the id.
                return "INSERT OR ABORT INTO `DictionaryWord` (`langFrom`,`key`,`value`,`langTo`,`type`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DictionaryWord value) {
                // Fills placeholders 1 to 6 in the column order of the INSERT above; binding in
                // another order would store values in the wrong columns.
                stmt.bindLong(1, value.getLangFrom());
                stmt.bindString(2, value.getKey());
                stmt.bindString(3, value.getValue());
                stmt.bindLong(4, value.getLangTo());
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getId());
            }
        };
        this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
            @Override
            public String createQuery() {
                // Sets all ten columns, including rowid, and finds the row by the rowid at
                // placeholder 11. A Word whose rowid is in no row updates nothing, and handle then
                // returns 0.
                return "UPDATE OR ABORT `LetterTitleForSearch` SET `alphabet` = ?,`word` = ?,`definition` = ?,`title` = ?,`alphabetFrom` = ?,`fileToPreview` = ?,`type` = ?,`subtitle` = ?,`rowid` = ?,`lid` = ? WHERE `rowid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Word value) {
                bindWord(stmt, value);
                // bindWord has filled placeholders 1 to 10 with the new values, including the same
                // rowid at 9, so only the WHERE rowid is left.
                stmt.bindLong(11, value.getRowid());
            }
        };
        this.__preparedStmtOfDeleteDictionaryWords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // deleteDictionaryWords binds the four placeholders in this order: langFrom,
                // langTo, key, type.
                return "DELETE FROM DictionaryWord WHERE langFrom = ? AND langTo = ? AND `key` = ? AND type = ?";
            }
        };
    }

    /**
     * No type converters are used here, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** Binds the ten columns in the order the INSERT and UPDATE statements name them. */
    static void bindWord(SupportSQLiteStatement stmt, Word value) {
        // Placeholder numbers must match the column list of each createQuery: 1 is alphabet and 10
        // is lid.
        stmt.bindLong(1, value.getAlphabet());
        stmt.bindString(2, value.getWord());
        stmt.bindString(3, value.getDefinition());
        stmt.bindString(4, value.getTitle());
        stmt.bindLong(5, value.getAlphabetFrom());
        // fileToPreview and subtitle are nullable, so a null is bound as SQL NULL and never passed
        // to bindString.
        if (value.getFileToPreview() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getFileToPreview());
        }
        stmt.bindLong(7, value.getType());
        if (value.getSubtitle() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getSubtitle());
        }
        // Bound unchanged. The INSERT statements wrap it in nullif, so 0 means a new row, while
        // the UPDATE writes it back as given.
        stmt.bindLong(9, value.getRowid());
        stmt.bindLong(10, value.getLid());
    }

    static List<Word> readWords(Cursor cursor) {
        // Columns are found by name, so the SELECT's column order does not matter, but a missing
        // column throws.
        final int alphabetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alphabet");
        final int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
        final int definitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "definition");
        final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int alphabetFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alphabetFrom");
        final int fileToPreviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileToPreview");
        final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
        final int lidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lid");
        // The row count sizes the list up front, and an empty result gives an empty list.
        final List<Word> list = new ArrayList<>(cursor.getCount());
        // The cursor starts before the first row, so each row is read once. The caller closes the
        // cursor.
        while (cursor.moveToNext()) {
            list.add(new Word(cursor.getShort(alphabetIndex), cursor.getString(wordIndex),
                    cursor.getString(definitionIndex), cursor.getString(titleIndex),
                    cursor.getShort(alphabetFromIndex), cursor.getString(fileToPreviewIndex),
                    cursor.getInt(typeIndex), cursor.getString(subtitleIndex), cursor.getInt(rowidIndex),
                    cursor.getInt(lidIndex)));
        }
        return list;
    }

    static List<DictionaryWord> readDictionaryWords(Cursor cursor) {
        // Uses the same name-based lookup as readWords, for the six columns that SELECT * returns
        // from DictionaryWord.
        final int langFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "langFrom");
        final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
        final int langToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "langTo");
        final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<DictionaryWord> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Passes the columns in constructor order, with id read as a long.
            list.add(new DictionaryWord(cursor.getShort(langFromIndex), cursor.getString(keyIndex),
                    cursor.getString(valueIndex), cursor.getShort(langToIndex), cursor.getInt(typeIndex),
                    cursor.getLong(idIndex)));
        }
        return list;
    }

    /** A suspend query's body: reads the rows once, then closes the cursor and frees the statement. */
    private Callable<List<Word>> wordsOnce(final RoomSQLiteQuery _statement) {
        return new Callable<List<Word>>() {
            @Override
            public List<Word> call() {
                // false keeps the database cursor rather than copying it into memory, and null
                // passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readWords(_cursor);
                } finally {
                    _cursor.close();
                    // Release returns the statement to the RoomSQLiteQuery pool, so this Callable
                    // is good for one run only.
                    _statement.release();
                }
            }
        };
    }

    @Override
    public LiveData<List<Word>> getWords() {
        // Acquired once and reused on every re-run of the LiveData's query, so it cannot be
        // released after each read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(WORD_COLUMNS, 0);
        // false runs the query outside a transaction. The tracker re-runs call whenever
        // LetterTitleForSearch changes while the LiveData is active.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LetterTitleForSearch"}, false, new Callable<List<Word>>() {
            @Override
            public List<Word> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readWords(_cursor);
                } finally {
                    // Only the cursor is closed, so the statement stays bound for the next re-run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool when the garbage collector finalizes this
                // Callable, once the LiveData no longer holds it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<WordSummary>> getSummaries() {
        // Aliases COUNT(*) as count, and the Callable reads the columns by position.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT alphabet, COUNT(*) AS count FROM LetterTitleForSearch GROUP BY alphabet ORDER BY alphabet", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"LetterTitleForSearch"}, false, new Callable<List<WordSummary>>() {
            @Override
            public List<WordSummary> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<WordSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is alphabet and column 1 is count, so the SELECT order must
                        // stay. Alphabets 3 and 7 with 10 and 4 rows give [(3, 10), (7, 4)].
                        _result.add(new WordSummary(_cursor.getShort(0), _cursor.getInt(1)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object searchAll(final String word, final Continuation<? super List<Word>> continuation) {
        // The placeholder count given to acquire must equal the number of placeholders in the SQL;
        // here the only one is the MATCH expression.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(WORD_COLUMNS + " WHERE LetterTitleForSearch MATCH ?", 1);
        _statement.bindString(1, word);
        // false runs the read outside a transaction, and wordsOnce releases the statement after
        // its single read.
        return CoroutinesRoom.execute(__db, false, wordsOnce(_statement), continuation);
    }

    @Override
    public Object searchByCode(final String word, final short code, final Continuation<? super List<Word>> continuation) {
        // word fills placeholder 1 for MATCH and code fills placeholder 2 for alphabet, in the
        // order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(WORD_COLUMNS + " WHERE LetterTitleForSearch MATCH ? AND alphabet = ?", 2);
        _statement.bindString(1, word);
        _statement.bindLong(2, code);
        return CoroutinesRoom.execute(__db, false, wordsOnce(_statement), continuation);
    }

    @Override
    public Object countWords(final short alphabet, final short alphabetFrom, final String text, final Continuation<? super Integer> continuation) {
        // Three placeholders, bound in SQL order: alphabet, alphabetFrom, then the MATCH text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LetterTitleForSearch WHERE alphabet = ? AND alphabetFrom = ? AND LetterTitleForSearch MATCH ?", 3);
        _statement.bindLong(1, alphabet);
        _statement.bindLong(2, alphabetFrom);
        _statement.bindString(3, text);
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) yields one row, and the moveToFirst guard gives 0 if the cursor is
                    // still empty.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getWordsPage(final short alphabet, final String text, final int offset, final Continuation<? super List<Word>> continuation) {
        // OFFSET skips that many matches before taking at most 50: offset 100 returns up to 50
        // rows after the first 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(WORD_COLUMNS + " WHERE alphabet = ? AND LetterTitleForSearch MATCH ? LIMIT 50 OFFSET ?", 3);
        _statement.bindLong(1, alphabet);
        _statement.bindString(2, text);
        _statement.bindLong(3, offset);
        return CoroutinesRoom.execute(__db, false, wordsOnce(_statement), continuation);
    }

    @Override
    public Object getWordsByLanguage(final short alphabet, final short alphabetFrom, final String text, final Continuation<? super List<Word>> continuation) {
        // Binds alphabet, alphabetFrom and text in the order their placeholders appear.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(WORD_COLUMNS + " WHERE alphabet = ? AND alphabetFrom = ? AND LetterTitleForSearch MATCH ?", 3);
        _statement.bindLong(1, alphabet);
        _statement.bindLong(2, alphabetFrom);
        _statement.bindString(3, text);
        return CoroutinesRoom.execute(__db, false, wordsOnce(_statement), continuation);
    }

    @Override
    public Object updateWord(final Word word, final Continuation<? super Integer> continuation) {
        // true runs the Callable through Room's transaction path, because it writes.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // handle binds the Word and returns the rows changed: 1 when a row has its
                    // rowid, else 0.
                    final int _total = __updateAdapterOfWord.handle(word);
                    // Marking success before endTransaction commits the change. If handle throws,
                    // this line is skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEntry(final Word word, final Continuation<? super Long> continuation) {
        // Uses the REPLACE adapter, so an existing row with the same nonzero rowid is overwritten.
        return insert(__insertionAdapterOfWord_1, word, continuation);
    }

    @Override
    public Object insertWord(final Word word, final Continuation<? super Long> continuation) {
        // Uses the ABORT adapter, so a rowid that is already present makes the insert throw.
        return insert(__insertionAdapterOfWord, word, continuation);
    }

    @Override
    public Object insertDictionaryWord(final DictionaryWord word, final Continuation<? super Long> continuation) {
        return insert(__insertionAdapterOfDictionaryWord, word, continuation);
    }

    /**
     * Shared body of the three single inserts: it runs the adapter in its own transaction and
     * returns the row id that insertAndReturnId reports.
     */
    private <T> Object insert(final EntityInsertionAdapter<T> adapter, final T entity, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    final long _result = adapter.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final Collection<Word> words, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // All words go through the ABORT adapter in one transaction, so a conflict on
                    // any row throws and rolls back the whole batch.
                    final long[] _ids = __insertionAdapterOfWord.insertAndReturnIdsArray(words);
                    __db.setTransactionSuccessful();
                    // The result is the length of the id array, with one id per inserted word, so
                    // an empty collection gives 0.
                    return _ids.length;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<DictionaryWord> findDictionaryWords(final short langFrom, final short langTo, final String key, final int type) {
        // Runs synchronously on the calling thread, with no coroutine or LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DictionaryWord WHERE langFrom = ? AND langTo = ? AND `key` = ? AND type = ?", 4);
        _statement.bindLong(1, langFrom);
        _statement.bindLong(2, langTo);
        _statement.bindString(3, key);
        _statement.bindLong(4, type);
        // Throws when the caller is inside a suspending transaction, so this blocking read serves
        // only callers outside one.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readDictionaryWords(_cursor);
        } finally {
            _cursor.close();
            // Released right after the single read, since no LiveData keeps the statement.
            _statement.release();
        }
    }

    @Override
    public Object deleteDictionaryWords(final short langFrom, final short langTo, final String key, final int type, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Gets the shared compiled DELETE, or a fresh one if it is in use; it must be
                // released in finally.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDictionaryWords.acquire();
                _stmt.bindLong(1, langFrom);
                _stmt.bindLong(2, langTo);
                _stmt.bindString(3, key);
                _stmt.bindLong(4, type);
                __db.beginTransaction();
                try {
                    // Returns how many rows the DELETE removed, 0 when nothing matched.
                    final int _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, even when the DELETE throws, so the
                    // shared statement can be handed out again.
                    __preparedStmtOfDeleteDictionaryWords.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<DictionaryWord>> getDictionaryWords(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DictionaryWord WHERE type = ? ORDER BY id DESC", 1);
        _statement.bindLong(1, type);
        // The type is bound once at acquire, and the tracker re-runs this read on every
        // DictionaryWord change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DictionaryWord"}, false, new Callable<List<DictionaryWord>>() {
            @Override
            public List<DictionaryWord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readDictionaryWords(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to the pool when the Callable is finalized, as in
                // getWords.
                _statement.release();
            }
        });
    }
}
