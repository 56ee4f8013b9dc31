/*
 * A composable body object for the sleep card. invoke calls SleepTimes with the stored UI state,
 * and SleepTimes reads the sleep time from that state and draws either the no-record message or
 * two rows, each with a label and a time.
 */
package restarters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.sleep.main.HoursMinutesUiState

/**
 * The sleep card's content (kind 1): the night's bedtime and wake-up time, or the no-record
 * message when the night has none.
 */
class ComposableContent(private val uiState: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The composable lambda is called through its (Composer, Int) function type, with this
        // call's composer and flags 0.
        val content: @Composable () -> Unit = { SleepTimes(uiState) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private companion object {
        /**
         * Zero-pads both fields and drops the seconds, e.g. hour 7 and minute 5 give 07:05.
         */
        private fun hourMinute(time: kotlinx.datetime.LocalDateTime): String =
            "%02d:%02d".format(time.hour, time.minute)

        @Composable
        fun SleepTimes(uiState: Any?) {
            // A state of any other type, or one with no sleep time, is shown as no record.
            val sleepTime = (uiState as? HoursMinutesUiState)?.sleepTime
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Bedtime comes from startDateTime and wake-up time from endDateTime.
                if (sleepTime == null) {
                    Text(stringResource(R.string.slaeep_message_no_sleep_record), style = MaterialTheme.typography.bodyMedium)
                } else {
                    // SpaceBetween puts the label at the left edge and the time at the right edge.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(stringResource(R.string.sleep_label_bedtime), style = MaterialTheme.typography.bodyMedium)
                        Text(hourMinute(sleepTime.startDateTime), style = MaterialTheme.typography.titleMedium)
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(stringResource(R.string.sleep_label_wake_up_time), style = MaterialTheme.typography.bodyMedium)
                        Text(hourMinute(sleepTime.endDateTime), style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
        }
    }
}
