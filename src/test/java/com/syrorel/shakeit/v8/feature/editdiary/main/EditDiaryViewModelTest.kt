/*
 * Checks the diary editor's view model against a real in-memory Room database and the real diary
 * repository, so saving and reloading use the same path the app uses. The repository writes on the
 * IO dispatcher, and the view model publishes its state through the main looper. Robolectric holds
 * that looper paused, so the test runs it by hand and polls until the expected state appears. Both
 * the first editor and the reopened one get the same SavedStateHandle to name the day, and that
 * shared day is what ties the save to the later load.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v7.data.repository.DiaryRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import navigation.FinishTrigger
import navigation.MoodPickerTrigger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Writing a day's diary: a day with no entry asks for a mood, nothing is saved without one, and a
 * saved mood and text show again when the day is opened later.
 */
@RunWith(RobolectricTestRunner::class)
class EditDiaryViewModelTest {
    /**
     * Main-thread queries are allowed because the repository read below runs inside runBlocking on
     * the test thread, which under Robolectric is the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = DiaryRepositoryImpl(CoroutineScope(SupervisorJob() + Dispatchers.IO), db)
    /**
     * The view model reads the year, month and day_of_month keys to pick its day; the same handle
     * is passed again when the day is reopened below.
     */
    private val day = SavedStateHandle(mapOf("year" to 2026, "month" to 3, "day_of_month" to 4))

    /**
     * Closing the in-memory database discards all its rows, so the next test starts with no diary
     * entries.
     */
    @After
    fun close() = db.close()

    /**
     * Polls up to 2000 times, about 20 seconds with the 10 ms sleeps. Each round first runs
     * everything queued on the paused main looper, so posted state updates land before the check,
     * and only then waits for IO work. When time runs out it fails with the given message.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail(what)
    }

    @Test
    fun aSavedMoodAndTextShowOnTheirDay() {
        val editor = EditDiaryViewModel(day, repository)
        // When the day has no stored record, the view model emits MoodPickerTrigger, the cue to
        // open the mood picker.
        until("the empty day asks for a mood") { editor.moodSelection.value == MoodPickerTrigger }
        assertEquals(NoMood, editor.selectedRecord.value)

        // Saving without a mood does nothing.
        editor.titleState.value = "sunny walk"
        // SaveAction drives the view model's save. With selectedRecordState still empty, the save
        // must neither raise the finish alarm nor write a row.
        SaveAction(editor).save()
        // One idle is enough here because nothing is expected to happen; the two null checks then
        // confirm there is no alarm and no stored record.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(editor.alarm.value)
        assertNull(runBlocking { repository.getRecords(LocalDate(2026, 3, 4)) })

        editor.selectedRecordState.value = Mood.Happy
        SaveAction(editor).save()
        // The save writes on the IO dispatcher, so FinishTrigger can only be awaited by polling.
        until("the editor finishes after the save") { editor.alarm.value == FinishTrigger }

        // A second view model on the same handle and repository opens the day again; it has to
        // load the record from the database, since it shares no memory with the first editor.
        val reopened = EditDiaryViewModel(day, repository)
        until("the saved entry shows") { reopened.selectedRecord.value == MoodState(Mood.Happy) }
        assertEquals(ContentUiState("sunny walk"), reopened.titleUiState.value)
        // When a record is stored, the mood picker is not requested, so moodSelection stays null.
        assertNull(reopened.moodSelection.value)
    }
}
