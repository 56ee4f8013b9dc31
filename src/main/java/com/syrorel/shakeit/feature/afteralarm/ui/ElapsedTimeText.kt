/*
 * Renders a row with a circular alarm-clock badge, a small label and a larger line of text for a
 * duration given in milliseconds. The duration is rounded up to whole minutes and split into days,
 * hours within the day and minutes within the hour. Which of those parts are non-zero decides
 * which string resource is used, and that resource is filled with plural quantity strings.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.util.PluralFormat.format as quantityString
import com.torrovan.core.ui.StyledText as Text

/**
 * Shows the time left until the next alarm, rounded up to whole minutes and split into days,
 * hours within the day and minutes within the hour.
 */
@Composable
fun ElapsedTimeText(
    durationMillis: Long,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.size(32.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
        ) {
            // The icon has no content description, so accessibility services skip it and only the
            // two texts are read.
            Icon(
                painter = painterResource(R.drawable.ic_alarm_clock),
                contentDescription = null,
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Text(
                text = stringResource(R.string.after_alarm_strings_elapsed_time_label),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )

            // One minute in milliseconds, 60,000.
            val minute = 1000 * 60
            // Round up to the next whole minute.
            val remainder = durationMillis % minute
            // Adds whatever is missing to reach the next minute. For example, 90,061,000 ms (1
            // day, 1 hour, 1 minute, 1 second) has remainder 1,000 and becomes 90,120,000 ms, or
            // 1,502 minutes. Exact multiples, including 0, stay unchanged.
            val adjusted = (durationMillis + if (remainder != 0L) minute - remainder else 0L).toInt()
            val totalHours = adjusted / (1000 * 60 * 60)
            val relMinutes = adjusted / minute % 60
            // 25 hours becomes 1 day and 1 relative hour, so the example takes the first branch
            // with 1, 1 and 2.
            val totalDays = totalHours / 24
            val relHours = totalHours % 24
            // The plural helper takes a Context, so the context is read from the composition here
            // rather than going through stringResource.
            val context = LocalContext.current
            // Branches are checked top to bottom, so the three-part case must come before the
            // two-part ones, and those before the single-part ones. Reordering them would drop a
            // non-zero part from the text.
            val text = when {
                totalDays > 0 && relHours > 0 && relMinutes > 0 -> {
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_days_hours_minutes,
                        quantityString(context, R.plurals.common_strings_time_unit_days, totalDays),
                        quantityString(context, R.plurals.common_strings_time_unit_hours, relHours),
                        quantityString(context, R.plurals.common_strings_time_unit_minutes, relMinutes),
                    )
                }
                totalDays > 0 && relHours > 0 -> {
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_days_hours,
                        quantityString(context, R.plurals.common_strings_time_unit_days, totalDays),
                        quantityString(context, R.plurals.common_strings_time_unit_hours, relHours),
                    )
                }
                // Covers days and minutes with no whole hour left, such as 1 day 0 hours 5
                // minutes; the minutes text fills the second argument.
                totalDays > 0 && relMinutes > 0 -> {
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_days_hours,
                        quantityString(context, R.plurals.common_strings_time_unit_days, totalDays),
                        quantityString(context, R.plurals.common_strings_time_unit_minutes, relMinutes),
                    )
                }
                relHours > 0 && relMinutes > 0 -> {
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_days_hours,
                        quantityString(context, R.plurals.common_strings_time_unit_hours, relHours),
                        quantityString(context, R.plurals.common_strings_time_unit_minutes, relMinutes),
                    )
                }
                totalDays > 0 -> {
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_day,
                        quantityString(context, R.plurals.common_strings_time_unit_days, totalDays),
                    )
                }
                relHours > 0 -> {
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_day,
                        quantityString(context, R.plurals.common_strings_time_unit_hours, relHours),
                    )
                }
                else -> {
                    // Reached when the rounded duration is under one hour, including 0 ms, which
                    // formats as zero minutes. Any positive duration shows at least one minute
                    // because of the rounding up.
                    stringResource(
                        R.string.after_alarm_strings_elapsed_time_day,
                        quantityString(context, R.plurals.common_strings_time_unit_minutes, relMinutes),
                    )
                }
            }

            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
