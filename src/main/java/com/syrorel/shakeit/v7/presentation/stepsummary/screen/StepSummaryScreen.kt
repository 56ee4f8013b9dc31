/*
 * Builds the step summary screen in Jetpack Compose: a fixed app bar above a scrolling column with
 * three cards that compare today with yesterday, chart the last seven days, and show the month in
 * a calendar view. Step data arrives as State objects that the cards read during composition, so
 * the cards update when those states change. The weekly and monthly cards each remember their own
 * selected date, which starts at the current date. Tapping a bar changes the weekly selection, and
 * the monthly selection state is handed to CalendarDayBinder. DateStepCountIndicator shows the
 * DailySteps found for the selected date. Averages skip days whose step count is null and show "-"
 * when no counts remain.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import android.os.Build
import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.data.repository.DailySteps
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.utils.yearMonth
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import util.dayOfWeekLabel
import util.daysOfWeek
import util.toDate

/**
 * Draws one bar per day, scaled against the largest count in the list, and overlays a horizontal
 * average line with its value. Bars grow upward inside columns of fixed height maxBarHeight, and
 * the bar whose date equals the selected date is highlighted. Taps report the tapped DailySteps to
 * onItemClick and leave it to the caller to change the selection.
 */
@Composable
fun BarChart(
    barDataState: State<List<DailySteps>>,
    selectedDateState: State<LocalDate?>,
    maxBarHeight: Dp,
    itemWidth: Dp,
    onItemClick: (DailySteps) -> Unit,
) {
    // Reading .value here subscribes this composable to the list state, so a new list redraws
    // every bar and the average.
    val chartData = barDataState.value
    // Highest step count of the chart, never below 1 so it can be used as a divisor
    val maxCount = (chartData.maxOfOrNull { dailySteps -> dailySteps.stepCount ?: 0 } ?: 1).coerceAtLeast(1)
    // May be null or match no bar's date; in both cases every bar keeps the secondary color.
    val selectedDate = selectedDateState.value
    // The Box stacks the average line and its label on top of the bars, because the Column is
    // declared after the LazyRow.
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        // Aligned to TopEnd, so a row narrower than the Box keeps its bars against the end edge.
        LazyRow(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .wrapContentSize()
        ) {
            // Bars follow list order, and a day with a null count is treated as zero and draws a
            // zero-height bar that can still be tapped.
            items(chartData) { dailySteps ->
                val stepCount = dailySteps.stepCount ?: 0
                // The whole column, not just the bar, is clickable, so tapping the empty space
                // above a short bar still selects that day; Arrangement.Bottom anchors the bar to
                // the baseline.
                Column(
                    modifier = Modifier
                        .width(itemWidth)
                        .height(maxBarHeight)
                        .clickable { onItemClick(dailySteps) },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Bar height is maxBarHeight scaled by stepCount / maxCount, for example
                    // 100.dp * 2000 / 8000 = 25.dp, and the tallest day always fills the full
                    // height.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(maxBarHeight * stepCount / maxCount)
                            .background(
                                color = if (dailySteps.date == selectedDate) {
                                    // Selection is matched by date equality, so duplicate dates in
                                    // the list would both be highlighted.
                                    ShakeItTheme.colors.barPrimary
                                } else {
                                    ShakeItTheme.colors.barSecondary
                                },
                                shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
                            )
                    )
                }
            }
        }
        // Null counts are dropped before averaging, so missing days do not pull the average down,
        // and toInt truncates: counts 1000 and 1501 average 1250.5 and give 1250. The value is
        // null when no day has a count.
        val averageStepCount = chartData.mapNotNull { dailySteps -> dailySteps.stepCount }
            .let { stepCountList ->
                when {
                    stepCountList.isEmpty() -> null
                    else -> stepCountList.average().toInt()
                }
            }
        // The line's top padding is (1 - average / maxCount) * maxBarHeight: an average of 4000
        // with maxCount 8000 and a 100.dp chart puts it 50.dp from the top. A null average is
        // treated as 0, which places the line at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Average line, placed at the height a bar of the average count would reach
            Spacer(
                modifier = Modifier
                    .padding(top = (1f - (averageStepCount ?: 0).toFloat() / maxCount) * maxBarHeight)
                    .fillMaxWidth()
                    .height(ShakeItTheme.dimens.lineThickness)
                    .background(
                        color = ShakeItTheme.colors.averageLine,
                        shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
                    )
            )
            // Shows the truncated average with the default locale's grouping, or "-" when there is
            // no average.
            Text(
                modifier = Modifier
                    .padding(ShakeItTheme.dimens.tiny)
                    .wrapContentSize(),
                text = if (averageStepCount == null) "-" else NumberFormat.getInstance().format(averageStepCount),
                color = ShakeItTheme.colors.averageText,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.averageTextSize.toSp() },
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Lays out the app bar and then the three labelled cards. State objects are passed down instead of
 * their values, so each card reads them itself. Badge thresholds and maxProgress are plain values
 * that only change when the caller recomposes this screen.
 */
@Composable
fun StepSummaryScreen(
    currentDateState: State<LocalDate>,
    yesterdayStepCountState: State<Int?>,
    currentStepCountState: State<Int?>,
    maxProgress: Int,
    last7DaysStepCountListState: State<List<DailySteps>>,
    monthlyStepCountListState: State<List<DailySteps>>,
    goodBadgeCount: Int,
    perfectBadgeCount: Int,
    onBackButtonClick: () -> Unit,
) {
    // The status bar color is set from the composition body, so the call repeats on every
    // recomposition of this screen.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(ShakeItTheme.colors.background100)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ShakeItTheme.colors.screenBackground)
    ) {
        // The app bar sits outside the scrolling column, so it stays in place while the cards
        // scroll beneath it.
        StepSummaryAppBar(onBackButtonClick)
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Each section follows the same spacing pattern: a large gap before the label and a
            // small gap between the label and its card.
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.large)
            )
            SummaryLabel(text = stringResource(id = R.string.step_label_realtime_summary))
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.small)
            )
            // Receives the two count states and the count that fills a bar completely.
            RealtimeChartCard(
                yesterdayStepCountState = yesterdayStepCountState,
                currentStepCountState = currentStepCountState,
                maxProgress = maxProgress
            )
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.large)
            )
            SummaryLabel(text = stringResource(id = R.string.step_label_weekly_summary))
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.small)
            )
            // The current date is used only to seed the card's initial selection.
            WeeklyChartCard(
                currentDateState = currentDateState,
                last7DaysStepCountListState = last7DaysStepCountListState,
            )
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.large)
            )
            SummaryLabel(text = stringResource(id = R.string.step_label_monthly_summary))
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.small)
            )
            // The badge thresholds feed both the calendar binder and the legend rows at the bottom
            // of the card.
            MonthlyChartCard(
                currentDateState = currentDateState,
                monthlyStepCountListState = monthlyStepCountListState,
                goodBadgeCount = goodBadgeCount,
                perfectBadgeCount = perfectBadgeCount
            )
            Spacer(
                modifier = Modifier.height(ShakeItTheme.dimens.large)
            )
        }
    }
}

/**
 * Section heading made of a fixed icon followed by bold text that fills the rest of the row.
 */
@Composable
fun SummaryLabel(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = ShakeItTheme.dimens.standard),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription makes the icon decorative for accessibility services.
        Image(
            modifier = Modifier
                .size(ShakeItTheme.dimens.iconSize),
            painter = painterResource(id = R.drawable.ic_level_3),
            contentDescription = null
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ShakeItTheme.dimens.small),
            text = text,
            color = ShakeItTheme.colors.labelText100,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.labelTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Compares today's count with yesterday's in a message and then shows each count above a
 * horizontal bar. Each bar's width is its count divided by maxProgress, kept between a tenth and
 * the full width.
 */
@Composable
fun RealtimeChartCard(
    yesterdayStepCountState: State<Int?>,
    currentStepCountState: State<Int?>,
    maxProgress: Int,
) {
    var sizeState by remember {
        mutableStateOf(
            IntSize(
                width = 0,
                height = 0
            )
        )
    }
    Column(
        modifier = Modifier
            .shakeItShadow()
            .background(
                color = ShakeItTheme.colors.backgroundSurface100,
                shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
            )
            .padding(horizontal = ShakeItTheme.dimens.standard, vertical = ShakeItTheme.dimens.large)
            .onGloballyPositioned { coordinates -> sizeState = coordinates.size }
    ) {
        // Both counts are read once per composition and shared by the message, the numbers and the
        // bars below.
        val yesterdayStepCount = yesterdayStepCountState.value
        val currentStepCount = currentStepCountState.value
        // The message needs both counts, and the difference is always shown as a positive number:
        // yesterday 5000 and today 3200 choose the "less" string with 1,800. Equal counts choose
        // the "same" string, and any null count shows "-".
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = if (yesterdayStepCount != null && currentStepCount != null) {
                if (yesterdayStepCount > currentStepCount) {
                    stringResource(
                        id = R.string.step_message_less_step_than_yesterday,
                        NumberFormat.getInstance().format(yesterdayStepCount - currentStepCount)
                    )
                } else if (yesterdayStepCount < currentStepCount) {
                    stringResource(
                        id = R.string.step_message_more_step_than_yesterday,
                        NumberFormat.getInstance().format(currentStepCount - yesterdayStepCount)
                    )
                } else {
                    stringResource(id = R.string.step_message_same_step_as_yesterday)
                }
            } else {
                "-"
            },
            color = ShakeItTheme.colors.labelText100,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.large)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Today's count in the large style, or "-" while it is null.
            Text(
                modifier = Modifier
                    .wrapContentSize(),
                text = currentStepCount?.let { NumberFormat.getInstance().format(it) } ?: "-",
                color = ShakeItTheme.colors.labelText100,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.largeCountTextSize.toSp() },
                fontWeight = FontWeight.Bold
            )
            // The steps string is formatted with an empty argument, so only the unit text around
            // the placeholder appears next to the number.
            Text(
                modifier = Modifier
                    .padding(top = ShakeItTheme.dimens.small)
                    .wrapContentSize(),
                text = stringResource(id = R.string.step_label_n_steps, ""),
                color = ShakeItTheme.colors.unitText,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.unitTextSize.toSp() }
            )
        }
        // The bar and its label share a Box, so the label is drawn over the bar.
        Box(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.small)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val maxTotalSize = maxProgress.toFloat()
            // The fraction is today's count over maxProgress, and a null count counts as 0: with
            // maxProgress 10000, 6500 gives 0.65, 500 gives 0.05, raised to 0.1, and 12000 gives
            // 1.2, capped at 1. Even zero steps therefore draw a short bar.
            val totalWeight = (currentStepCount ?: 0) / maxTotalSize
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = if (totalWeight < 0.1f) 0.1f else if (totalWeight > 1f) 1f else totalWeight)
                    .height(ShakeItTheme.dimens.largeXXX)
                    .background(
                        color = ShakeItTheme.colors.barPrimary,
                        shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
                    )
            )
            // The label is centered over the Box's full width, so it does not move as the bar
            // width changes.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = ShakeItTheme.dimens.small),
                text = stringResource(id = R.string.step_label_today),
                color = ShakeItTheme.colors.barPrimaryLabel,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.barLabelTextSize.toSp() }
            )
        }
        // Yesterday's section mirrors today's but uses the secondary bar and label colors.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.large)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier
                    .wrapContentSize(),
                text = yesterdayStepCount?.let { NumberFormat.getInstance().format(it) } ?: "-",
                color = ShakeItTheme.colors.labelText100,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.largeCountTextSize.toSp() },
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier
                    .padding(top = ShakeItTheme.dimens.small)
                    .wrapContentSize(),
                text = stringResource(id = R.string.step_label_n_steps, ""),
                color = ShakeItTheme.colors.unitText,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.unitTextSize.toSp() }
            )
        }
        Box(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.small)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val maxTotalSize = maxProgress.toFloat()
            // Uses the same clamping as today's bar, so both bars share one scale and can be
            // compared directly.
            val totalWeight = (yesterdayStepCount ?: 0) / maxTotalSize
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = if (totalWeight < 0.1f) 0.1f else if (totalWeight > 1f) 1f else totalWeight)
                    .height(ShakeItTheme.dimens.largeXXX)
                    .background(
                        color = ShakeItTheme.colors.barSecondary,
                        shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
                    )
            )
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = ShakeItTheme.dimens.small),
                text = stringResource(id = R.string.step_label_yesterday),
                color = ShakeItTheme.colors.barSecondaryLabel,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.barLabelTextSize.toSp() }
            )
        }
    }
}

/**
 * Shows a title with the seven-day average, an indicator for the selected day and a bar chart of
 * the list. The selection lives here and is shared with BarChart.
 */
@Composable
fun WeeklyChartCard(
    currentDateState: State<LocalDate>,
    last7DaysStepCountListState: State<List<DailySteps>>
) {
    Column(
        modifier = Modifier
            .shakeItShadow()
            .background(
                color = ShakeItTheme.colors.backgroundSurface100,
                shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
            )
            .padding(horizontal = ShakeItTheme.dimens.standard, vertical = ShakeItTheme.dimens.large)
    ) {
        val last7DaysStepCountList = last7DaysStepCountListState.value
        // The "7" goes through NumberFormat so it uses the locale's digits, and the average uses
        // the same rules as the chart: nulls skipped, result truncated, "-" when empty.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(
                id = R.string.step_label_last_n_days,
                NumberFormat.getInstance().format(7L)
            ) +
                    "\n" +
                    stringResource(
                        id = R.string.step_message_average_step,
                        last7DaysStepCountList.mapNotNull { dailySteps -> dailySteps.stepCount }
                            .let { stepCountList ->
                                when {
                                    stepCountList.isEmpty() -> "-"
                                    else -> NumberFormat.getInstance()
                                        .format(stepCountList.average().toInt())
                                }
                            }
                    ),
            color = ShakeItTheme.colors.labelText100,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
        // remember has no key, so the initial value comes from currentDateState on the first
        // composition only. A later change of the current date does not reset the selection.
        val selectedDateState = remember { mutableStateOf<LocalDate?>(currentDateState.value) }
        // find returns the first entry with the selected date, or null when none matches; the
        // indicator then falls back to the device's current date and "-".
        val selectedDailySteps =
            last7DaysStepCountList.find { dailySteps -> dailySteps.date == selectedDateState.value }
        Spacer(
            modifier = Modifier.padding(top = ShakeItTheme.dimens.small)
        )
        DateStepCountIndicator(
            stepCount = selectedDailySteps,
        )
        Spacer(
            modifier = Modifier.padding(top = ShakeItTheme.dimens.standard)
        )
        // Tapping a bar writes the new date into selectedDateState, which recomposes this card so
        // the indicator and the highlighted bar change together.
        BarChart(
            barDataState = last7DaysStepCountListState,
            selectedDateState = selectedDateState,
            maxBarHeight = ShakeItTheme.dimens.maxBarHeight,
            itemWidth = ShakeItTheme.dimens.barItemWidth,
            onItemClick = { dailySteps ->
                selectedDateState.value = dailySteps.date
            }
        )
    }
}

/**
 * Shows the month and its average, a weekday header, the selected day's indicator, a calendar view
 * bound to the step states, and a legend for the two badge thresholds.
 */
@Composable
fun MonthlyChartCard(
    currentDateState: State<LocalDate>,
    monthlyStepCountListState: State<List<DailySteps>>,
    goodBadgeCount: Int,
    perfectBadgeCount: Int
) {
    Column(
        modifier = Modifier
            .shakeItShadow()
            .background(
                color = ShakeItTheme.colors.backgroundSurface100,
                shape = RoundedCornerShape(ShakeItTheme.dimens.cornerRadius)
            )
            .padding(horizontal = ShakeItTheme.dimens.standard, vertical = ShakeItTheme.dimens.large)
    ) {
        val monthlyStepCountList = monthlyStepCountListState.value
        // The Double average is formatted directly without truncation, so a fractional part can
        // appear, for example 1000, 1001 and 1001 give about 1000.667. The value is "-" when no
        // day has a count.
        val averageStepCount = monthlyStepCountList.mapNotNull { dailySteps -> dailySteps.stepCount }
            .let { stepCountList ->
                when {
                    stepCountList.isEmpty() -> "-"
                    else -> NumberFormat.getInstance()
                        .format(stepCountList.average())
                }
            }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = with(monthlyStepCountList) {
                // The month is taken from the first entry's date, or the device's current date
                // when the list is empty. android.icu is used from API 24, and java.text on older
                // versions, both with the "MMMM, yyyy" pattern in the default locale.
                when {
                    Build.VERSION.SDK_INT >= 24 -> android.icu.text.SimpleDateFormat(
                        "MMMM, yyyy",
                        Locale.getDefault()
                    ).format(firstOrNull()?.date?.toDate() ?: Date())
                    else -> SimpleDateFormat("MMMM, yyyy", Locale.getDefault())
                        .format(firstOrNull()?.date?.toDate() ?: Date())
                }
            } +
                    "\n" +
                    stringResource(
                        id = R.string.step_message_average_step,
                        averageStepCount
                    ),
            color = ShakeItTheme.colors.labelText100,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
        // The header row has a fixed 32.dp height, and each day gets weight 1f, so all days share
        // the width equally.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.standard)
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            for (dayOfWeek in daysOfWeek()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .wrapContentSize(),
                        text = dayOfWeekLabel(dayOfWeek),
                        fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.weekdayTextSize.toSp() },
                        color = when (dayOfWeek) {
                            // Weekdays are compared with kotlinx.datetime constants, so Sunday and
                            // Saturday get their own colors and all other days get the normal
                            // label color.
                            kotlinx.datetime.DayOfWeek.SUNDAY -> ShakeItTheme.colors.sundayText
                            kotlinx.datetime.DayOfWeek.SATURDAY -> ShakeItTheme.colors.saturdayText
                            else -> ShakeItTheme.colors.labelText100
                        },
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Like the weekly card, the selection is seeded once from the current date. This state
        // object is also handed to the calendar binder.
        val selectedDateState = remember { mutableStateOf<LocalDate?>(currentDateState.value) }
        val selectedDailySteps =
            monthlyStepCountList.find { dailySteps -> dailySteps.date == selectedDateState.value }
        Spacer(
            modifier = Modifier.padding(top = ShakeItTheme.dimens.small),
        )
        DateStepCountIndicator(
            stepCount = selectedDailySteps,
        )
        // The factory runs once to inflate the layout and cast its root to CalendarView, and the
        // cast throws if the root is any other view. The update block runs after the factory and
        // again when this card recomposes, reapplying the month setup.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            factory = { context ->
                val view = LayoutInflater.from(context).inflate(R.layout.layout_calendar, null, false)
                view as CalendarView
                view.apply {
                    // Setting itemAnimator to null turns off the change animations when calendar
                    // cells are rebound.
                    itemAnimator = null
                    // The binder is created once, so it gets the State objects, which always give
                    // current values, but the two badge counts are fixed at creation.
                    // perfectBadgeCount is passed before goodBadgeCount.
                    dayBinder = CalendarDayBinder(
                        currentDateState,
                        monthlyStepCountListState,
                        selectedDateState,
                        perfectBadgeCount,
                        goodBadgeCount,
                        this
                    )
                }
            },
            update = { view ->
                val firstStepCount =
                    monthlyStepCountList.firstOrNull()?.date ?: LocalDate.now()
                val currentMonth = firstStepCount.yearMonth
                val firstDayOfWeek = WeekFields.of(Locale.getDefault())?.firstDayOfWeek ?: DayOfWeek.SUNDAY
                view.apply {
                    // Using one month as both start and end limits the calendar to the month of
                    // the first entry, or today's month when the list is empty. The first day of
                    // the week comes from the default locale, with Sunday as the fallback.
                    setup(currentMonth, currentMonth, firstDayOfWeek)
                    // Scrolls to that single month so it is the one shown.
                    scrollToMonth(currentMonth)
                }
            }
        )
        // A thin divider separates the calendar from the legend.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ShakeItTheme.dimens.pico)
                .background(color = ShakeItTheme.colors.divider)
        )
        // Legend row pairing the good-badge color dot with its step threshold.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.standard)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier
                    .size(ShakeItTheme.dimens.badgeSize)
                    .background(
                        color = colorResource(id = R.color.calendar_item_step_count_good_badge_color),
                        shape = CircleShape
                    )
            )
            // The threshold is formatted with locale grouping, and the text size reuses the badge
            // size dimension converted to sp.
            Text(
                modifier = Modifier
                    .padding(start = ShakeItTheme.dimens.small)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(
                    id = R.string.step_label_over_n_steps,
                    NumberFormat.getInstance().format(goodBadgeCount)
                ),
                color = ShakeItTheme.colors.labelText100,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.badgeSize.toSp() }
            )
        }
        // Second legend row for the perfect badge, built the same way as the good one.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.small)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier
                    .size(ShakeItTheme.dimens.badgeSize)
                    .background(
                        color = colorResource(id = R.color.calendar_item_step_count_perfect_badge_color),
                        shape = CircleShape
                    )
            )
            Text(
                modifier = Modifier
                    .padding(start = ShakeItTheme.dimens.small)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(
                    id = R.string.step_label_over_n_steps,
                    NumberFormat.getInstance().format(perfectBadgeCount)
                ),
                color = ShakeItTheme.colors.labelText100,
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.badgeSize.toSp() }
            )
        }
    }
}

/**
 * One-line summary for a chosen day: the date in the locale's long format, then the count aligned
 * to the end, then the steps unit. A null argument shows the device's current date with "-", and a
 * DailySteps whose count is null also shows "-".
 */
@Composable
fun DateStepCountIndicator(
    stepCount: DailySteps?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = ShakeItTheme.colors.indicatorBackground,
                shape = RoundedCornerShape(ShakeItTheme.dimens.indicatorCornerRadius)
            )
            .padding(ShakeItTheme.dimens.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The date falls back to Date(), the current moment, so the date shown with "-" is today's
        // on the device, not the screen's current date.
        Text(
            modifier = Modifier
                .wrapContentSize(),
            text = DateFormat.getDateInstance(DateFormat.LONG)
                .format(stepCount?.date?.toDate() ?: Date()),
            color = ShakeItTheme.colors.dateText,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.dateTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
        // weight(1f) gives the count all spare width, and TextAlign.End pushes the number against
        // the unit text that follows.
        Text(
            modifier = Modifier
                .padding(start = ShakeItTheme.dimens.small)
                .wrapContentWidth()
                .weight(1f)
                .wrapContentHeight(),
            text = stepCount?.stepCount?.let { NumberFormat.getInstance().format(it) } ?: "-",
            color = ShakeItTheme.colors.highlightText,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.stepCountTextSize.toSp() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End
        )
        // Same empty-argument use of the steps string, so only the unit text appears.
        Text(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.tiny)
                .wrapContentSize(),
            text = stringResource(
                id = R.string.step_label_n_steps,
                ""
            ),
            color = ShakeItTheme.colors.indicatorUnitText,
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.stepUnitTextSize.toSp() }
        )
    }
}
