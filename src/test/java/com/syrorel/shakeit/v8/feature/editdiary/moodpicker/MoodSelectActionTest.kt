/*
 * Drives the real mood picker sheet through Compose semantics to check that tapping a face sends
 * its mood back to the editor. A NavHostController with the editor at the bottom and the picker
 * dialog on top gives the sheet somewhere to send its result, and ComposeScreens shows the sheet
 * in a test activity. The sheet is a dialog with its own window, so the test reaches it through
 * ShadowDialog, walks the view tree down to the Compose root, and searches its semantics for the
 * node described as Happy. The choreographer is paused first and the content replaced at the end,
 * so animation frames never run without bound.
 */
package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.kizitonwose.calendar.compose.yearcalendar.ComposeHelpers
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v8.feature.editdiary.navigation.MoodPickerDialogResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testutil.ScreenNavigator
import testutil.Host

/** A face tapped in the mood sheet closes the sheet, and its mood goes back to the diary editor. */
@RunWith(RobolectricTestRunner::class)
class MoodSelectActionTest {
    @Test
    fun aTappedFaceClosesTheSheetAndReachesTheEditor() {
        // Frames come on the looper's clock, as on a device (the sheet asks for frames while it moves).
        ShadowChoreographer.setPaused(true)
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph(startDestination = "edit_diary/main") {
                addDestination(ScreenNavigator().createDestination().apply { route = "edit_diary/main" })
                addDestination(ScreenNavigator().createDestination().apply { route = "edit_diary/mood_picker_dialog" })
            }
            navigate("edit_diary/mood_picker_dialog")
        }
        // The DialogResultHandler wraps the same controller that the assertions read, so the
        // sheet's pop and result land where the test looks.
        val screen = ComposeScreens.show { ComposeHelpers.MoodPickerSheet(DialogResultHandler(nav, 0)) }

        // Depth-first search of the view tree for the first view that is a Compose root; it
        // returns null when there is none.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Depth-first search over the unmerged semantics for a node whose content description
        // mentions Happy.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Happy") == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        repeat(10) { screen.idle() } // the sheet comes up over a few frames
        // The latest dialog is the sheet; its decor view holds Compose content that is separate
        // from the activity's own window.
        var face = find(root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Climbs from the described node to the nearest ancestor with OnClick, because the label
        // and the click handler need not sit on the same node.
        while (face != null && SemanticsActions.OnClick !in face.config) face = face.parent
        face!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The sheet's closing runs across frames before the pop happens. So this allows up to 100
        // rounds of 20 ms, idling each round, and stops sleeping once the editor is current.
        repeat(100) { if (nav.currentDestination?.route != "edit_diary/main") { Thread.sleep(20); screen.idle() } }
        assertEquals("edit_diary/main", nav.currentDestination?.route)
        // The tapped face's Mood lands in the editor entry's SavedStateHandle as a
        // MoodPickerDialogResult.
        assertEquals(MoodPickerDialogResult(Mood.Happy), nav.currentBackStackEntry!!.savedStateHandle.get<Any>("mood_picker_dialog_result"))
        // The sheet leaves its window, so it stops asking for frames in the tests after.
        screen.activity.setContentView(View(screen.activity))
        // This idle runs the disposal of the old composition before the next test starts.
        screen.idle()
    }
}
