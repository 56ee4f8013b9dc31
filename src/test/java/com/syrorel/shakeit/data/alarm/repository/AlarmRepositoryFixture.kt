/*
 * Assembles the alarm data layer and service by hand for repository tests. The repository reads
 * and writes an in-memory alarm table through AlarmRecordDao and keeps its preferences in a
 * DataStore file in the given folder. The service wraps AlarmOperations, which saves through the
 * same repository and then syncs to the platform scheduler. Both are built on first access, and
 * close must run after each test.
 */
package com.syrorel.shakeit.data.alarm.repository

import N.ErrorHandler
import U7.AlarmComponents
import U7.FeatureGate
import alarm.AlarmScheduler
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.domain.alarm.service.AlarmOperations
import com.syrorel.shakeit.domain.alarm.service.AlarmPlatformSync
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.rules.TemporaryFolder
import permission.PermissionChecker
import permissionstore.PermissionPreferences
import resource.ResourceHolder
import java.io.File

/**
 * The alarm repository over an in-memory alarm table and a preferences file in [folder], and the alarm
 * service over it as the graph joins them (scheduler, platform sync, operations), for tests.
 */
class AlarmRepositoryFixture(private val folder: TemporaryFolder) {
    /**
     * The schema is created by hand with the column names AlarmRecordDao uses, the same as in the
     * DAO test.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, dayofweek TEXT, " +
                "title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, isring INTEGER, " +
                "isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, is_home_button_disabled INTEGER, morning_call INTEGER)"
        )
    }
    /**
     * Public so tests share it; cancelling it stops the DataStore and anything the repository or
     * service launched.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val repository by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file lives in the rule's folder, so each test starts with no stored alarm
        // preferences.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "alarm.preferences_pb") }
        AlarmRepositoryImpl(
            AlarmRecordDao(db, ResourceHolder(context)), AlarmPreferencesStore(dataStore, Dispatchers.IO),
            ResourceHolder(context), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
    }

    val service by lazy {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The scheduler gets a real PermissionRepositoryImpl on the fixture's scope and IO
        // dispatcher.
        val scheduler = AlarmScheduler(context, PermissionRepositoryImpl(context, scope, Dispatchers.IO, PermissionPreferences(context)))
        val sync = AlarmPlatformSync(
            repository, AlarmComponents(scheduler, ResourceHolder(context)),
            FeatureGate(l_2(), PowerMonitor(context), PermissionChecker(context)), ErrorHandler(23, 0),
        )
        // The service runs on the fixture scope, so close also stops its pending work.
        AlarmServiceImpl(AlarmOperations(repository, sync, emptyList(), ErrorHandler(22, 0)), scope)
    }

    /**
     * The scope is cancelled before the database closes, so no coroutine reaches a closed
     * database.
     */
    fun close() {
        scope.cancel()
        db.close()
    }
}
