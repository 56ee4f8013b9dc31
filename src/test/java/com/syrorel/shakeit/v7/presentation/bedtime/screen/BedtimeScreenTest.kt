/*
 * Shows BedtimeScreen with a 30-ticket reward and a bedtime-in-progress flag that the test flips.
 * While the flag is false, the reward reads as "+ 30" and Start calls the CTA callback once. After
 * the flag is set to true and the screen idled so it recomposes, Start is gone and the promotion
 * text shows.
 */
package com.syrorel.shakeit.v7.presentation.bedtime.screen

import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.domain.reward.model.RewardType
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.model.RewardInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bedtime mode: the screen offers its reward and a start button until bedtime mode is on. */
@RunWith(RobolectricTestRunner::class)
class BedtimeScreenTest {

    @Test
    fun startIsOfferedWithTheRewardUntilBedtimeModeIsOn() {
        val inProgress = mutableStateOf(false)
        var starts = 0
        val screen = ComposeScreens.show {
            BedtimeScreen(
                rewardInfoState = mutableStateOf(RewardInfo("reward.bedtimemode", RewardType.Ticket, 30)),
                bedtimeInProgressState = inProgress,
                morningCallInfoState = mutableStateOf(null),
                onCtaClick = { starts++ },
                onFinishRequest = {},
            )
        }

        assertTrue(screen.hasText("+ 30"))
        screen.click("Start")
        assertEquals(1, starts)

        inProgress.value = true
        // Without this idle, the screen would still show the composition from before the flag
        // changed.
        screen.idle()
        assertFalse(screen.hasText("Start"))
        assertTrue(screen.hasText("Bedtime promotion"))
    }
}
