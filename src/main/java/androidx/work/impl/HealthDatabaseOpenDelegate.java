/*
 * Room's open delegate for the health schema. createAllTables makes all seven tables on a fresh
 * database, dropAllTables removes them by the TABLES list, and onOpen hooks up change tracking
 * each time the database opens. None of these hooks read or write rows.
 */
package androidx.work.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Schema of the health database (version 5): creates, drops and opens the seven tables that
 * AppDatabase_Impl watches; the per-step tables match database.DatabaseMigration.
 */
public final class HealthDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * This list must name every table that createAllTables makes, or a drop-and-recreate would
     * leave that table behind with its old rows.
     */
    private static final String[] TABLES = {"step_count", "reward_histories", "sleep_segments", "drink_records", "drink_goals", "dream", "diary_records"};

    private final RoomDatabase database;

    public HealthDatabaseOpenDelegate(RoomDatabase database) {
        // Version 5, with health-5 as both the identity hash and the legacy hash that Room stores
        // and compares when the file is opened.
        super(5, "health-5", "health-5");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS lets a repeated call pass over tables that are already there. Date columns
        // are integers, so values must arrive already converted, as the insert adapters bind them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `step_count` (`date` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // The key spans reward and time, so one reward can be logged at many times but not twice
        // at the same time.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reward_histories` (`reward_id` TEXT NOT NULL, `date_time` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`reward_id`, `date_time`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sleep_segments` (`start_date_time` INTEGER NOT NULL, `end_date_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `bedtime` TEXT NOT NULL, `wake_up_time` TEXT NOT NULL, PRIMARY KEY(`start_date_time`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drink_records` (`date` INTEGER NOT NULL, `amount_ml` REAL NOT NULL, PRIMARY KEY(`date`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drink_goals` (`date` INTEGER NOT NULL, `goal_ml` REAL NOT NULL, PRIMARY KEY(`date`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dream` (`date` INTEGER NOT NULL, `content` TEXT NOT NULL, `interpretation` TEXT, PRIMARY KEY(`date`))");
        // Diary keys pair the day with the creation time, so one day may hold several entries.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `diary_records` (`date` INTEGER NOT NULL, `created_date_time` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`date`, `created_date_time`))");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String table : TABLES) {
            // IF EXISTS keeps a drop from failing on a table that was never made.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // What RoomDatabase.internalInitInvalidationTracker does; that one is protected.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Reports every schema as valid without reading the connection.
        return new ValidationResult(true, null);
    }
}
