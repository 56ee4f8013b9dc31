/*
 * Checks that confirming an 8 us fl oz amount on the drink input sheet saves it once, to the
 * repository method that matches the sheet's one-cup flag, and then finishes the activity. The
 * test runs the whole flow twice, once per flag value, each time with a fresh recorder. The
 * recorder is a dynamic proxy for DrinkRepository that logs every call it gets.
 */
package com.syrorel.shakeit.v7.presentation.drink.input

import androidx.lifecycle.SavedStateHandle
import com.syrorel.shakeit.v7.compose.ComposeScreens
import java.lang.reflect.Proxy
import model.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.DrinkRepository

/** Logging a drink amount: the amount is saved as the one-cup size or as the goal, and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class DrinkInputSheetTest {

    @Test
    fun theAmountIsSavedAsTheOneCupSizeOrTheGoal() {
        // Each triple is the one-cup flag passed in, the title the sheet must show for it, and the
        // repository method the save must go through.
        for ((oneCup, title, save) in listOf(Triple(true, "One cup", "saveOneCupSize"), Triple(false, "Daily goal", "saveDrinkGoal"))) {
            val saved = mutableListOf<Pair<String, Any?>>()
            // The proxy records each call as its method name and first argument (null for a
            // no-argument call) and returns Unit. The list therefore holds every repository call
            // in order, not only the save.
            val repository = Proxy.newProxyInstance(
                DrinkRepository::class.java.classLoader, arrayOf(DrinkRepository::class.java)
            ) { _, method, args -> saved += method.name to args?.first(); Unit } as DrinkRepository
            // The saved-state keys carry the amount, its unit code and the one-cup flag that the
            // view model reads when it opens.
            val viewModel = DrinkInputViewModel(
                SavedStateHandle(mapOf("EXTRA_VALUE" to 8f, "EXTRA_UNIT" to "usfloz", "EXTRA_ONE_CUP" to oneCup)), repository,
            )
            val screen = ComposeScreens.show { DrinkInputScreen(viewModel) }
            assertTrue(screen.hasText(title))

            screen.click("Drink")

            // Exactly one call is allowed. An 8 us fl oz amount is passed on as ErrorState(8f),
            // the unit state the view model builds for that unit code.
            assertEquals(listOf(save to ErrorState(8f)), saved)
            // After saving, the sheet finishes its own activity.
            assertTrue(screen.activity.isFinishing)
        }
    }
}
