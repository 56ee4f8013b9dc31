/*
 * Adds one lazy-list item per daily record, each a fixed-size clickable column whose
 * bottom-aligned spacer is the bar. All sizes arrive as bare floats and become dp here. The height
 * ratio and the selection colour are worked out per item from the constructor values.
 */
package stats

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import kotlinx.datetime.LocalDate
import steps.DailyStepCount

/**
 * The month chart's bars (CommonUtils.MonthSummaryChart's row content), as the step summary's
 * BarChart draws them: one column per day, chartHeight tall and barWidth wide, tapping it reports
 * the day; its bar grows from the bottom in proportion to maxValue, in the primary colour on the
 * selected day and the secondary colour elsewhere.
 */
class ChartBarsContent(
    private val records: List<DailyStepCount>,
    private val barWidth: Float,
    private val onSelect: (LocalDate) -> Unit,
    private val chartHeight: Float,
    private val maxValue: Int,
    private val selectedDate: LocalDate,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Records are shown in list order; a record whose steps are null counts as 0, giving an
        // empty but still tappable column.
        scope.items(records) { record ->
            val count = record.steps ?: 0
            // Arrangement.Bottom keeps the spacer on the column's floor, so the bar grows upward.
            Column(
                modifier = Modifier
                    .width(barWidth.dp)
                    .height(chartHeight.dp)
                    .clickable { onSelect(record.date) },
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The bar height is chartHeight × count ÷ maxValue: with chartHeight 120, count
                // 3000 and maxValue 10000 it is 36dp. maxValue must be above zero, or the height
                // is not finite.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(chartHeight.dp * count / maxValue)
                        .background(
                            color = if (record.date == selectedDate) ShakeItTheme.colors.barPrimary else ShakeItTheme.colors.barSecondary,
                            shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius),
                        ),
                )
            }
        }
    }
}
