/*
 * Checks that MoodPickerResultCallback hands a dialog's answer back to the screen under it.
 * pickerOverEditor builds a bare NavHostController with edit_diary at the bottom and mood_picker
 * pushed on top, using the test ScreenNavigator in place of a real NavHost. The callback gets
 * three things: a DialogResultHandler over that controller, a Compose state holding the value to
 * return, and a number that picks which kind of result is sent. After invoke, the picker must be
 * popped and the result stored in the editor entry's SavedStateHandle under that result's key.
 */
package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v8.feature.editdiary.navigation.ExitConfirmDialogResult
import com.syrorel.shakeit.v8.feature.editdiary.navigation.MoodPickerDialogResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Host
import testutil.ScreenNavigator

/** The mood picker's answers go back to the diary editor under it, and the picker closes. */
@RunWith(RobolectricTestRunner::class)
class MoodPickerResultCallbackTest {
    /**
     * The lifecycle owner and ViewModelStore are set before the graph, because each back stack
     * entry's SavedStateHandle, read in the test, relies on both.
     */
    private fun pickerOverEditor(): NavHostController {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.setLifecycleOwner(Host())
        nav.setViewModelStore(ViewModelStore())
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.graph = nav.createGraph(startDestination = "edit_diary") {
            addDestination(ScreenNavigator().createDestination().apply { route = "edit_diary" })
            addDestination(ScreenNavigator().createDestination().apply { route = "mood_picker" })
        }
        // Navigating pushes the picker above the start destination, so popping it leaves
        // edit_diary as the current route.
        nav.navigate("mood_picker")
        return nav
    }

    @Test
    fun thePickedMoodOrTheExitAnswerReachesTheEditor() {
        val moodNav = pickerOverEditor()
        // With 0, the callback sends the state's Mood as a MoodPickerDialogResult; the argument
        // passed to invoke is null here.
        MoodPickerResultCallback(DialogResultHandler(moodNav, 0), mutableStateOf(Mood.Happy), 0).invoke(null)
        assertEquals("edit_diary", moodNav.currentDestination?.route)
        // The result sits on the entry that is now current, the editor, under
        // mood_picker_dialog_result.
        assertEquals(MoodPickerDialogResult(Mood.Happy), moodNav.currentBackStackEntry!!.savedStateHandle.get<Any>("mood_picker_dialog_result"))

        val exitNav = pickerOverEditor()
        // With 1 and a Boolean state, the same callback sends an ExitConfirmDialogResult under a
        // different key, so the editor can tell the two answers apart.
        MoodPickerResultCallback(DialogResultHandler(exitNav, 0), mutableStateOf(true), 1).invoke(null)
        assertEquals(ExitConfirmDialogResult(true), exitNav.currentBackStackEntry!!.savedStateHandle.get<Any>("exit_confirm_dialog_result"))
    }
}
