/*
 * Drives the stateless drink input screen through a state the test owns. At 0 ml the Drink button
 * cannot be clicked; after the state changes to 250 ml, one click reaches onDoneClick exactly
 * once.
 */
package com.syrorel.shakeit.v7.presentation.drink.input.screen

import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.localization.LiquidVolume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging a drink: the amount shows with its unit, and only a positive amount can be logged. */
@RunWith(RobolectricTestRunner::class)
class DrinkInputScreenTest {

    @Test
    fun logsOnlyAPositiveAmount() {
        val amount = mutableStateOf<LiquidVolume>(LiquidVolume.ML(0f))
        var logged = 0
        val screen = ComposeScreens.show {
            DrinkInputScreen(
                amountText = "How much did you drink?",
                drinkInputState = amount,
                onValueChange = {},
                onUnitChipClick = {},
                onDoneClick = { logged++ },
            )
        }
        // The amount's unit label is drawn as separate text with a leading space, so " ml" is
        // matched on its own.
        assertTrue(screen.hasText(" ml"))
        assertFalse(screen.isClickable("Drink"))

        amount.value = LiquidVolume.ML(250f)
        // The test changes the state outside composition, so it waits for recomposition before the
        // button reflects the new amount.
        screen.idle()
        screen.click("Drink")

        assertEquals(1, logged)
    }
}
