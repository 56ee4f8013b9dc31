/*
 * Builds an alarm repository and runtime over a temporary folder, then stores one enabled and one
 * disabled alarm without setting anything with AlarmManager. It runs AlarmInitWorker directly and
 * reads Robolectric's scheduled alarms. Only alarms whose PendingIntent targets MissionService
 * count. After the work exactly one must exist, at the enabled alarm's next trigger.
 */
package com.syrorel.shakeit.v7.work

import alarm.request.AlarmDraft
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.presentation.mission.MissionService
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** After a reboot or an update the init worker sets every enabled alarm with the platform again. */
@RunWith(RobolectricTestRunner::class)
class AlarmInitWorkerTest {
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = AlarmRepositoryFixture(folder)
    private val scope get() = fixture.scope
    private val repository get() = fixture.repository
    private val runtime get() = fixture.service

    @After
    fun close() = fixture.close()

    /**
     * A Friday alarm on the hour; the two drafts differ only in hour and enabled flag.
     */
    private fun draft(hour: Int, on: Boolean) = AlarmDraft(
        id = null, hour = hour, min = 0, dayOfWeek = setOf(DayOfWeek.Friday), title = null, mission = Mission.Shake,
        level = 1, on = on, alarmToneOn = true, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 50,
        homeButtonProtectOn = false, morningCall = false, bedtime = null,
    )

    /**
     * Trigger times of every platform alarm whose operation intent names MissionService; anything
     * else the app schedules is ignored.
     */
    private fun missionAlarmTimes() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == MissionService::class.java.name }
        .map { it.triggerAtMs }

    @Test
    fun bootRearmsEveryEnabledAlarm() = runBlocking {
        // Lets the runtime set exact alarms in this environment.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Stored straight in the repository, as they are after a reboot: nothing set with the platform.
        val on = repository.save(draft(6, on = true))
        repository.save(draft(8, on = false))
        assertEquals(emptyList<Long>(), missionAlarmTimes())

        val direct = Executor { it.run() }
        // Parameters built by hand so doWork runs on the calling thread. They use a direct
        // executor, the Unconfined dispatcher and a factory that creates nothing. Progress and
        // foreground updaters throw, so any attempt by the worker to use them fails the test.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val result = AlarmInitWorker(app, parameters, scope, AlarmRuntimeLambdaDispatcher(runtime)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        // Only the 6:00 alarm is set, at the time AlarmTriggerCalculator gives for it from now;
        // the disabled 8:00 one stays unset.
        assertEquals(listOf(AlarmTriggerCalculator().nextTriggerTime(on, System.currentTimeMillis())), missionAlarmTimes())
    }
}
