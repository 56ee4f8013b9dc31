/*
 * Builds the sleep screen's top bar and its night section. The top bar reaches the navigator
 * through the actions' permissionHolder, whose value must be a DialogResultHandler by the time
 * back is pressed. The night section stacks, in this order, the switch row, the night's length,
 * the bedtime card and the monthly average. The switch row always appears, and each of the others
 * only when its state has something to show.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.DialogResultHandler
import com.syrorel.shakeit.R
import com.torrovan.core.ui.appTopAppBarColors

// The sleep screen's parts that no file of the tree declares, written from their callers
// (SleepScreen.kt's SleepContent and the lowered top bar lambda SleepScreenContent2).

/** The sleep screen's top bar (the scaffold's topBar): [SleepScreenTopBar] over the actions' navigator. */
@Composable
fun SleepTopBar(actions: SleepScreenActions) = SleepScreenTopBar(actions.permissionHolder)

/** The title and a back button that returns to the screen before (the navigator [holder] keeps). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SleepScreenTopBar(holder: ValueHolder) {
    // The holder's value is read and cast inside the click handler, so it is checked only when
    // back is pressed, not when the bar is composed.
    TopAppBar(
        title = { Text(stringResource(R.string.sleep_label_sleep_record)) },
        navigationIcon = {
            IconButton(onClick = { (holder.value as DialogResultHandler).navigateUp() }) {
                Icon(painterResource(R.drawable.ic_arrow_back), null)
            }
        },
        colors = appTopAppBarColors(),
    )
}

/**
 * The night's section: the tracking switch, the night's length, its bedtime and wake-up time
 * ([sleepTime], the sleep card) and the month's average ([monthly]).
 */
@Composable
fun SleepTimeContent(hours: HoursResultState, actions: SleepScreenActions, monthly: Any?, sleepTime: Any?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // sleepTime also serves as the switch row's state, which keeps the switch disabled until
        // it is no longer SleepTimeUiUnit.
        SleepMainContent(sleepTime, actions)
        SleepHoursSection(hours, Modifier.padding(horizontal = 16.dp))
        // SleepCard takes only a SleepTimeUiState; a value of any other type, including null,
        // leaves the card out.
        if (sleepTime is SleepTimeUiState) {
            androidx.databinding.AppUiHelpers.SleepCard(sleepTime, null, currentComposer, 0)
        }
        // monthly is untyped: anything but a SuccessState, or a SuccessState whose hoursMinutes is
        // null, hides the average row.
        val average = (monthly as? SuccessState)?.hoursMinutes
        if (average != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.sleep_label_average_sleep_time_this_month), style = MaterialTheme.typography.bodyLarge)
                // Each count picks its own plural form and is also the format argument. An average
                // of 1 hour 5 minutes uses the singular hours string and the plural minutes
                // string, joined by one space.
                Text(
                    pluralStringResource(R.plurals.common_strings_time_unit_hours, average.hour, average.hour) + " " +
                        pluralStringResource(R.plurals.common_strings_time_unit_minutes, average.minute, average.minute),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
