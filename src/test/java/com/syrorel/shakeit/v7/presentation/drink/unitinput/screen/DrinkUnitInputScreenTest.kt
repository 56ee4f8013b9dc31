/*
 * Checks that each row of the unit picker sheet reports its own unit. The rows are tapped in an
 * order different from the one shown, so a row wired to the wrong unit would break the list.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput.screen

import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picking the drink volume unit: each row of the sheet reports its own unit. */
@RunWith(RobolectricTestRunner::class)
class DrinkUnitInputScreenTest {

    @Test
    fun tappingAUnitRowReportsThatUnit() {
        val picked = mutableListOf<LiquidVolumeUnit>()
        val screen = ComposeScreens.show {
            DrinkUnitInputScreen(
                drinkUnitState = mutableStateOf(LiquidVolumeUnit.ML),
                onBackButtonClick = {},
                onDrinkUnitClick = { picked += it },
            )
        }

        // Rows are found by their displayed labels. The currently selected unit, ml, still reports
        // when tapped.
        screen.click("uk fl oz")
        screen.click("us fl oz")
        screen.click("ml")

        // The picks must arrive as the matching units, in the order the rows were tapped.
        assertEquals(listOf(LiquidVolumeUnit.UKFLOZ, LiquidVolumeUnit.USFLOZ, LiquidVolumeUnit.ML), picked)
    }
}
