/*
 * Checks the tap mission's view model. Taps fill the level's goal, with progress capped at 1 and
 * the remaining count at 0. A blank title is hidden, and a level of 4 fails at construction with
 * ArrayIndexOutOfBoundsException. Each view model is built from an alarm entity in its saved
 * state.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.mission.ui.Hidden
import app.mission.ui.Visible
import app.promotion.state.RemainCount
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.mission.MissionAlarms
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning the alarm off by tapping: the taps fill the level's goal, and the title rule. */
@RunWith(RobolectricTestRunner::class)
class TouchMissionViewModelTest {

    /**
     * Builds a view model for a Touch alarm of the given level and title; the Ads fake is never
     * called here.
     */
    private fun viewModel(level: Int, title: String?) = TouchMissionViewModel(
        SavedStateHandle(mapOf("EXTRA_ALARM_ENTITY" to MissionAlarms.alarm(Mission.Touch, level, title))),
        MissionAlarms.Ads(),
    )

    @Test
    fun tapsFillTheLevelsGoalAndCountDownToZero() {
        val viewModel = viewModel(level = 2, title = "Gym")
        // Progress and remainingCount update only while collected, so both are launched here and
        // cancelled at the end.
        val watching = MainScope()
        viewModel.progress.launchIn(watching)
        viewModel.remainingCount.launchIn(watching)

        // At level 2, 45 taps is half the 90-tap goal: progress 0.5 and RemainCount(45).
        viewModel.progressInput.value = 45
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.5f, viewModel.progress.value)
        assertEquals(RemainCount(45), viewModel.remainingCount.value)

        // 100 taps pass the 90-tap goal, so progress stops at 1f and the remaining count at 0.
        viewModel.progressInput.value = 100
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, viewModel.progress.value)
        assertEquals(RemainCount(0), viewModel.remainingCount.value)
        watching.cancel()
    }

    @Test
    fun blankTitleIsHiddenAndALevelOutsideOneToThreeIsRefused() {
        assertEquals(Visible("Gym"), viewModel(level = 1, title = "Gym").alarmLabel)
        assertEquals(Hidden, viewModel(level = 3, title = " ").alarmLabel)
        // Level 4 already fails while the view model is being built; levels 1 and 3 above are
        // accepted.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { viewModel(level = 4, title = null) }
    }
}
