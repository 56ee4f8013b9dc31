/*
 * Saves alarm drafts through the fixture's AlarmRepositoryImpl and reads them back. It checks
 * insert versus update by id, trimming, the default tone and which alarm counts as next. A fixed
 * list is also fed to AlarmFlow and AlarmFlowFilter to check ordering by next ring and the split
 * by morning call.
 */
package com.syrorel.shakeit.data.alarm.repository

import alarm.Alarm
import com.syrorel.shakeit.domain.alarm.usecase.AlarmFlowFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import java.util.Calendar
import alarm.request.AlarmDraft
import android.media.RingtoneManager
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Alarms saved through the repository into the real alarm table, and the next alarm it picks. */
@RunWith(RobolectricTestRunner::class)
class AlarmRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()

    private val fixture = AlarmRepositoryFixture(folder)
    /**
     * A getter, so the fixture's lazy repository is built on first use inside a test and not at
     * field init.
     */
    private val repository get() = fixture.repository

    @After
    fun close() = fixture.close()

    /**
     * Every draft rings Tuesday at minute 15 with the Touch mission. A null id makes save insert,
     * and an existing id makes it update.
     */
    private fun draft(id: Int?, hour: Int, on: Boolean, tone: String = "") = AlarmDraft(
        id = id, hour = hour, min = 15, dayOfWeek = setOf(DayOfWeek.Tuesday), title = " gym ", mission = Mission.Touch,
        level = 3, on = on, alarmToneOn = true, vibrationOn = true, alarmToneUri = tone, alarmToneVolumePercent = 70,
        homeButtonProtectOn = false, morningCall = false, bedtime = null,
    )

    @Test
    fun saveInsertsThenUpdatesAndReadsBack() = runBlocking {
        val saved = repository.save(draft(null, 6, on = true))
        assertEquals(listOf(6, 15, 3), listOf(saved.hour, saved.minute, saved.level))
        assertEquals("gym", saved.title)
        assertEquals(Mission.Touch, saved.mission)
        assertEquals(setOf(DayOfWeek.Tuesday), saved.dayOfWeeks)
        // A blank tone is stored as the default-tone code and read back as the system default.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString(), saved.alarmToneUri)

        // Saving with the same id updates that row, so one alarm remains, and with on false none
        // is enabled.
        val updated = repository.save(draft(saved.id, 9, on = false, tone = "content://media/7"))
        assertEquals(saved.id, updated.id)
        assertEquals(9, updated.hour)
        assertEquals("content://media/7", updated.alarmToneUri)
        assertEquals(listOf(updated), repository.getAllAlarms())
        assertEquals(emptyList<Any>(), repository.getAllOn())
    }

    @Test
    fun nextOnAlarmIsTheEnabledOne() = runBlocking {
        assertNull(repository.getNextOnAlarm())
        repository.save(draft(null, 5, on = false))
        val on = repository.save(draft(null, 7, on = true))
        // The disabled alarm is skipped and the enabled one is returned.
        assertEquals(on, repository.getNextOnAlarm())
        assertNull(repository.getLastFiredAlarm())
    }

    @Test
    fun alarmListIsSortedByNextRingAndMorningCallsStandApart() = runBlocking {
        // Hours are offset from the current hour modulo 24, so the order holds at any time of day:
        // ids 2, 4, 1, 3 ring about 1, 2, 3, 4 hours ahead.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        fun alarm(id: Int, inHours: Int, morningCall: Boolean) =
            Alarm(id, (hour + inHours) % 24, 0, emptySet(), null, Mission.Shake, 1, true, true, true, "", 100, false, morningCall)
        val list = flowOf(listOf(alarm(1, 3, false), alarm(2, 1, false), alarm(3, 4, true), alarm(4, 2, true)))

        // Each flow is read as the element type its assertion needs, through an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> Flow<*>.firstAs(): T = (this as Flow<T>).first()
        // With 0, AlarmFlow emits every alarm sorted by next ring. With 1, it emits one alarm,
        // here id 4, the sooner of the two morning calls.
        assertEquals(listOf(2, 4, 1, 3), AlarmFlow(list, repository, 0).firstAs<List<Alarm>>().map { it.id })
        assertEquals(4, AlarmFlow(list, repository, 1).firstAs<Alarm?>()?.id)
        // With false the filter keeps the non-morning-call alarms 1 and 2 in input order; with
        // true it emits all four.
        assertEquals(listOf(1, 2), AlarmFlowFilter(list, false).firstAs<List<Alarm>>().map { it.id })
        assertEquals(4, AlarmFlowFilter(list, true).firstAs<List<Alarm>>().size)
    }
}
