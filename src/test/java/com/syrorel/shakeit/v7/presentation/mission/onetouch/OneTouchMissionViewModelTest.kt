/*
 * Checks two things about the one-touch mission's view model. The alarm's title becomes a
 * VisibleTitle memo, and an empty title gives NoTitle. Saving an ad-click timestamp reaches the ad
 * repository once. Both view models share one counting Ads fake.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.ui.composable.NoTitle
import app.ui.composable.VisibleTitle
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.mission.MissionAlarms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The one-touch mission: the alarm's title as the memo, and a tapped ad is recorded. */
@RunWith(RobolectricTestRunner::class)
class OneTouchMissionViewModelTest {

    @Test
    fun titleBecomesTheMemoAndAnAdClickIsSaved() {
        // Ads fails on any call except the ad-click save, so the memo is built without using it.
        val ads = MissionAlarms.Ads()
        val viewModel = OneTouchMissionViewModel(
            SavedStateHandle(mapOf("EXTRA_ALARM_ENTITY" to MissionAlarms.alarm(Mission.OneTouch, 1, "Wake up"))), ads)
        assertEquals(VisibleTitle("Wake up"), viewModel.memo)
        val untitled = OneTouchMissionViewModel(
            SavedStateHandle(mapOf("EXTRA_ALARM_ENTITY" to MissionAlarms.alarm(Mission.OneTouch, 1, ""))), ads)
        // An empty title yields NoTitle, not VisibleTitle("").
        assertEquals(NoTitle, untitled.memo)

        // The save runs on the main looper, so the count is read only after idling it.
        viewModel.performSaveAdClickTimestamp()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ads.missionAdClicks)
    }
}
