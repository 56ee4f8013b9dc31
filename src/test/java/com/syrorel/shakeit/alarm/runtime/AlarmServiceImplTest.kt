package com.syrorel.shakeit.alarm.runtime

import U7.AlarmComponents
import U7.FeatureGate
import alarm.AlarmScheduler
import alarm.request.AlarmDraft
import alarmcommand.idOrNull
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.PowerManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import calculator.AlarmTriggerCalculator
import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.service.AlarmOperations
import com.syrorel.shakeit.domain.alarm.service.AlarmPlatformSync
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.presentation.mission.MissionService
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import N.ErrorHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import permission.PermissionChecker
import permissionstore.PermissionPreferences
import resource.ResourceHolder
import java.io.File

/** Alarms saved, switched and refreshed through the runtime reach the platform's AlarmManager. */
@RunWith(RobolectricTestRunner::class)
class AlarmServiceImplTest {
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, dayofweek TEXT, " +
                "title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, isring INTEGER, " +
                "isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, is_home_button_disabled INTEGER, morning_call INTEGER)"
        )
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val power = shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
    private val repository = AlarmRepositoryImpl(
        AlarmRecordDao(db, ResourceHolder(app)),
        AlarmPreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "a.preferences_pb") }, Dispatchers.IO),
        ResourceHolder(app), scope, Dispatchers.IO, AlarmTriggerCalculator(),
    )
    private val service by lazy {
        val scheduler = AlarmScheduler(app, PermissionRepositoryImpl(app, scope, Dispatchers.IO, PermissionPreferences(app)))
        val sync = AlarmPlatformSync(
            repository, AlarmComponents(scheduler, ResourceHolder(app)),
            FeatureGate(l_2(), PowerMonitor(app), PermissionChecker(app)), ErrorHandler(23, 0),
        )
        AlarmServiceImpl(AlarmOperations(repository, sync, emptyList(), ErrorHandler(22, 0)), scope)
    }

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    private fun draft(id: Int?, on: Boolean) = AlarmDraft(
        id = id, hour = 7, min = 30, dayOfWeek = setOf(DayOfWeek.Monday), title = null, mission = Mission.Touch,
        level = 1, on = on, alarmToneOn = true, vibrationOn = true, alarmToneUri = "", alarmToneVolumePercent = 70,
        homeButtonProtectOn = false, morningCall = false, bedtime = null,
    )

    // The alarms that start the mission service (the pre-alarm broadcast is left out).
    private fun missionAlarms() = alarmManager.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.component?.className == MissionService::class.java.name
    }

    @Test
    fun savingSchedulesAtNextRingAndSwitchingOffCancels() = runBlocking {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val id = service.save(draft(null, on = true)).idOrNull()!!.toInt()
        val alarm = repository.getById(id)!!
        val expected = AlarmTriggerCalculator().nextTriggerTime(alarm, System.currentTimeMillis())
        assertEquals(listOf(expected), missionAlarms().map { it.triggerAtMs })
        assertEquals(expected, (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock.triggerTime)

        service.setOn(id, false)
        assertEquals(emptyList<Any>(), missionAlarms())
    }

    @Test
    fun alarmSavedWhileIdleIsKeptAndRearmedByRefresh() = runBlocking {
        power.setIsInteractive(false)
        val id = service.save(draft(null, on = true)).idOrNull()!!.toInt()
        assertEquals(setOf(id), repository.alarmPreferences.getInexactCandidates())

        power.setIsInteractive(true)
        service.refreshInactive()
        assertEquals(emptySet<Int>(), repository.alarmPreferences.getInexactCandidates())
        assertEquals(1, missionAlarms().size)
    }
}
