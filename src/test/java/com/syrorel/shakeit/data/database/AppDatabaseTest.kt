package com.syrorel.shakeit.data.database

import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.health.entity.DrinkRecordEntity
import app.health.entity.RewardHistoryEntity
import app.health.entity.SleepSegmentEntity
import app.health.entity.StepCountEntity
import androidx.room.coroutines.createFlow
import com.syrorel.shakeit.data.database.dao.HealthRecordQuery
import com.syrorel.shakeit.data.drink.repository.DrinkSourceFlow
import sleep.SleepRecord
import sleep.SleepSegmentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.toLocalDateTime

/** Health records written and read back through the Room database. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun drinksOfTheDayAddUpAndOtherDaysStayOut() = runBlocking {
        val dao = db.drinkDao()
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 4, 8, 0), 250f))
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 4, 23, 59), 300f))
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 5, 0, 0), 400f))

        val day = dao.observeDrinkRecords(LocalDateTime(2026, 3, 4, 0, 0), LocalDateTime(2026, 3, 5, 0, 0)).first()
        assertEquals(550f, day.sumOf { it.amountMl.toDouble() }.toFloat())
    }

    @Test
    fun stepSaveStoresOnlyWhatIsNewSinceBoot() = runBlocking {
        val dao = db.stepDao()
        // Saves after the device's boot; the second total includes the first.
        val soon = toLocalDateTime(System.currentTimeMillis() + 3_600_000)
        val later = toLocalDateTime(System.currentTimeMillis() + 7_200_000)
        dao.save(1200, soon)
        dao.save(1500, later)

        val rows = dao.observeStepCounts(soon, toLocalDateTime(System.currentTimeMillis() + 10_800_000)).first()
        assertEquals(listOf(StepCountEntity(soon, 1200), StepCountEntity(later, 300)), rows)
    }

    @Test
    fun theDaysSleepIsTheFirstFinishedSegmentEndingThatDay() = runBlocking {
        val dao = db.sleepDao()
        val night = SleepSegmentEntity(LocalDateTime(2026, 3, 3, 23, 0), LocalDateTime(2026, 3, 4, 7, 0), 0, LocalTime(23, 0), LocalTime(7, 0))
        val nap = SleepSegmentEntity(LocalDateTime(2026, 3, 4, 13, 0), LocalDateTime(2026, 3, 4, 14, 0), 0, LocalTime(13, 0), LocalTime(14, 0))
        val running = SleepSegmentEntity(LocalDateTime(2026, 3, 4, 2, 0), LocalDateTime(2026, 3, 4, 3, 0), 1, LocalTime(2, 0), LocalTime(3, 0))
        performSuspending(dao.__db, false, true) { connection ->
            listOf(nap, running, night).forEach { dao.__insertAdapterOfStepCountEntity.insert(connection, it) }
        }

        // As the sleep repository reads one day: the query of the day's range, mapped to a record.
        val query = HealthRecordQuery(dao, LocalDateTime(2026, 3, 4, 0, 0), LocalDateTime(2026, 3, 5, 0, 0), 2)
        val day = DrinkSourceFlow(createFlow(dao.__db, false, arrayOf("sleep_segments"), query), 2).first()
        assertEquals(SleepRecord(night.startDateTime, night.endDateTime, SleepSegmentType.Awake, LocalTime(23, 0), LocalTime(7, 0)), day)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRewardIsTakenOncePerDay() = runBlocking {
        val dao = db.rewardDao()
        dao.save(RewardHistoryEntity("step_5000", LocalDateTime(2026, 3, 4, 9, 0), 10))
        dao.save(RewardHistoryEntity("step_5000", LocalDateTime(2026, 3, 4, 21, 0), 10))
    }
}
