/*
 * Holds two sleep screen sections drawn from states that are already resolved. The calendar bar
 * steps from state.date, never from the flow's current value, so each press moves one day from the
 * date on screen; writing the flow is what later brings a new state back. The hours row draws only
 * for a success state and spells the duration out with plural-aware hour and minute strings.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate

/**
 * The sleep screen's calendar bar: the night [state] shows, in the locale's medium form, between
 * buttons that set [calendar] to the day before or after it.
 */
@Composable
fun SleepCalendarBar(state: CalendarUiState, calendar: MutableStateFlow<LocalDate?>, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier before fillMaxWidth is added.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Subtracting a DatePeriod rolls across month and year ends, so stepping back from the
        // first of a month gives the last day of the month before, leap days included.
        TextButton(onClick = { calendar.value = state.date.minus(DatePeriod(days = 1)) }) { Text("<") }
        // The date is converted to java.time so that DateTimeFormatter can apply the device
        // locale's medium style.
        Text(
            text = state.date.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            style = MaterialTheme.typography.titleMedium,
        )
        TextButton(onClick = { calendar.value = state.date.plus(DatePeriod(days = 1)) }) { Text(">") }
    }
}

/**
 * The night's sleep time (e.g. "7 hours 30 minutes"); nothing while [state] holds no hours (empty
 * or still loading).
 */
@Composable
fun SleepHoursSection(state: HoursResultState, modifier: Modifier?) {
    // Any state other than HoursResultSuccess, or a success whose hoursMinutes is null, returns
    // before anything is drawn.
    val hoursMinutes = (state as? HoursResultSuccess)?.hoursMinutes ?: return
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.sleep_label_sleep_time), style = MaterialTheme.typography.bodyLarge)
        // With 1 hour 0 minutes, the hours string takes its singular form and the minutes string
        // is still added for 0, so a whole hour keeps its minutes part.
        Text(
            text = pluralStringResource(R.plurals.common_strings_time_unit_hours, hoursMinutes.hour, hoursMinutes.hour) + " " +
                pluralStringResource(R.plurals.common_strings_time_unit_minutes, hoursMinutes.minute, hoursMinutes.minute),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
