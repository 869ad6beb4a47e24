/*
 * Resets static singletons between Robolectric tests by setting them to null through reflection.
 * It also builds the word database on the current test application so later queries find it
 * filled. reset is meant to run before each test. fillWords blocks until the scope that fills the
 * database has finished its work.
 */
package net.lorbetix.write;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import net.lorbetix.write.db.WordRoomDatabase;
import org.robolectric.RuntimeEnvironment;
import unnamed.UserPreferencesRepository;

/**
 * Robolectric gives each test a new application but keeps static state: drop the singletons that hold an
 * earlier test's application (the view model factory, the settings repository and the word database).
 */
public final class TestApp {
    private TestApp() {
    }

    /**
     * getDeclaredField throws if a name is not declared on that class. A renamed field then fails
     * the test setup instead of silently leaving a stale instance in place.
     */
    static void reset() throws ReflectiveOperationException {
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clear(UserPreferencesRepository.class, "instance");
        // Not closed: a query an earlier screen started may still be opening it, and close would wait for it.
        WordRoomDatabase.Companion.setInstance(null);
    }

    /** Creates the word database as WordRepository does, on a scope it joins: the words it is filled with are in. */
    public static void fillWords() throws InterruptedException {
        CompletableJob job = JobKt.Job(null);
        WordRoomDatabase db = WordRoomDatabase.Companion.build(RuntimeEnvironment.getApplication(), CoroutineScopeKt.CoroutineScope(job));
        WordRoomDatabase.Companion.setInstance(db);
        // Opening a writable connection forces the database to be created now instead of on its
        // first query. This is what starts the work on the job's scope.
        db.getOpenHelper().getWritableDatabase();
        // complete() makes the job finish as soon as its children do. join then waits for every
        // child launched on the scope, so any filling started during creation is done before this
        // method returns.
        job.complete();
        BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, c) -> job.join(c));
    }

    /**
     * setAccessible lets this write the static field whatever its declared access. Passing null as
     * the target is what makes the write go to the static field.
     */
    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
