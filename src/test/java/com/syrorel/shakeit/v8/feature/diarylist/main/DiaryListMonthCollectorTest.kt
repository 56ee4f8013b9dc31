/*
 * Checks that collecting one month of diary records yields that month and only the moods of its
 * own days. Two entries go through the repository into an in-memory Room database, one inside the
 * month and one on the first day of the following month. collectDiaryMonth runs inside a flow
 * builder and only its first emission is taken, so the collector must emit at least once. The
 * database is closed after each test.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v7.data.repository.DiaryRepositoryImpl
import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The diary calendar's month: a saved day's mood shows on its day; the next month's first day stays out. */
@RunWith(RobolectricTestRunner::class)
class DiaryListMonthCollectorTest {
    /**
     * allowMainThreadQueries lets Room query on the calling thread, which here is the test thread
     * blocked in runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = DiaryRepositoryImpl(CoroutineScope(SupervisorJob() + Dispatchers.IO), db)

    @After
    fun close() = db.close()

    @Test
    fun aSavedEntryShowsOnItsDayOfTheMonth() = runBlocking {
        repository.update(LocalDate(2026, 3, 4), Mood.Happy, "sunny walk", null)
        // The first day of the next month probes the month's upper bound: it must not appear in
        // the collected map.
        repository.update(LocalDate(2026, 4, 1), Mood.Sad, "rain", null)

        // first() cancels the flow after one value, so this checks the month as first emitted, not
        // any later update.
        val march = flow { collectDiaryMonth(DiaryUseCase(repository), YearMonth(2026, 3)) }.first()

        assertEquals(YearMonth(2026, 3), march.yearMonth)
        // toMap() copies the mood map into a plain map so equality compares entries only.
        assertEquals(mapOf(LocalDate(2026, 3, 4) to Mood.Happy), march.moodMap.toMap())
    }
}
