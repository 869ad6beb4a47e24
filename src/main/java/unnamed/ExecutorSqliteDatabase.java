/*
 * Bundles a wrapped database with a query callback and an executor. Each is kept as given in a
 * public final field, with no null checks, and nothing here issues or reports a query itself.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

/** A database whose queries are also reported to a callback, on an executor. */
public final class ExecutorSqliteDatabase implements SqliteDatabase {
    public final SqliteDatabase delegate;
    public final RoomDatabase.QueryCallback callback;
    public final Executor executor;

    public ExecutorSqliteDatabase(SqliteDatabase delegate, RoomDatabase.QueryCallback callback, Executor executor) {
        this.delegate = delegate;
        this.callback = callback;
        this.executor = executor;
    }
}
