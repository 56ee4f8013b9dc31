/*
 * Runs DiaryRepositoryImpl over an in-memory AppDatabase and follows one day's entry: absent,
 * saved, edited with its original creation time, listed by month and deleted. The month listing is
 * read straight from the DAO. This checks that a range from the first of March to the first of
 * April leaves out an entry dated the first of April.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A day's diary entry saved, edited, listed by month and cleared through the health database. */
@RunWith(RobolectricTestRunner::class)
class DiaryRepositoryImplTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own in-memory database,
     * closed after it, and no entries carry over.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    private val repository = DiaryRepositoryImpl(CoroutineScope(Dispatchers.IO), db)

    @After
    fun close() = db.close()

    @Test
    fun editingAnEntryReplacesItAndClearingTheDayRemovesIt() = runBlocking {
        val day = LocalDate(2026, 3, 4)
        assertNull(repository.getRecords(day))

        repository.update(day, Mood.Happy, "sunny", null)
        val saved = repository.observeRecord(day).first()!!
        assertEquals(Mood.Happy to "sunny", saved.mood to saved.content)

        // Passing the saved creation time back makes this an edit: the record read back must equal
        // the saved one with only mood and content changed.
        repository.update(day, Mood.Sad, "rain", saved.createdDateTime)
        assertEquals(saved.copy(mood = Mood.Sad, content = "rain"), repository.getRecords(day))
        assertNull(repository.getRecords(LocalDate(2026, 3, 5)))
        repository.update(LocalDate(2026, 4, 1), Mood.Happy, "", null)
        // The upper bound is April 1, which holds an entry, yet only the March day comes back, so
        // the end of the range is excluded.
        val march = db.diaryDao().getDiaryRecordsInPeriodStream(LocalDate(2026, 3, 1), LocalDate(2026, 4, 1)).first()
        assertEquals(listOf(day to Mood.Sad), march.map { it.date to it.mood })

        repository.deleteDiaryRecord(day)
        assertNull(repository.observeRecord(day).first())
    }
}
