/*
 * Exercises the app's Room word database on Robolectric's SQLite, always reaching it through a
 * WordRepository built on the test application. Suspend repository and DAO calls go through run,
 * which blocks on the default dispatcher. LiveData results go through await, which idles the main
 * looper until a value appears. After each test, close shuts and clears the shared database
 * instance. Tests that need a prepared file write it with seed before anything opens the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import net.lorbetix.write.TestApp;
import net.lorbetix.write.db.DictionaryWord;
import net.lorbetix.write.db.WordRoomDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The word database on Robolectric's SQLite, opened as the app opens it: through WordRepository. A plain
 * Application is enough here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordDatabaseTest {
    static final short CHEROKEE = 51, CREE = 52, CREE_162 = 162, ENGLISH = 1, ALL = -1;
    final Application app = RuntimeEnvironment.getApplication();
    final WordRepository repo = new WordRepository(app);

    @After
    public void close() {
        // getInstance can be null, as the check allows. After closing, the instance is cleared, so
        // a later test is not handed a closed one.
        WordRoomDatabase db = WordRoomDatabase.Companion.getInstance();
        if (db != null) db.close();
        WordRoomDatabase.Companion.setInstance(null);
    }

    /** Runs a suspend call off the main thread, as the app's coroutines do. */
    static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking waits on the test thread until the block finishes and returns its value. The
        // block gets the scope and the continuation that the suspend DAO calls take as their last
        // argument.
        return BuildersKt.runBlocking(Dispatchers.getDefault(), block);
    }

    static Word word(short alphabet, String word, String definition, String title, short from) {
        // The ninth argument is the rowid, as the rename in the last test shows; 0 is used for
        // words not yet inserted.
        return new Word(alphabet, word, definition, title, from, null, 0, null, 0, 0);
    }

    static <T> T await(LiveData<T> live) throws InterruptedException {
        // Room's LiveData runs its query only while observed, hence the empty observer, which is
        // never removed. The loop idles the main looper up to 500 times with 10 ms sleeps, about
        // five seconds, and returns null if no value came.
        live.observeForever(v -> { });
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return live.getValue();
    }

    static List<String> values(List<DictionaryWord> rows) {
        List<String> out = new ArrayList<>();
        for (DictionaryWord row : rows) out.add(row.getValue());
        return out;
    }

    static List<String> titles(List<Word> rows) {
        List<String> out = new ArrayList<>();
        for (Word row : rows) out.add(row.getAlphabet() + " " + row.getTitle());
        return out;
    }

    List<String> favourites(short from, short to, String input) throws InterruptedException {
        // findFavorites takes no continuation but is still called inside run, off the main thread,
        // where Room allows queries by default.
        return run((scope, c) -> values(repo.getWordDao().findFavorites(from, to, input)));
    }

    static Set<String> names(SupportSQLiteDatabase db, String type) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = ?", new Object[]{type})) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    /** Leaves a database file holding one table, so that Room validates its schema when it creates it. */
    void seed(String sql) {
        File file = app.getDatabasePath(WordRoomDatabase.NAME);
        // mkdirs is needed because the databases folder may not exist yet in a fresh test app.
        file.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL(sql);
        }
    }

    @Test
    public void opensAtVersion10WithItsTablesIndicesAndFtsTableAndValidates() {
        // The file holds an unrelated table only. Room adds its own tables beside it, sets version
        // 10 and validates without error.
        seed("CREATE TABLE Other (x INTEGER)");
        SupportSQLiteDatabase db = repo.getDatabase().getOpenHelper().getWritableDatabase();
        assertEquals(10, db.getVersion());
        assertTrue(names(db, "table").containsAll(Arrays.asList("DictionaryWord", "LetterTitleForSearch", "SelectedPrimaryLanguage")));
        assertTrue(names(db, "index").containsAll(Arrays.asList("index_DictionaryWord_langFrom_langTo_key", "index_DictionaryWord_langFrom_type")));
        try (Cursor c = db.query("SELECT sql FROM sqlite_master WHERE name = 'LetterTitleForSearch'")) {
            c.moveToFirst();
            assertTrue(c.getString(0).contains("USING FTS4("));
        }
    }

    @Test
    public void validationRejectsATableOfAnotherShape() {
        // value may be NULL here; the app's schema says NOT NULL.
        seed("CREATE TABLE DictionaryWord (langFrom INTEGER NOT NULL, `key` TEXT NOT NULL, value TEXT, "
                + "langTo INTEGER NOT NULL, type INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Opening checks the found table against the expected schema and fails with an
        // IllegalStateException that names the DictionaryWord entity before the expected shape.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> repo.getDatabase().getOpenHelper().getWritableDatabase());
        assertTrue(e.getMessage(), e.getMessage().contains("DictionaryWord(net.lorbetix.write.db.DictionaryWord).\n Expected:"));
    }

    @Test
    public void favouriteIsAddedFoundByItsSourceTargetAndInputAndRemoved() throws Exception {
        WordDao dao = repo.getWordDao();
        run((s, c) -> dao.addFavorite(ENGLISH, CHEROKEE, "osiyo", "ᎣᏏᏲ", c));
        // A favourite is keyed by source, target and exact input, so another target (52) or a
        // prefix ("osi") finds nothing.
        assertEquals(Collections.singletonList("ᎣᏏᏲ"), favourites(ENGLISH, CHEROKEE, "osiyo"));
        assertEquals(Collections.emptyList(), favourites(ENGLISH, CREE, "osiyo"));
        assertEquals(Collections.emptyList(), favourites(ENGLISH, CHEROKEE, "osi"));
        // removeFavorite returns the number of rows it deleted.
        assertEquals(1, (int) run((s, c) -> dao.removeFavorite(ENGLISH, CHEROKEE, "osiyo", c)));
        assertEquals(Collections.emptyList(), favourites(ENGLISH, CHEROKEE, "osiyo"));
    }

    @Test
    public void onlyRowsOfTheFavouriteTypeAreFavourites() throws Exception {
        WordDao dao = repo.getWordDao();
        // A row of type 0 with the same source, target and key is not a favourite: the find skips
        // it and removal deletes nothing.
        run((s, c) -> dao.insertDictionaryWord(new DictionaryWord(ENGLISH, "osiyo", "ᎣᏏᏲ", CHEROKEE, 0, 0), c));
        assertEquals(Collections.emptyList(), favourites(ENGLISH, CHEROKEE, "osiyo"));
        assertEquals(0, (int) run((s, c) -> dao.removeFavorite(ENGLISH, CHEROKEE, "osiyo", c)));
    }

    @Test
    public void wordsAndFavouritesListsReadWhatWasStoredAfterTheWordsTheDatabaseIsCreatedWith() throws Exception {
        TestApp.fillWords();
        WordDao dao = repo.getWordDao();
        List<Word> words = Arrays.asList(word(CHEROKEE, "", "Ꭰ", "a", ENGLISH), word(CHEROKEE, "", "Ꭱ", "e", ENGLISH), word(CREE, "", "ᐊ", "a", ENGLISH));
        assertEquals(3, (int) run((s, c) -> repo.insertAll(words, c)));
        run((s, c) -> dao.addFavorite(ENGLISH, CHEROKEE, "a", "Ꭰ", c));
        run((s, c) -> dao.addFavorite(ENGLISH, CREE, "a", "ᐊ", c));
        run((s, c) -> dao.addFavorite(CREE, ENGLISH, "ᐊ", "a", c));
        List<String> titles = titles(await(repo.getWordsLiveData()));
        assertEquals(Arrays.asList("51 osiyo", "51 a", "51 e", "52 a"), Arrays.asList(titles.get(0), titles.get(9), titles.get(10), titles.get(11)));
        // The counts include the words fillWords stored. The two new Cherokee words are among the
        // 6, the new Cree word is among the 4, and both rows of 59 come from fillWords.
        assertEquals(Arrays.asList(new WordSummary(CHEROKEE, 6), new WordSummary(CREE, 4), new WordSummary((short) 59, 2)),
                await(repo.getSummariesLiveData()));
        // getFavorites lists the favourites of every pair as their values, the Cree-to-English one
        // included.
        assertEquals(Arrays.asList("a", "ᐊ", "Ꭰ"), values(await(dao.getFavorites())));
    }

    @Test
    public void searchFindsMatchingTitlesInAllLanguagesOrInOne() throws Exception {
        List<Word> words = Arrays.asList(word(CHEROKEE, "", "Ꭰ", "vowel a", ENGLISH), word(CREE, "", "ᐁ", "vowel e", ENGLISH), word(CREE, "", "ᐸ", "pa", ENGLISH));
        run((s, c) -> repo.insertAll(words, c));
        // With ALL, a title holding "vowel" in any alphabet matches; "pa" does not.
        assertEquals(Arrays.asList("51 vowel a", "52 vowel e"), titles(run((s, c) -> repo.searchFTS("vowel", ALL, c))));
        assertEquals(Collections.singletonList("52 vowel e"), titles(run((s, c) -> repo.searchFTS("vowel", CREE, c))));
        // 162 shares 52's letters: they are found under 52 and come back as 162.
        assertEquals(Collections.singletonList("162 vowel e"), titles(run((s, c) -> repo.searchFTS("vowel", CREE_162, c))));
        assertEquals(Collections.emptyList(), run((s, c) -> repo.searchFTS("consonant", ALL, c)));
    }

    @Test
    public void languagePairQueriesCountPageAndUpdateWords() throws Exception {
        List<Word> words = new ArrayList<>();
        for (int i = 1; i <= 60; i++) words.add(word(CHEROKEE, "w" + i, "d", "title " + i, ENGLISH));
        words.add(word(CHEROKEE, "x", "d", "title x", CREE));
        run((s, c) -> repo.insertAll(words, c));
        // There are sixty words from 1 and one from 52, all Cherokee. countWords and
        // getWordsByLanguage filter by both source and target, so they see 60 and 1.
        assertEquals(60, (int) run((s, c) -> repo.countWords(CHEROKEE, ENGLISH, "title", c)));
        assertEquals(1, WordDatabaseTest.<List<Word>>run((s, c) -> repo.getWordsByLanguage(CHEROKEE, CREE, "title", c)).size());
        // getWordsPage filters by alphabet only, so it sees all 61 rows. A page holds at most 50,
        // and the page at offset 50 has 61 - 50 = 11.
        assertEquals(50, WordDatabaseTest.<List<Word>>run((s, c) -> repo.getWordsPage(CHEROKEE, "title", 0, c)).size());
        assertEquals(11, WordDatabaseTest.<List<Word>>run((s, c) -> repo.getWordsPage(CHEROKEE, "title", 50, c)).size());
        // The first row found for "w1" supplies the rowid, which is how updateEntry finds the row
        // it overwrites.
        Word first = WordDatabaseTest.<List<Word>>run((s, c) -> repo.getWordsByLanguage(CHEROKEE, ENGLISH, "w1", c)).get(0);
        Word renamed = new Word(CHEROKEE, "w1", "d", "renamed", ENGLISH, null, 0, null, first.getRowid(), 0);
        assertEquals(1, (int) run((s, c) -> repo.updateEntry(renamed, c)));
        // The new title is found by full-text search, so the search table follows updates of a
        // word.
        assertEquals(Collections.singletonList("51 renamed"), titles(run((s, c) -> repo.searchFTS("renamed", CHEROKEE, c))));
    }
}
