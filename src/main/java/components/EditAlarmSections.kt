/*
 * Composable sections of the alarm edit screen that turn success states into rows. Each section
 * builds its text from the state and passes it to LabeledRow, which sets the row's layout. A null
 * modifier means a plain Modifier. The bedtime and date sections forward taps to the caller's
 * handler and keep no state of their own.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.notificationsetting.screen.formatTime
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.DateSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeSuccessState
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaLocalDate

/**
 * The edit screen's time section: the sleep time from bedtime to wake-up, each in the device's
 * clock format (e.g. "23:00 - 07:30").
 */
@Composable
fun TimeSectionContent(state: TimeSuccessState, modifier: Modifier?) {
    // FormatTime needs the context to choose the device's clock format.
    val context = LocalContext.current
    // A single row: the label at the start, and both times joined by " - " at the end.
    LabeledRow(
        stringResource(R.string.sleep_label_sleep_time),
        formatTime(context, state.bedtimeHour, state.bedtimeMinute) + " - " +
            formatTime(context, state.wakeUpHour, state.wakeUpMinute),
        modifier ?: Modifier,
    )
}

/**
 * The edit screen's bedtime section: the bedtime and the wake-up time; a tap on either runs
 * [onClick] (the screen's bedtime picker).
 */
@Composable
fun BedtimeSectionContent(state: BedtimeSuccessState, onClick: () -> Unit, modifier: Modifier?) {
    val context = LocalContext.current
    // The caller's modifier and the click go on each row, so padding or size from the caller
    // applies twice. Each row is its own tap target that runs the same handler.
    val rowModifier = (modifier ?: Modifier).clickable(onClick = onClick)
    // The two rows are emitted straight into the caller's layout, with no column of their own, so
    // the parent decides how they stack.
    LabeledRow(stringResource(R.string.sleep_label_bedtime), formatTime(context, state.bedtimeHour, state.bedtimeMinute), rowModifier)
    LabeledRow(stringResource(R.string.sleep_label_wake_up_time), formatTime(context, state.wakeUpHour, state.wakeUpMinute), rowModifier)
}

/** A label with its value at the row's end. */
@Composable
internal fun LabeledRow(label: String, value: String, modifier: Modifier) {
    // The caller's modifier comes first and so wraps the full width and the padding. A clickable
    // passed in therefore covers the whole row, padding included.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
        Text(text = value, style = MaterialTheme.typography.titleMedium)
    }
}

/** The edit screen's date section: the alarm's date in the locale's medium form; a tap runs [onClick] (the screen's date picker). */
@Composable
fun DateSectionContent(state: DateSuccessState, onClick: () -> Unit, modifier: Modifier?) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = state.date.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
