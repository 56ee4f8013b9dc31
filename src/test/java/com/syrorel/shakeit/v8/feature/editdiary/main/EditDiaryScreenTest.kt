/*
 * Runs EditDiaryScreen against an in-memory diary repository with a NavHostController whose
 * destinations are all test ScreenNavigator destinations. For a day with no record, the screen
 * navigates to the mood picker dialog and keeps Save disabled. The test then plays the picker's
 * answer by writing a MoodPickerDialogResult into the editor entry's saved state and popping back.
 * After a title is entered, Save becomes clickable and stores the mood and text, and the editor
 * navigates back to the diary list.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.repository.DiaryRepositoryImpl
import com.syrorel.shakeit.v8.feature.editdiary.navigation.MoodPickerDialogResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.ScreenNavigator
import testutil.Host

/**
 * Writing a day's diary on the editor screen: an empty day opens the mood picker, the picked mood
 * lets the save button save the mood and text, and the editor closes back to the diary list.
 */
@RunWith(RobolectricTestRunner::class)
class EditDiaryScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets Room query on the thread runBlocking blocks at the end of the
     * test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * One scope drives both the repository and the analytics client.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = DiaryRepositoryImpl(scope, db)

    @After
    fun close() = db.close()

    @Test
    fun aDayIsWrittenWithItsMoodAndTheEditorCloses() {
        // A navigator that only records destinations, so navigation can be checked through routes
        // without drawing any other screen.
        val screen = ScreenNavigator()
        // The controller needs a lifecycle owner and a view model store before back-stack entries
        // can hold saved state.
        val nav = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(screen)
            graph = createGraph(startDestination = "diary_list/main") {
                // The list is the start destination, so closing the editor has a destination to
                // return to.
                for (route in listOf("diary_list/main", "edit_diary/main", "edit_diary/mood_picker_dialog", "edit_diary/exit_confirm_dialog")) {
                    addDestination(screen.createDestination().apply { this.route = route })
                }
            }
            // The editor sits above the list in the back stack, as when the list opens it.
            navigate("edit_diary/main")
        }
        // The view model is built at the screen's first composition, as hiltViewModel() builds it:
        // built before, an empty day's picker would open before the mood result's effect starts.
        lateinit var viewModel: EditDiaryViewModel
        // The screen reads LocalAnalyticsClient, so a real client must be provided around it.
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(app, scope))

        val editor = ComposeScreens.show {
            CompositionLocalProvider(LocalAnalyticsClient provides analytics) {
                // remember builds the view model once at first composition and keeps a handle to
                // it for the steps below; the route arguments name the day to edit.
                EditDiaryScreen(remember { EditDiaryViewModel(SavedStateHandle(mapOf("year" to 2026, "month" to 3, "day_of_month" to 4)), repository).also { viewModel = it } }, DialogResultHandler(nav, 0))
            }
        }
        // Up to 100 tries, 20 ms apart, for the empty day to navigate to the mood picker.
        repeat(100) { if (nav.currentDestination?.route != "edit_diary/mood_picker_dialog") { Thread.sleep(20); editor.idle() } }
        assertEquals("edit_diary/mood_picker_dialog", nav.currentDestination?.route)
        // Save stays disabled while no mood is picked.
        assertFalse(editor.isClickable("Save"))

        // The picker's answer comes back to the editor under it (an empty day may open the picker
        // more than once, as the record stream repeats its first empty answer).
        nav.getBackStackEntry("edit_diary/main").savedStateHandle["mood_picker_dialog_result"] = MoodPickerDialogResult(Mood.Happy)
        // Popping back to the editor, not past it, keeps its entry and the result just stored.
        nav.popBackStack("edit_diary/main", false)
        // Sets the text directly, as typing would.
        viewModel.titleState.value = "sunny walk"
        // Save turns clickable only once the mood result has been applied.
        repeat(100) { if (!editor.isClickable("Save")) { Thread.sleep(20); editor.idle() } }
        editor.click("Save")
        // Waits for the editor to navigate back to the list after saving.
        repeat(100) { if (nav.currentDestination?.route != "diary_list/main") { Thread.sleep(20); editor.idle() } }

        // Non-null means the save reached storage for that day.
        val saved = runBlocking { repository.getRecords(LocalDate(2026, 3, 4)) }!!
        assertEquals(Mood.Happy to "sunny walk", saved.mood to saved.content)
        assertEquals("diary_list/main", nav.currentDestination?.route)
    }
}
