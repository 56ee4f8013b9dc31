/*
 * Shows a month of drink records as a calendar with a weekday header and badges, a header for the
 * selected day with its date and a wave filled to goal progress, and one row for each drink record
 * of that day. DrinkSummaryScreen holds the selected date and its DailyVolume. MonthlyChartCard
 * reports calendar taps through onDateClick, which replaces that pair and scrolls the list, and
 * HistoryContentHeaderLayout and HistoryItemLayout render from the pair. Two Android views are
 * embedded through AndroidView: a WaterWaveView, set up once in its factory and given its progress
 * in update, and a CalendarView, whose day binder reads Compose state whenever a cell is bound.
 * monthlyDataState is shared by the calendar, its click listeners and the screen's effect that
 * refreshes the selected day's data.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.data.repository.DailyVolume
import com.syrorel.shakeit.v7.data.repository.DrinkRecordItem
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DayBinder
import com.orbitalsonic.waterwave.WaterWaveView
import datetime.dayOfWeekLabel
import datetime.daysOfWeek
import datetime.toDate
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Both inputs arrive as State objects rather than plain values, so code that runs outside
 * composition, such as the calendar's day binder, reads the latest value at the moment it runs.
 */
@Composable
fun DrinkSummaryScreen(
    currentDateState: State<LocalDate>,
    monthlyDataState: State<Map<LocalDate, DailyVolume>>,
    onBackButtonClick: () -> Unit
) {
    // The controller is remembered, so each recomposition reuses the same instance.
    val systemUiController = rememberSystemUiController()
    // The status bar color is set again on every recomposition, so it follows theme changes.
    systemUiController.setStatusBarColor(ShakeItTheme.colors.statusBar)

    // The app bar sits above a lazy list that fills the rest of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ShakeItTheme.colors.background)
    ) {
        // App bar
        DrinkSummaryAppBar(
            onBackButtonClick = onBackButtonClick
        )

        // Content
        val selectedDataState =
            remember { mutableStateOf(Pair(currentDateState.value, null as DailyVolume?)) }
        // Runs again whenever the month's map changes. It keeps the selected date but looks its
        // volume up again, so the header and list show the fresh records, or null if that date has
        // no entry.
        LaunchedEffect(monthlyDataState.value) {
            val selectedDate = selectedDataState.value.first
            val dailyVolume = monthlyDataState.value[selectedDate]
            // mutableStateOf compares values by structural equality by default, so readers
            // recompose only when the new Pair differs from the current one.
            selectedDataState.value = Pair(selectedDate, dailyVolume)
        }
        // The pair is destructured once per composition, so the header and the record items read
        // the same snapshot. Before the effect first runs, data is null, so the first frame shows
        // the current date with an empty list and the wave at its minimum fill.
        val (date, data) = selectedDataState.value

        // The list state is created here so the date click callback further down can scroll the
        // same list.
        val lazyColumnState = rememberLazyListState()
        // Scrolls launched in this scope belong to the composition and are cancelled when the
        // screen leaves it.
        val coroutineScope = rememberCoroutineScope()
        // Item order matters: item 0 holds the label and the calendar, and item 1 holds the
        // header. The scroll to index 1 in the click callback depends on this order.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyColumnState
        ) {
            item {
                Spacer(
                    modifier = Modifier
                        .height(ShakeItTheme.dimens.spacingLarge)
                )
                SummaryLabel()
                Spacer(
                    modifier = Modifier
                        .height(ShakeItTheme.dimens.paddingMedium)
                )
                // The callback gets the tapped date with its DailyVolume, or null when the map has
                // no entry. Only the selection changes here, so the LaunchedEffect above does not
                // run again, because its key, the map, stays the same.
                MonthlyChartCard(currentDateState, monthlyDataState) { pair ->
                    selectedDataState.value = pair
                    // Bring the selected day's history into view
                    coroutineScope.launch {
                        // Index 1 is the second item, the header with the date and wave, so the
                        // list scrolls to the selected day's section.
                        lazyColumnState.animateScrollToItem(1)
                    }
                }
            }

            // The header item always shows, even when the selected day has no data.
            item {
                Spacer(
                    modifier = Modifier
                        .height(ShakeItTheme.dimens.spacingHeader)
                )
                HistoryContentHeaderLayout(date, data)
                Spacer(
                    modifier = Modifier
                        .height(ShakeItTheme.dimens.spacingLarge)
                )
            }

            // Records can be null or absent. Each record becomes its own list item, placed after
            // the header.
            if (data != null) {
                // The items have no keys, so the list tells them apart by position. When the
                // selected day changes, the rows are rebuilt for the new record list.
                data.records?.forEach { itemData ->
                    item {
                        Spacer(
                            modifier = Modifier
                                .height(ShakeItTheme.dimens.paddingSmall)
                        )
                        HistoryItemLayout(itemData)
                    }
                }
            }
        }
    }
}

/**
 * A null drinkRecordsInfo still shows the date, and the wave then sits at its minimum fill.
 */
@Composable
fun HistoryContentHeaderLayout(date: LocalDate, drinkRecordsInfo: DailyVolume?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Date
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = ShakeItTheme.dimens.paddingMedium),
            text = DateFormat.getLongDateFormat(LocalContext.current).format(date.toDate()),
            color = ShakeItTheme.colors.textPrimary,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.fontSizeDate),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(ShakeItTheme.dimens.spacingDate))

        // Water progressbar
        val shapePadding =
            with(LocalDensity.current) { (ShakeItTheme.dimens.waveShapePadding * 2).toPx() }
        // The view API takes ARGB ints rather than Compose colors, so the colors are converted
        // here, once per composition.
        val frontWaveColor = ShakeItTheme.colors.waveFront.toArgb()
        val behindWaveColor = ShakeItTheme.colors.waveBehind.toArgb()
        // Shape, colors, padding and speed are set only in the factory, which runs once when the
        // view is created. Only the progress is applied again in update on later compositions,
        // using the latest drinkRecordsInfo.
        AndroidView(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(ShakeItTheme.dimens.waveSize)
                .clip(CircleShape)
                .background(ShakeItTheme.colors.waveBackground),
            factory = { context ->
                WaterWaveView(context).apply {
                    shape = WaterWaveView.Shape.CIRCLE
                    setHideText(true)
                    setFrontWaveColor(frontWaveColor)
                    setBehindWaveColor(behindWaveColor)
                    borderWidth = 0f
                    waveStrong = 100
                    // The view takes pixels, so the doubled padding dimension was converted above
                    // with the current screen density.
                    setShapePadding(shapePadding)
                    setAnimationSpeed(25)
                    // Progress is scaled against this maximum, so the fill level is set to the
                    // thousandth.
                    max = 1000
                    f()
                }
            },
            update = { waterWaveView ->
                val totalConsumptionVolume =
                    if (drinkRecordsInfo?.goal == null) {
                        // Without a goal no fraction can be worked out, so 0 is used. The progress
                        // step then clamps the fraction to between 0.05 and 1. With the 1000
                        // maximum, 0 becomes 50, so an empty day still shows a thin fill, and 2500
                        // against a goal of 2000 gives 1.25, which becomes 1000.
                        0f
                    } else {
                        // Fraction of the daily goal reached. For example, records of 500 and 700
                        // against a goal of 2000 give 0.6, so progress becomes 600 of the 1000
                        // maximum.
                        drinkRecordsInfo.records.map { it.volume.value }.sum() / drinkRecordsInfo.goal.value
                    }
                val max = waterWaveView.max
                waterWaveView.progress =
                    (max * min(totalConsumptionVolume, 1f).coerceAtLeast(0.05f)).toInt()
            }
        )
    }
}

/**
 * One row for each record: an icon, the time taking the spare width, the volume and then its unit
 * label.
 */
@Composable
fun HistoryItemLayout(itemData: DrinkRecordItem) {
    // The weight given to the time text pushes the volume and unit to the row's end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clip(ShakeItTheme.shapes.card)
            .wrapContentHeight()
            .background(ShakeItTheme.colors.itemBackground)
            .padding(horizontal = ShakeItTheme.dimens.paddingItem),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drink icon
        Image(
            modifier = Modifier
                .padding(vertical = ShakeItTheme.dimens.paddingIconVertical)
                .padding(end = ShakeItTheme.dimens.paddingIconEnd),
            painter = painterResource(R.drawable.ic_water),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight
        )

        // Time
        Text(
            modifier = Modifier
                .padding(horizontal = ShakeItTheme.dimens.paddingSmall)
                .fillMaxWidth()
                .weight(1f, true)
                .wrapContentHeight(),
            text = if (DateFormat.is24HourFormat(LocalContext.current)) {
                // The time format follows the device's 24-hour setting.
                SimpleDateFormat("HH:mm").format(itemData.record.date.toDate())
            } else {
                // This branch is the 12-hour clock with an AM/PM marker. For example, a record at
                // 14:05 shows "02:05 PM" in an English locale and "14:05" in the 24-hour branch
                // above. Both formatters use the default locale.
                SimpleDateFormat("hh:mm aa").format(
                    itemData.record.date.toDate()
                )
            },
            color = ShakeItTheme.colors.textPrimary,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.fontSizeTime),
            fontWeight = FontWeight.Bold
        )

        // Drink amount
        Text(
            modifier = Modifier
                .wrapContentWidth(),
            text = NumberFormat.getInstance().format(itemData.volume.value),
            color = ShakeItTheme.colors.textPrimary,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.fontSizeVolume),
            fontWeight = FontWeight.Bold
        )

        // Unit
        Text(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.paddingUnitTop)
                .wrapContentWidth(),
            text = stringResource(
                id = when (itemData.volume.unit) {
                    // The when is an expression with no else branch, so adding a value to
                    // LiquidVolumeUnit stops this from compiling until that unit is given a
                    // string.
                    LiquidVolumeUnit.ML -> R.string.no_translation_n_ml
                    LiquidVolumeUnit.USFLOZ -> R.string.no_translation_n_us_fl_oz
                    LiquidVolumeUnit.UKFLOZ -> R.string.no_translation_n_uk_fl_oz
                }, ""
            ),
            color = ShakeItTheme.colors.textSecondary,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.fontSizeUnit)
        )
    }
}

/**
 * Shows the weekday header, the one-month calendar, a divider and two legend rows. onDateClick is
 * not called here; it is handed to every day cell's click listener.
 */
@Composable
fun MonthlyChartCard(
    currentDateState: State<LocalDate>,
    monthlyDataState: State<Map<LocalDate, DailyVolume>>,
    onDateClick: (Pair<LocalDate, DailyVolume?>) -> Unit
) {
    // animateContentSize animates the card when its height changes, for example when a month needs
    // a different number of week rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clip(ShakeItTheme.shapes.card)
            .wrapContentHeight()
            .background(ShakeItTheme.colors.cardBackground)
            .padding(horizontal = ShakeItTheme.dimens.paddingMedium, vertical = ShakeItTheme.dimens.spacingLarge)
    ) {
        // Reading the map during composition makes the card recompose when the map changes. The
        // calendar's update step then runs again and sets up the month anew.
        val data = monthlyDataState.value

        // Day of week
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.paddingSmall)
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weekday header is built from the same week order helper as the calendar cells
            // below it.
            daysOfWeek().forEach {
                // Each weekday box has weight 1, so the labels share the row's width equally.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f, true),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.wrapContentWidth(),
                        text = dayOfWeekLabel(it),
                        color = when (it) {
                            // Only Sunday and Saturday get their own colors; every other weekday
                            // uses the primary text color.
                            DayOfWeek.SUNDAY -> ShakeItTheme.colors.sunday
                            DayOfWeek.SATURDAY -> ShakeItTheme.colors.saturday
                            else -> ShakeItTheme.colors.textPrimary
                        },
                        fontSize = DpToSp.z0(ShakeItTheme.dimens.fontSizeWeekday),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Date
        val selectedDateState = remember { mutableStateOf(currentDateState.value) }
        // The month shown comes from the last key of the map, or from today's month when the map
        // is empty. The same month is passed as both start and end, so the calendar covers exactly
        // one month. The first day of the week follows the default locale and falls back to
        // Sunday.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            factory = { context ->
                (LayoutInflater.from(context).inflate(
                    R.layout.layout_calendar,
                    null,
                    false
                ) as CalendarView).apply {
                    // Turns off item change animations when day cells are rebound.
                    itemAnimator = null
                    // The binder reads the state values when a day cell is bound. Badges and
                    // enabled flags only change when the calendar rebinds its cells.
                    dayBinder = object : DayBinder<DayViewContainer> {
                        // Called for each cell view the calendar creates. The container returned
                        // here is handed back to bind for every day shown in that cell.
                        override fun create(view: View): DayViewContainer {
                            return DayViewContainer(view)
                        }

                        // Cells are recycled, so every branch below sets its value, whether text,
                        // enabled flag or badge, so that nothing from an earlier day stays behind.
                        override fun bind(container: DayViewContainer, day: CalendarDay) {
                            // The listener gets the calendar view itself, so a click can update
                            // the selection and trigger a redraw of the cells.
                            container.layout.setOnClickListener(
                                DayClickListener(
                                    day,
                                    selectedDateState,
                                    onDateClick,
                                    monthlyDataState,
                                    this@apply
                                )
                            )

                            // Cells for days of the previous or next month stay blank, so only
                            // this month's days are numbered.
                            if (day.owner == DayOwner.THIS_MONTH) {
                                // The cell shows the day of the month as a plain number, for
                                // example 7 for the seventh.
                                container.dayText.text = String.format("%d", day.date.dayOfMonth)
                            } else {
                                // The empty text clears a number that a recycled cell showed for
                                // an earlier day.
                                container.dayText.text = ""
                            }

                            // Days after the current date are disabled and cannot be clicked. The
                            // current date itself can still be selected.
                            container.layout.isEnabled = !day.date.isAfter(currentDateState.value)

                            // The map is read when the cell is bound, so the badges show the data
                            // from the last rebind and not from every later change.
                            val monthlyDataMap = monthlyDataState.value
                            // This is null when the day has no entry. Both lookups below then give
                            // null, so the volume falls back to 0 and the goal stays null.
                            val localDate = monthlyDataMap.keys.find { it == day.date }
                            // The day's total is the sum of its record volumes. For example,
                            // records of 300 and 450 give 750.
                            val dailyVolume =
                                monthlyDataMap[localDate]?.records?.map { it.volume.value }
                                    ?.sum() ?: 0f
                            val dailyGoal =
                                monthlyDataMap[localDate]?.goal
                            // Badge: selected day first, then goal met, then drank at least once
                            if (localDate != null && selectedDateState.value == localDate) {
                                // The selected badge wins over all others, even on a day that met
                                // its goal.
                                container.badge.setBackgroundResource(R.drawable.shape_calendar_item_step_count_selected_badge)
                            } else if (dailyGoal != null && dailyVolume >= dailyGoal.value) {
                                // The comparison includes equality, so 2000 against a goal of 2000
                                // counts as meeting it.
                                container.badge.setBackgroundResource(R.drawable.shape_calendar_item_step_count_perfect_badge)
                            } else if (dailyVolume > 0f) {
                                // Any positive total below the goal, or any positive total on a
                                // day with no goal, gets the drank-at-least-once badge.
                                container.badge.setBackgroundResource(R.drawable.shape_calendar_item_step_count_good_badge)
                            } else {
                                // Resource 0 clears any badge left on a recycled cell.
                                container.badge.setBackgroundResource(0)
                            }
                        }
                    }
                }
            },
            update = { calendarView ->
                val localDate = data.keys.lastOrNull()
                val month = YearMonth.from(localDate ?: LocalDate.now())
                calendarView.setup(
                    month,
                    month,
                    WeekFields.of(
                        Locale.getDefault()
                    )?.firstDayOfWeek ?: DayOfWeek.SUNDAY
                )
                calendarView.scrollToMonth(month)
            }
        )

        // Legend
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ShakeItTheme.dimens.dividerHeight)
                .background(ShakeItTheme.colors.divider)
        )

        // The first legend row pairs the drank-at-least-once badge color with its label.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.paddingMedium)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Feedback color
            Spacer(
                modifier = Modifier
                    .size(ShakeItTheme.dimens.legendSize)
                    .background(
                        colorResource(R.color.calendar_item_step_count_good_badge_color),
                        CircleShape
                    )
            )

            // Feedback label
            Text(
                modifier = Modifier
                    .padding(start = ShakeItTheme.dimens.paddingSmall)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(id = R.string.drink_label_drink_at_least_once),
                color = ShakeItTheme.colors.textPrimary,
                fontSize = DpToSp.z0(ShakeItTheme.dimens.legendSize)
            )
        }

        // The second legend row pairs the goal-met badge color with its label.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.paddingSmall)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Feedback color
            Spacer(
                modifier = Modifier
                    .size(ShakeItTheme.dimens.legendSize)
                    .background(
                        colorResource(R.color.calendar_item_step_count_perfect_badge_color),
                        CircleShape
                    )
            )

            // Feedback label
            Text(
                modifier = Modifier
                    .padding(start = ShakeItTheme.dimens.paddingSmall)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(id = R.string.drink_label_meet_the_goal),
                color = ShakeItTheme.colors.textPrimary,
                fontSize = DpToSp.z0(ShakeItTheme.dimens.legendSize)
            )
        }
    }
}

/**
 * The title row above the calendar: the water icon next to the monthly summary text.
 */
@Composable
fun SummaryLabel() {
    // The horizontal padding matches the medium padding used by the header date text, so both line
    // up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = ShakeItTheme.dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drink icon
        Image(
            modifier = Modifier
                .padding(vertical = ShakeItTheme.dimens.paddingIconVertical)
                .padding(end = ShakeItTheme.dimens.paddingIconEnd),
            painter = painterResource(R.drawable.ic_water),
            contentDescription = null
        )

        // Title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ShakeItTheme.dimens.paddingSmall),
            text = stringResource(id = R.string.step_label_monthly_summary),
            color = ShakeItTheme.colors.textTitle,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.fontSizeTitle),
            fontWeight = FontWeight.Bold
        )
    }
}
