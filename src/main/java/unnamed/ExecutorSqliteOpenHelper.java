/*
 * Wraps another SqliteOpenHelper and forwards close, the database name and write-ahead-logging
 * calls to it unchanged. Each database returned by either beginTransaction variant is wrapped in
 * an ExecutorSqliteDatabase that shares this helper's query callback and executor, so callers get
 * the delegate's database plus whatever that wrapper does with the callback on the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;

public final class ExecutorSqliteOpenHelper implements SqliteOpenHelper {
    public final SqliteOpenHelper delegate;
    public final RoomDatabase.QueryCallback callback;
    public final Executor executor;

    public ExecutorSqliteOpenHelper(SqliteOpenHelper delegate, RoomDatabase.QueryCallback callback, Executor
            executor) {
        super();
        this.delegate = delegate;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public SqliteDatabase beginTransaction() {
        // A new wrapper is built on every call and none is cached, so two calls give two distinct
        // wrappers.
        return new ExecutorSqliteDatabase(this.delegate.beginTransaction(),
                this.callback, this.executor);
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SqliteDatabase beginTransactionNonExclusive() {
        return new ExecutorSqliteDatabase(this.delegate.beginTransactionNonExclusive(),
                this.callback, this.executor);
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
