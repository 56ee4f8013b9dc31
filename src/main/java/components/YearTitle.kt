/*
 * Lays out the year-month picker's title row. The year comes from the state. The arrows only hand
 * the listener to a YearMonthAdjuster, which makes the change, so the shown year updates only when
 * the caller passes a new state.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.TitleUiState
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder
import ui.YearMonthAdjuster

/**
 * The year-month picker's title (TitleContent): the shown year between a previous-year and a
 * next-year arrow, which move the picker's month by a year (YearMonthAdjuster kinds 0 and 1).
 */
@Composable
fun YearTitle(state: TitleUiState, listener: ValueHolder, modifier: Modifier?) {
    // A null modifier becomes a plain Modifier. SpaceBetween puts the arrows at the row's edges
    // with the year between them.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every tap builds a new adjuster and runs it at once, so no adjuster outlives its tap.
        IconButton(onClick = { YearMonthAdjuster(listener, 0).invoke() }) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        // The year is shown as plain digits through toString, with no locale grouping.
        Text(text = state.year.toString(), style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = { YearMonthAdjuster(listener, 1).invoke() }) {
            Icon(painterResource(R.drawable.arrow_forward), contentDescription = null)
        }
    }
}
