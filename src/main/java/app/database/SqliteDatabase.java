/*
 * Declares the operations callers use on an open SQLite database handle: starting, marking and
 * ending transactions, compiling statements that come back as SqliteStatement, running raw SQL or
 * SupportSQLiteQuery queries that yield a platform Cursor, and reading or setting version, page
 * size, path, locking and write-ahead state. It extends Closeable, so a handle can sit in
 * try-with-resources.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqliteStatement compileStatement(String sql);

    void endTransaction();

    void endTransactionSafely();

    void execSql(String sql);

    void execSqlWithArgs(Object[] args);

    List getAttachedDbs();

    long getLastInsertRowId();

    long getPageSize();

    String getPath();

    int getVersion();

    boolean inTransaction();

    boolean isDbLocked();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isReadOnlyDb();

    boolean isWriteAheadLogging();

    boolean needUpgrade();

    Cursor query(SupportSQLiteQuery query);

    void setForeignKeyConstraints();

    void setMaximumSize(long size);

    void setTransactionSuccessful();

    void setVersion(int version);

    int updateWithArgs(ContentValues values, Object[] args);

    boolean yieldIfContendedSafely();
}
