package androidx.room.util;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Room's statement and connection helpers under the name the generated DAO code calls them:
 * b is a column's index (throwing when the result has no such column), d the rows the last
 * statement changed, e a blocking run of a block on one of the database's connections.
 */
public final class a_2 {
    private a_2() {
    }

    public static int b(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int d(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    public static <R> R e(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
