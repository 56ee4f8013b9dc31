/*
 * Renders the drink history screen over a repository proxy that holds one 250 ml record for today.
 * The test then checks that the record is listed instead of the empty message. The screen is given
 * a Material theme context because the progress ring needs one.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary

import android.view.ContextThemeWrapper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.localization.LiquidVolume
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.DrinkRepository
import summary.DrinkSummary
import summary.DrinkSummaryRecord
import util.AttributeUtils

/** The drink history screen lists the selected day's drinks. */
// A tall screen, so the list reaches the records below the month's calendar.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DrinkSummaryContentTest {

    @Test
    fun todaysDrinksAreListed() {
        val today = DrinkSummary(40, listOf(DrinkSummaryRecord(LocalTime(8, 30), LiquidVolume.ML(250f))))
        // The proxy answers the month lookup with today's summary and returns flowOf(0f) for every
        // other repository call.
        val repository = Proxy.newProxyInstance(
            DrinkRepository::class.java.classLoader, arrayOf(DrinkRepository::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getMonthRecordsFlow" -> flowOf(mapOf(AttributeUtils.today() to today))
                else -> flowOf(0f)
            }
        } as DrinkRepository
        val screen = ComposeScreens.show {
            // The progress ring is a Material view, which wants a Material theme around it.
            val themed = ContextThemeWrapper(LocalContext.current, com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
            CompositionLocalProvider(LocalContext provides themed) { DrinkSummaryScreen(DrinkSummaryViewModel(repository)) }
        }

        // The record's amount appears as "250", and the "Empty" placeholder must not be shown
        // while a record exists.
        assertTrue(screen.hasText("250"))
        assertFalse(screen.hasText("Empty"))
    }
}
