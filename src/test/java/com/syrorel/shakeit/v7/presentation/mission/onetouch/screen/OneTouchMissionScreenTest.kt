/*
 * Renders the one-touch mission screen for an alarm with a given title. The test checks that a
 * real title is shown and that the dismiss button calls back once. It also checks that a blank
 * title is not drawn.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch.screen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ProcessLifecycleOwner
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.MissionAlarms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The one-touch mission screen: the alarm's title shows only when it has one, and its button dismisses. */
@RunWith(RobolectricTestRunner::class)
class OneTouchMissionScreenTest {

    /**
     * The process lifecycle owner stands in for the activity's; the ad info stays null, so no ad
     * is shown.
     */
    private fun show(title: String?, onDismiss: () -> Unit) = ComposeScreens.show {
        OneTouchMissionScreen(
            lifecycleOwner = ProcessLifecycleOwner.get(),
            alarmEntity = MissionAlarms.alarm(Mission.OneTouch, 1, title),
            adViewInfoState = mutableStateOf<AdViewInfo?>(null),
            onDismissButtonClick = onDismiss,
            onAdClick = {}, onAdOpened = {}, onAdClosed = {},
        )
    }

    @Test
    fun theButtonDismissesAndTheTitleShowsOnlyWhenSet() {
        var dismissed = 0
        val screen = show("Wake up") { dismissed++ }
        assertTrue(screen.hasText("Wake up"))
        screen.click("Alarm dismiss")
        assertEquals(1, dismissed)

        // A title of only spaces must not be drawn as text.
        assertFalse(show("  ") {}.hasText("  "))
    }
}
