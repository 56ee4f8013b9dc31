/*
 * Renders the drink screen with fixed volumes and progress, and routes every button callback into
 * one list of tags. The list shows which callbacks fired and in what order. Only three of the
 * buttons are tapped; the rest must stay silent.
 */
package com.syrorel.shakeit.v7.presentation.drink.screen

import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.localization.LiquidVolume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tracking water: the day's amount and goal show in their unit, and the screen's buttons report. */
@RunWith(RobolectricTestRunner::class)
class DrinkScreenTest {

    @Test
    fun theDaysAmountAndGoalShowAndTheButtonsReport() {
        val clicks = mutableListOf<String>()
        // The 0.375 progress matches 750 / 2000, the amount against the goal.
        val screen = ComposeScreens.show {
            DrinkScreen(
                currentAmountState = mutableStateOf(LiquidVolume.ML(750f)),
                progressState = mutableStateOf(0.375f),
                drinkAdState = mutableStateOf(null),
                drinkGoalState = mutableStateOf(LiquidVolume.ML(2000f)),
                onBackButtonClick = { clicks += "back" },
                onMinusClick = { clicks += "minus" },
                onPlusClick = { clicks += "plus" },
                onCupClick = { clicks += "cup" },
                onSummaryClick = { clicks += "summary" },
                onGoalClick = { clicks += "goal" },
                onNotificationSettingClick = { clicks += "notification" },
                onDrinkUnitClick = { clicks += "unit" },
            )
        }

        // Amounts are drawn with grouping separators and the unit, so 2000f is shown as "2,000
        // ml".
        assertTrue(screen.hasText("750 ml"))
        assertTrue(screen.hasText("2,000 ml"))
        screen.click("Summary view")
        screen.click("Notification")
        screen.click("Unit")
        // Only the three tapped buttons may report, in tap order; a stray back, minus, plus, cup
        // or goal callback would add to the list.
        assertEquals(listOf("summary", "notification", "unit"), clicks)
    }
}
