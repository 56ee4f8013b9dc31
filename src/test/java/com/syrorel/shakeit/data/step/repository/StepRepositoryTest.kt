/*
 * Runs StepRepository over an in-memory Room database and the real step preferences store. It
 * switches counting on, saves one reading, and reads back the day, last-week and month totals.
 * Days without a reading come back as a DailyStepCount with a null count rather than being left
 * out. That is why the week list here has seven entries and the month list has one entry per day.
 */
package com.syrorel.shakeit.data.step.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.step.local.StepPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import steps.DailyStepCount
import time.toLocalDateTime

/** Step counting switched on, a reading saved, and the day, week and month totals read back. */
@RunWith(RobolectricTestRunner::class)
class StepRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    private val repository = StepRepository(
        db.stepDao(), CoroutineScope(Dispatchers.IO),
        StepPreferencesStore(ApplicationProvider.getApplicationContext()), Dispatchers.IO,
    )

    @After
    fun close() = db.close()

    @Test
    fun totalsPerDayWeekAndMonthWithEmptyDaysAsNull() = runBlocking {
        repository.setActivation(true)
        assertTrue(repository.getActivationFlow().first() as Boolean)

        // The reading is stamped a minute ahead of now, and the totals are asked for the date of
        // that moment.
        val time = toLocalDateTime(System.currentTimeMillis() + 60_000)
        val day = time.date
        repository.saveCurrentStepCount(1200, time)
        assertEquals(1200, repository.getDailyCountFlow(day).first())

        val week = repository.getLastDaysCountFlow(day).first()
        // The six days before come first, oldest first, with no readings, followed by the day
        // itself with 1200.
        assertEquals((6 downTo 1).map { DailyStepCount(day.plus(DatePeriod(days = -it)), null) } + DailyStepCount(day, 1200), week)

        val month = repository.getMonthCountFlow(day).first() as List<*>
        val first = LocalDate(day.year, day.month, 1)
        // The month size counts the days from the first of the month to the first of the next, for
        // example 31 for a 31-day month.
        assertEquals(first.daysUntil(first.plus(DatePeriod(months = 1))), month.size)
        // Entries run in day order from the first, so a day's entry sits at its day of month minus
        // one, day 14 at index 13.
        assertEquals(DailyStepCount(day, 1200), month[day.day - 1])
    }
}
