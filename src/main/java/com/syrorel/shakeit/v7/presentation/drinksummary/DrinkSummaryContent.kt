/*
 * Adapts DrinkSummaryViewModel's untyped flows to the typed states that the DrinkSummaryScreen
 * layout takes. Each value is cast inside a remembered derivedStateOf, so the cast reruns only
 * when a new value arrives.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryScreen
import kotlinx.datetime.LocalDate
import summary.DrinkSummary

/**
 * The drink history on its view model: the selected date and the month's summaries by date; back
 * closes the screen.
 */
@Composable
fun DrinkSummaryScreen(viewModel: DrinkSummaryViewModel) {
    // A hosting activity is required, since back finishes it.
    val activity = LocalActivity.current!!
    val selected = viewModel.selectedDates.collectAsState()
    // The map cast below is unchecked, so wrong key or value types surface only where the layout
    // reads an entry.
    val summaries = viewModel.summary.collectAsState()
    DrinkSummaryScreen(
        selectedDate = remember { derivedStateOf { selected.value as LocalDate } },
        summaries = remember {
            @Suppress("UNCHECKED_CAST")
            derivedStateOf { summaries.value as Map<LocalDate, DrinkSummary> }
        },
        onBack = { activity.finish() },
    )
}
