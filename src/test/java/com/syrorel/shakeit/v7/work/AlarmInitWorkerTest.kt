package com.syrorel.shakeit.v7.work

import U7.AlarmComponents
import U7.FeatureGate
import alarm.AlarmScheduler
import alarm.request.AlarmDraft
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import calculator.AlarmTriggerCalculator
import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.service.AlarmOperations
import com.syrorel.shakeit.domain.alarm.service.AlarmPlatformSync
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.presentation.mission.MissionService
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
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

/** After a reboot or an update the init worker sets every enabled alarm with the platform again. */
@RunWith(RobolectricTestRunner::class)
class AlarmInitWorkerTest {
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
    private val repository = AlarmRepositoryImpl(
        AlarmRecordDao(db, ResourceHolder(app)),
        AlarmPreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "a.preferences_pb") }, Dispatchers.IO),
        ResourceHolder(app), scope, Dispatchers.IO, AlarmTriggerCalculator(),
    )
    private val runtime by lazy {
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

    private fun draft(hour: Int, on: Boolean) = AlarmDraft(
        id = null, hour = hour, min = 0, dayOfWeek = setOf(DayOfWeek.Friday), title = null, mission = Mission.Shake,
        level = 1, on = on, alarmToneOn = true, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 50,
        homeButtonProtectOn = false, morningCall = false, bedtime = null,
    )

    private fun missionAlarmTimes() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == MissionService::class.java.name }
        .map { it.triggerAtMs }

    @Test
    fun bootRearmsEveryEnabledAlarm() = runBlocking {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Stored straight in the repository, as they are after a reboot: nothing set with the platform.
        val on = repository.save(draft(6, on = true))
        repository.save(draft(8, on = false))
        assertEquals(emptyList<Long>(), missionAlarmTimes())

        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val result = AlarmInitWorker(app, parameters, scope, AlarmRuntimeLambdaDispatcher(runtime)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(AlarmTriggerCalculator().nextTriggerTime(on, System.currentTimeMillis())), missionAlarmTimes())
    }
}
