/*
 * Renders the next-alarm card: a surface holding a label and a line of plural time units joined by
 * spaces. ScreenContent wraps that card in a composable lambda and invokes it directly with the
 * composer and changed flags it receives.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeResult
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeSuccess

/**
 * The alarm list's next-alarm row (the lowered list's "NextAlarmUi" item, IndexedComposableLambda kind 6), for its
 * caller that passes the composer: the time left until the next alarm, its non-zero days, hours and
 * minutes (whole minutes when less than one is left).
 */
fun ScreenContent(remainingTime: RemainingTimeResult, modifier: Modifier?, composer: Composer, changed: Int) {
    // Any result that is not a RemainingTimeSuccess throws ClassCastException when the lambda
    // runs. A null modifier becomes the empty Modifier.
    val row: @Composable () -> Unit = { NextAlarmRow(remainingTime as RemainingTimeSuccess, modifier ?: Modifier) }
    // A composable lambda takes the composer and changed flags as hidden trailing arguments, so
    // this cast lets it be called outside a composable.
    @Suppress("UNCHECKED_CAST")
    (row as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun NextAlarmRow(remainingTime: RemainingTimeSuccess, modifier: Modifier) {
    // For 0 days, 2 hours and 0 minutes only the hours part is shown. For 0, 0 and 0 the minutes
    // part still appears, so the line is never empty.
    val parts = listOfNotNull(
        if (remainingTime.days > 0) pluralStringResource(R.plurals.common_strings_time_unit_days, remainingTime.days, remainingTime.days) else null,
        if (remainingTime.hours > 0) pluralStringResource(R.plurals.common_strings_time_unit_hours, remainingTime.hours, remainingTime.hours) else null,
        if (remainingTime.minutes > 0 || remainingTime.days == 0 && remainingTime.hours == 0) {
            pluralStringResource(R.plurals.common_strings_time_unit_minutes, remainingTime.minutes, remainingTime.minutes)
        } else null,
    )
    Surface(
        modifier = modifier.fillMaxWidth().testTag("next_alarm"),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.alarmlist_label_next_alarm), style = MaterialTheme.typography.labelMedium)
            Text(parts.joinToString(" "), style = MaterialTheme.typography.titleMedium)
        }
    }
}
