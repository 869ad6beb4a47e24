/*
 * Minimal contract for opening a database: close it, name it, toggle write-ahead logging, and get
 * a database for writing or reading.
 */
package unnamed;

/** Opens a database. */
public interface SqliteOpenHelper {
    void close();

    /** The database for writing. */
    SqliteDatabase beginTransaction();

    String getDatabaseName();

    /** The database for reading. */
    SqliteDatabase beginTransactionNonExclusive();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
