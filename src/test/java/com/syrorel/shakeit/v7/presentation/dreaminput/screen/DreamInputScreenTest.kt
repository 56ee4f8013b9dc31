/*
 * Shows DreamInputScreen with a text state that the test controls. Text made only of spaces leaves
 * the interpret button unclickable. Once real text is set and the screen idled, the button is
 * clickable and one click calls onButtonClick once.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput.screen

import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writing down a dream: a blank dream can't be sent for interpretation, a written one can. */
@RunWith(RobolectricTestRunner::class)
class DreamInputScreenTest {

    @Test
    fun interpretButtonWaitsForADream() {
        // Whitespace alone counts as no dream at all.
        val text = mutableStateOf("   ")
        var sent = 0
        val screen = ComposeScreens.show {
            DreamInputScreen(text = text, onBack = {}, onValueChange = {}, onButtonClick = { sent++ })
        }
        assertFalse(screen.isClickable("Interpret my dream"))

        text.value = "I was flying over the sea"
        screen.idle()
        assertTrue(screen.isClickable("Interpret my dream"))
        screen.click("Interpret my dream")

        assertEquals(1, sent)
    }
}
