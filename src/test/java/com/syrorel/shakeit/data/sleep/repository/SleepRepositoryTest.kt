/*
 * Runs SleepRepository against an in-memory Room database, with the morning call coming from a
 * real AlarmRepositoryImpl over a hand-made SQLite alarm table and an alarm DataStore file. Sleep
 * segments are kept only with a schedule, and the schedule comes from the morning-call alarm
 * through AlarmUpdateUseCase. So the same night is saved twice: once before such an alarm exists
 * and once after. The saved record is then read back for the day the night ends and averaged over
 * that month.
 */
package com.syrorel.shakeit.data.sleep.repository

import alarm.request.AlarmDraft
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.sleep.local.SleepActivationStore
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceHolder
import sleep.SleepRecord
import sleep.SleepSegment
import sleep.SleepSegmentType
import java.io.File

/** A night's sleep saved under the morning call's schedule, read back for its day and month. */
@RunWith(RobolectricTestRunner::class)
class SleepRepositoryTest {
    @get:Rule val folder = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * SQLiteDatabase.create(null) opens an in-memory database. The alarm table lives here, not in
     * the Room database, so it is created by hand before AlarmRecordDao reads it.
     */
    private val alarmDb = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, min INTEGER, dayofweek TEXT, " +
                "title TEXT, dismisstype INTEGER, dismissdifficulty INTEGER, isactive INTEGER, isring INTEGER, " +
                "isvibe INTEGER, ringtone TEXT, ringtone_volume INTEGER, is_home_button_disabled INTEGER, morning_call INTEGER)"
        )
    }
    /**
     * This is lazy so the DataStore file is created only after the TemporaryFolder rule has set up
     * its root.
     */
    private val alarms by lazy {
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "alarm.preferences_pb") }
        AlarmRepositoryImpl(
            AlarmRecordDao(alarmDb, ResourceHolder(context)), AlarmPreferencesStore(dataStore, Dispatchers.IO),
            ResourceHolder(context), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
    }
    private val repository by lazy {
        SleepRepository(db.sleepDao(), scope, SleepActivationStore(context), AlarmUpdateUseCase(alarms), Dispatchers.IO)
    }

    @After
    fun close() {
        scope.cancel()
        db.close()
        alarmDb.close()
    }

    /**
     * Turns a local date-time into epoch milliseconds in the device's time zone, the form the
     * SleepSegment bounds take.
     */
    private fun millis(t: LocalDateTime) = t.toJavaLocalDateTime().atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun nightIsKeptWithTheScheduleOnlyOnceAMorningCallExists() = runBlocking {
        // Activation is switched on before any segments are saved.
        repository.setActivation(true)
        assertTrue(repository.getActivationFlow().first() as Boolean)

        val start = LocalDateTime(2026, 3, 9, 23, 0)
        val end = LocalDateTime(2026, 3, 10, 6, 30)
        // One segment spans the whole night, from 23:00 to 06:30 the next morning.
        val night = arrayListOf(SleepSegment(millis(start), millis(end), SleepSegmentType.Awake))
        // Without a morning call there is no schedule, and the segments are dropped.
        repository.saveSleepSegments(night)
        // The night is looked up under its end date, the morning it ends.
        assertNull(repository.getDaySleepFlow(end.date).first())

        // A morning-call alarm at 07:15 on Tuesdays, the weekday on which this night ends.
        alarms.save(
            AlarmDraft(
                id = null, hour = 7, min = 15, dayOfWeek = setOf(DayOfWeek.Tuesday), title = "", mission = Mission.Touch,
                level = 1, on = true, alarmToneOn = true, vibrationOn = true, alarmToneUri = "", alarmToneVolumePercent = 70,
                homeButtonProtectOn = false, morningCall = true, bedtime = null,
            )
        )
        repository.saveSleepSegments(night)
        // The record keeps the night's bounds and type, the 22:00 bedtime used when none is
        // stored, and the alarm's 07:15 as the wake time.
        assertEquals(
            SleepRecord(start, end, SleepSegmentType.Awake, LocalTime(22, 0), LocalTime(7, 15)),
            repository.getDaySleepFlow(end.date).first(),
        )
        // The month's only night lasts from 23:00 to 06:30, 7.5 hours: 7 × 3 600 000 + 1 800 000 =
        // 27 000 000 ms.
        assertEquals(7L * 3_600_000 + 1_800_000, repository.getMonthAverageSleepDurationFlow(end.date).first())
    }
}
