package com.syrorel.shakeit.data.alarm.repository

import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.rules.TemporaryFolder
import resource.ResourceHolder
import java.io.File

/** The alarm repository over an in-memory alarm table and a preferences file in [folder], for tests. */
class AlarmRepositoryFixture(private val folder: TemporaryFolder) {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, dayofweek TEXT, " +
                "title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, isring INTEGER, " +
                "isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, is_home_button_disabled INTEGER, morning_call INTEGER)"
        )
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val repository by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "alarm.preferences_pb") }
        AlarmRepositoryImpl(
            AlarmRecordDao(db, ResourceHolder(context)), AlarmPreferencesStore(dataStore, Dispatchers.IO),
            ResourceHolder(context), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
    }

    fun close() {
        scope.cancel()
        db.close()
    }
}
