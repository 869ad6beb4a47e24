/*
 * Picks the main coroutine dispatcher once, during class initialization. It loads every
 * MainDispatcherFactory through either the fast loader or java.util.ServiceLoader, keeps the
 * factory with the highest priority and asks it to create the dispatcher. A missing factory, a
 * null result or any thrown error yields a MissingMainDispatcher instead of an exception leaving
 * the class initializer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher mainDispatcher;

    public static final boolean FAST_SERVICE_LOADER;

    public final MainCoroutineDispatcher loadMainDispatcher() {
        MainCoroutineDispatcher main = null;
        try {
            // The system property picks the loader; either way the full factory list is built, and
            // it is also passed to tryCreateDispatcher.
            List factories = !MainDispatcherLoader.FAST_SERVICE_LOADER
                    ? SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()))
                    : FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
            Iterator iterator = factories.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                // Keep the factory with the highest load priority; the earlier one wins ties
                if (iterator.hasNext()) {
                    int priority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object candidate = iterator.next();
                        int candidatePriority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The comparison is strict: priorities 1, 3, 3 pick the second factory.
                        if (priority < candidatePriority) {
                            best = candidate;
                            priority = candidatePriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            main = factory != null
                    ? MainDispatchersKt.tryCreateDispatcher(factory, factories)
                    : null;
            if (main == null) { // no factory supplied a dispatcher
                main = MissingMainDispatcher.create(null, null, 3, null);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps class initialization from failing; the cause is handed to
            // MissingMainDispatcher.create.
            main = MissingMainDispatcher.create(e, null, 2, null);
        }

        return main;
    }

    static {
        MainDispatcherLoader loader = new MainDispatcherLoader();
        FAST_SERVICE_LOADER = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        // This must come after the property read, because loadMainDispatcher reads
        // FAST_SERVICE_LOADER, which is still false before its assignment.
        mainDispatcher = loader.loadMainDispatcher();
    }
}
