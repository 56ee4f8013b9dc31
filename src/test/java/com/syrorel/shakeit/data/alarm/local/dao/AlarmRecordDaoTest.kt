/*
 * Runs AlarmRecordDao against an in-memory SQLite database that holds only the alarm table. Rows
 * go in through one helper and are read back by id, by enabled state and by id set. The round trip
 * covers title trimming, day sets, missions, tone URIs and flags, and AlarmMissionMapper turns a
 * record into the domain Alarm.
 */
package com.syrorel.shakeit.data.alarm.local.dao

import alarm.mission.mapping.AlarmMissionMapper
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.alarm.local.model.PersistedMission
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceHolder

/** Alarms saved into and read back from the alarm table. */
@RunWith(RobolectricTestRunner::class)
class AlarmRecordDaoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh in-memory database and
     * no rows leak between tests. The columns are the names the DAO reads and writes.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, dayofweek TEXT, " +
                "title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, isring INTEGER, " +
                "isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, is_home_button_disabled INTEGER, morning_call INTEGER)"
        )
    }
    private val dao = AlarmRecordDao(db, ResourceHolder(ApplicationProvider.getApplicationContext()))

    @After
    fun close() = db.close()

    /**
     * Every insert shares the time, padded title, level, tone and flags, so the tests differ only
     * in days, mission and enabled state. The row id is narrowed to Int for the select calls.
     */
    private fun insert(days: Set<DayOfWeek>, mission: PersistedMission, on: Boolean) = runBlocking {
        dao.insert(
            hour = 6, min = 30, dayOfWeek = days, title = "  wake up ", mission = mission, level = 2,
            on = on, alarmToneOn = true, vibrationOn = false, alarmToneUri = Uri.parse("content://tone/7"),
            alarmToneVolumePercent = 80, homeButtonProtectOn = true, morningCall = false,
        ).toInt()
    }

    @Test
    fun savedAlarmReadsBackWithItsDaysAndMission() = runBlocking {
        val id = insert(setOf(DayOfWeek.Monday, DayOfWeek.Saturday), PersistedMission.Blow, on = true)
        val record = dao.selectById(id)!!

        assertEquals(listOf(6, 30, 2), listOf(record.hour, record.min, record.level))
        // The title saved as "  wake up " comes back trimmed.
        assertEquals("wake up", record.title)
        assertEquals(setOf(DayOfWeek.Monday, DayOfWeek.Saturday), record.dayOfWeek)
        assertEquals(PersistedMission.Blow, record.mission)
        assertEquals(Uri.parse("content://tone/7"), record.alarmToneUri)
        assertTrue(record.homeButtonProtectOn && record.on && !record.vibrationOn)

        // The mapper turns the persisted mission into the domain Mission, keeps the minute and
        // gives the tone URI as its string.
        val alarm = AlarmMissionMapper.toAlarm(record)
        assertEquals(Mission.Blow, alarm.mission)
        assertEquals(30, alarm.minute)
        assertEquals("content://tone/7", alarm.alarmToneUri)
    }

    @Test
    fun updateOverwritesAndDeleteRemoves() = runBlocking {
        val id = insert(emptySet(), PersistedMission.Shake, on = true)
        // An empty day set reads back as an empty set, not null.
        assertEquals(emptySet<DayOfWeek>(), dao.selectById(id)!!.dayOfWeek)
        dao.update(
            id = id, hour = 7, min = 0, dayOfWeek = DayOfWeek.all.toSet(), title = null,
            mission = PersistedMission.OneTouch, level = 1, on = false, alarmToneOn = false, vibrationOn = true,
            alarmToneUri = Uri.parse("content://tone/1"), alarmToneVolumePercent = 10, homeButtonProtectOn = false,
            morningCall = true,
        )
        val updated = dao.selectById(id)!!
        assertEquals(DayOfWeek.all.toSet(), updated.dayOfWeek)
        assertEquals(PersistedMission.OneTouch, updated.mission)
        // Update replaces every column, and a null title stays null.
        assertNull(updated.title)
        assertTrue(updated.morningCall && !updated.on)

        dao.delete(id)
        assertNull(dao.selectById(id))
    }

    @Test
    fun selectsOnlyEnabledAlarmsAndByIds() = runBlocking {
        val on = insert(setOf(DayOfWeek.Sunday), PersistedMission.Touch, on = true)
        val off = insert(setOf(DayOfWeek.Sunday), PersistedMission.Random, on = false)
        assertEquals(listOf(on), dao.selectByOn().map { it.id })
        assertEquals(setOf(on, off), dao.selectByIds(setOf(on, off)).map { it.id }.toSet())
        // An empty id set returns no rows rather than failing.
        assertEquals(emptyList<Int>(), dao.selectByIds(emptySet()).map { it.id })
        // select returns every row, enabled or not.
        assertEquals(2, dao.select().size)
    }
}
