/*
 * A Room migration between two schema versions, whose body is chosen by schemaVariant. Each
 * variant creates the table or tables added at that step, using SQLite.execSQL on the given
 * connection. The start and end versions go to the Migration superclass, which Room uses to decide
 * when to run migrate during an upgrade.
 */
package database;

import androidx.sqlite.SQLite;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;

public final class DatabaseMigration extends Migration {

    /**
     * Variant 0 adds sleep_segments, 1 adds drink_records and drink_goals, 2 adds dream, and any
     * other value adds diary_records.
     */
    public final int schemaVariant;

    public DatabaseMigration(int startVersion, int endVersion, int schemaVariant) {
        super(startVersion, endVersion);
        this.schemaVariant = schemaVariant;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        switch (schemaVariant) {
            case 0:
                // IF NOT EXISTS makes the statement a no-op when the table already exists, so
                // rerunning does not fail, but an existing table's columns are left as they are.
                SQLite.execSQL(
                        connection,
                        "CREATE TABLE IF NOT EXISTS `sleep_segments`" +
                                " (`start_date_time` INTEGER NOT NULL, `end_date_time` INTEGER NOT NULL," +
                                " `status` INTEGER NOT NULL, `bedtime` TEXT NOT NULL," +
                                " `wake_up_time` TEXT NOT NULL, PRIMARY KEY(`start_date_time`))");
                return;
            case 1:
                // Both drink tables are created in this one variant, and each keys its rows by
                // date alone, so a date holds at most one record and one goal.
                SQLite.execSQL(
                        connection,
                        "CREATE TABLE IF NOT EXISTS `drink_records`" +
                                " (`date` INTEGER NOT NULL, `amount_ml` REAL NOT NULL," +
                                " PRIMARY KEY(`date`))");
                SQLite.execSQL(
                        connection,
                        "CREATE TABLE IF NOT EXISTS `drink_goals`" +
                                " (`date` INTEGER NOT NULL, `goal_ml` REAL NOT NULL," +
                                " PRIMARY KEY(`date`))");
                return;
            case 2:
                // interpretation is the only nullable column, so a dream row can be stored before
                // any interpretation exists.
                SQLite.execSQL(
                        connection,
                        "CREATE TABLE IF NOT EXISTS `dream`" +
                                " (`date` INTEGER NOT NULL, `content` TEXT NOT NULL," +
                                " `interpretation` TEXT, PRIMARY KEY(`date`))");
                return;
            default:
                // The composite key of date and created_date_time lets one date hold several diary
                // entries, told apart by their creation time.
                SQLite.execSQL(
                        connection,
                        "CREATE TABLE IF NOT EXISTS `diary_records`" +
                                " (`date` INTEGER NOT NULL, `created_date_time` INTEGER NOT NULL," +
                                " `mood` INTEGER NOT NULL, `content` TEXT," +
                                " PRIMARY KEY(`date`, `created_date_time`))");
        }
    }
}
