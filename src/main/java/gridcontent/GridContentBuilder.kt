/*
 * Fills a lazy grid with the twelve months of state.year. Each cell is a 48 dp rounded box, filled
 * with the primary colour when its month equals state.originalYearMonth. A tap reports that
 * YearMonth to actions.onItemClick.
 */
package gridcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiActionListener
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.YearMonth

/**
 * The month grid's content (kind 27): the twelve months of the shown year, the opening month
 * highlighted; tapping a month picks it.
 */
class GridContentBuilder(
    private val kind: Int,
    private val state: MonthListUiState,
    private val actions: MonthListUiActionListener,
) : (Any?) -> Any? {
    /**
     * The scope arrives untyped and is cast to LazyGridScope. Indexes 0 to 11 map to months 1 to
     * 12, so index 3 is April of state.year.
     */
    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(12) { index ->
            val month = YearMonth(state.year, index + 1)
            // Only an exact year and month match counts, so when another year is shown, no cell is
            // highlighted.
            val selected = month == state.originalYearMonth
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        RoundedCornerShape(12.dp),
                    )
                    .clickable { actions.onItemClick(month) },
                contentAlignment = Alignment.Center,
            ) {
                // The label is java.time.Month's short name in the default locale, so index 3
                // reads Apr in English.
                Text(
                    text = java.time.Month.of(index + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        return Unit
    }
}
