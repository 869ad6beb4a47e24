package net.lorbetix.write;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import net.lorbetix.write.db.WordRoomDatabase;
import unnamed.UserPreferencesRepository;

/**
 * Robolectric gives each test a new application but keeps static state: drop the singletons that hold an
 * earlier test's application (the view model factory, the settings repository and the word database).
 */
final class TestApp {
    private TestApp() {
    }

    static void reset() throws ReflectiveOperationException {
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clear(UserPreferencesRepository.class, "instance");
        // Not closed: a query an earlier screen started may still be opening it, and close would wait for it.
        WordRoomDatabase.Companion.setInstance(null);
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
