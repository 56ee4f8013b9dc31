/*
 * Gives a database's name, its SqliteDatabase handle and a write-ahead logging switch.
 */
package app.database;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
    String getDatabaseName();

    SqliteDatabase getSupportDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
