/*
 * Shows AlarmToneSelectScreen with fixed state holders for two tones, with Morning Bell selected,
 * and records each callback as a string. Clicking the Rooster row and then the Complete button
 * must report exactly those two events, in that order.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the alarm tone: the list shows each tone, a tap picks it, the button confirms. */
@RunWith(RobolectricTestRunner::class)
class AlarmToneSelectScreenTest {

    @Test
    fun tappingAToneReportsItAndTheButtonConfirms() {
        val bell = AlarmToneInfo(Uri.parse("content://media/internal/audio/media/1"), "Morning Bell", null)
        val rooster = AlarmToneInfo(Uri.parse("content://media/internal/audio/media/2"), "Rooster", null)
        // Only the item callback and the CTA callback write here; the other callbacks are empty,
        // so the log holds only those two kinds of event.
        val events = mutableListOf<String>()
        val screen = ComposeScreens.show {
            AlarmToneSelectScreen(
                alarmToneInfoListState = mutableStateOf(listOf(bell, rooster)),
                selectedAlarmToneInfoState = mutableStateOf(bell),
                isPlayingState = mutableStateOf(false),
                volumePercentState = mutableStateOf(70),
                keywordState = mutableStateOf(null),
                onBackClick = {},
                onAlarmToneItemClick = { events += "picked ${it.title}" },
                onPlayClick = {},
                onVolumeChanged = {},
                onCtaClick = { events += "confirmed" },
            )
        }

        // The item callback does not change the selected state, so Rooster is reported while
        // Morning Bell stays selected.
        screen.click("Rooster")
        screen.click("Complete")

        assertEquals(listOf("picked Rooster", "confirmed"), events)
    }
}
