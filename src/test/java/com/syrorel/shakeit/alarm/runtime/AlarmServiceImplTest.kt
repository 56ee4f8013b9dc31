/*
 * Drives the alarm service from a shared repository fixture against Robolectric's shadow
 * AlarmManager and PowerManager. The first test saves an enabled alarm with exact alarms allowed.
 * It compares the returned ring time, the scheduled mission alarm and the system's next alarm
 * clock with the calculator's next trigger, then switches the alarm off and expects no mission
 * alarm left. The second test saves while the device is not interactive and expects the alarm to
 * be recorded as an inexact candidate. After the device becomes interactive, a refresh must clear
 * that set and arm the alarm.
 */
package com.syrorel.shakeit.alarm.runtime

import alarm.request.AlarmDraft
import alarmcommand.idOrNull
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.presentation.mission.MissionService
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

/** Alarms saved, switched and refreshed through the runtime reach the platform's AlarmManager. */
@RunWith(RobolectricTestRunner::class)
class AlarmServiceImplTest {
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The fixture owns the scope, repository and service; the getters read through it, and close()
     * after each test releases it.
     */
    private val fixture = AlarmRepositoryFixture(folder)
    private val scope get() = fixture.scope
    private val repository get() = fixture.repository
    private val service get() = fixture.service
    private val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val power = shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)

    @After
    fun close() = fixture.close()

    /**
     * Every field but id and on is fixed: 7:30 on Mondays with the touch mission. A null id asks
     * for a new alarm, as both tests do.
     */
    private fun draft(id: Int?, on: Boolean) = AlarmDraft(
        id = id, hour = 7, min = 30, dayOfWeek = setOf(DayOfWeek.Monday), title = null, mission = Mission.Touch,
        level = 1, on = on, alarmToneOn = true, vibrationOn = true, alarmToneUri = "", alarmToneVolumePercent = 70,
        homeButtonProtectOn = false, morningCall = false, bedtime = null,
    )

    // The alarms that start the mission service (the pre-alarm broadcast is left out).
    private fun missionAlarms() = alarmManager.scheduledAlarms.filter {
        // Matches on the component class name only; an intent without a component gives null and
        // is not counted.
        shadowOf(it.operation).savedIntent.component?.className == MissionService::class.java.name
    }

    @Test
    fun savingSchedulesAtNextRingAndSwitchingOffCancels() = runBlocking {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The save hands back when the alarm rings.
        val ringsAt = service.save(draft(null, on = true)).idOrNull()
        val alarm = repository.getAllAlarms().single()
        val id = alarm.id
        // The expected time comes from the same calculator applied to the stored alarm at the
        // current time.
        val expected = AlarmTriggerCalculator().nextTriggerTime(alarm, System.currentTimeMillis())
        assertEquals(expected, ringsAt)
        assertEquals(listOf(expected), missionAlarms().map { it.triggerAtMs })
        // The shadow keeps the alarm-clock info, so the system's next alarm clock must carry the
        // same time.
        assertEquals(expected, (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock.triggerTime)

        service.setOn(id, false)
        // Switching off must remove every mission alarm, not just move it.
        assertEquals(emptyList<Any>(), missionAlarms())
    }

    @Test
    fun alarmSavedWhileIdleIsKeptAndRearmedByRefresh() = runBlocking {
        // Non-interactive before the save, which is the case in which the save must record the
        // alarm as an inexact candidate.
        power.setIsInteractive(false)
        service.save(draft(null, on = true))
        val id = repository.getAllAlarms().single().id
        assertEquals(setOf(id), repository.alarmPreferences.getInexactCandidates())

        power.setIsInteractive(true)
        service.refreshInactive()
        // After the refresh, the candidate set is empty and exactly one mission alarm is
        // scheduled.
        assertEquals(emptySet<Int>(), repository.alarmPreferences.getInexactCandidates())
        assertEquals(1, missionAlarms().size)
    }
}
