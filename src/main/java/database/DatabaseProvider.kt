/*
 * Opens and holds one SQLite database. A helper creates the alarm table when the file is new, the
 * writable database opens lazily on first access, and a volatile companion field holds the shared
 * provider.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's alarm database (the `alarm` table that AlarmRecordDao reads and writes). The
 * application graph keeps one instance in [instance]; the file is opened on the first read of
 * [lazyDatabase].
 */
class DatabaseProvider(context: Context) {
    /**
     * The application context is used, so the helper never holds a shorter-lived activity.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, NAME, null, VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, " +
                    "dayofweek TEXT, title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, " +
                    "isring INTEGER, isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, " +
                    "is_home_button_disabled INTEGER, morning_call INTEGER)",
            )
        }

        // Upgrades do nothing, so raising VERSION alone leaves existing tables as they are.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * The first read opens the file and runs onCreate if it is new; later reads return the same
     * database.
     */
    val lazyDatabase: Lazy<SQLiteDatabase> = lazy { helper.writableDatabase }

    companion object {
        const val NAME = "alarm.db"
        const val VERSION = 1

        @Volatile
        var instance: DatabaseProvider? = null
    }
}
