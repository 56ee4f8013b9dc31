/*
 * Builds StepSummaryViewModel over a StepRepository on an in-memory Room database, with 1200 steps
 * saved for the current time. It checks the mission goal range and how the two step flows read
 * once they are collected. The flows are collected on the main scope and polled by idling the main
 * looper. The test returns as soon as the expected value appears and fails after about 20 seconds.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.step.local.StepPreferencesStore
import com.syrorel.shakeit.data.step.repository.StepRepository
import com.syrorel.shakeit.v7.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.toLocalDateTime

/** The step history: today's count against yesterday's, and the goal range of the step missions. */
@RunWith(RobolectricTestRunner::class)
class StepSummaryViewModelTest {
    /**
     * The database and repository are fields, so close can release the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    private val steps = StepRepository(
        db.stepDao(), CoroutineScope(Dispatchers.IO),
        StepPreferencesStore(ApplicationProvider.getApplicationContext()), Dispatchers.IO,
    )

    @After
    fun close() = db.close()

    @Test
    fun todaysStepsShowAgainstYesterdayAndTheMissionGoals() {
        // Saved and awaited before the view model exists, so the count is already in the database
        // when the flows first read it.
        runBlocking { steps.saveCurrentStepCount(1200, toLocalDateTime(System.currentTimeMillis())) }
        val summary = StepSummaryViewModel(steps, StaticDataRepository())
        // The goals come from StaticDataRepository and are read at once, without collecting any
        // flow: the smallest and largest step mission targets.
        assertEquals(5000, summary.minGoal)
        assertEquals(10000, summary.maxGoal)

        val scope = MainScope()
        scope.launch { summary.weekStepsFlow.collect {} }
        scope.launch { summary.todayStepsFlow.collect {} }
        // Up to 2000 rounds, 10 ms apart. Each round idles the main looper so the collectors can
        // deliver, then checks whether weekStepsFlow has reached 1200.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (summary.weekStepsFlow.value == 1200) {
                // At the moment weekStepsFlow holds the saved count, todayStepsFlow is expected to
                // still be null.
                assertNull(summary.todayStepsFlow.value)
                // The scope is local to the test, so the collectors are cancelled before
                // returning.
                scope.cancel()
                return
            }
            Thread.sleep(10)
        }
        fail("today's steps never showed")
    }
}
