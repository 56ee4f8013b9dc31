/*
 * Builds the diary list's Compose screen parts: a paged month calendar, a weekday header, a top
 * app bar title and an empty-state prompt. Screen state (year-month, today, mood map) flows into
 * the calendar and its day cells, and taps flow out through the actions object's callbacks. The
 * calendar keeps its own scroll state, which is moved back to the state's year-month whenever a
 * new state arrives.
 */
@file:JvmName("DiaryListUiKt")

package com.syrorel.shakeit.v8.feature.diarylist.main.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions as d_2
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions
import com.syrorel.shakeit.v8.feature.diarylist.main.CalendarUiState as DiaryListState
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListTopAppBarState as DiaryListTitleState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.torrovan.core.platform.datetime.formatDayOfWeek
import com.torrovan.core.ui.SaturdayColor
import com.torrovan.core.ui.SundayColor
import com.torrovan.core.ui.appTopAppBarColors
import com.torrovan.core.ui.primaryTextButton

import kotlinx.datetime.toJavaYearMonth
import kotlinx.datetime.toKotlinLocalDate
import util.daysOfWeek as getWeekPageTitles

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/**
 * Shows one page per month; each day cell gets the mood stored for its date, or null when the map
 * has no entry, and reports taps as a selected date.
 */
@Composable
fun calendarUi(
    state: DiaryListState,
    actions: DiaryListActions,
    modifier: Modifier = Modifier,
) {
    // The page range reaches 1000 months, about 83 years and 4 months, before and after the
    // state's month, so paging effectively never hits an end.
    val startMonth = state.yearMonth.minus(1000, DateTimeUnit.MONTH)
    val endMonth = state.yearMonth.plus(1000, DateTimeUnit.MONTH)

    val monthState = rememberCalendarState(
        startMonth = startMonth.toJavaYearMonth(),
        endMonth = endMonth.toJavaYearMonth(),
        firstVisibleMonth = state.yearMonth.toJavaYearMonth(),
    )

    // Keyed on the whole state, so any change to it, such as a new mood map, relaunches the effect
    // and scrolls back to state.yearMonth even if the user had paged elsewhere.
    LaunchedEffect(state) {
        monthState.scrollToMonth(state.yearMonth.toJavaYearMonth())
    }

    // Each day's java date is converted to a kotlinx LocalDate before the mood lookup and the
    // click callback, because the state and actions use kotlinx types.
    HorizontalCalendar(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        state = monthState,
        // The served calendar's paged fling (2.5.0) names a snapping class that Compose 1.9 no longer has.
        calendarScrollPaged = false,
        dayContent = { day ->
            dayCell(
                today = state.today,
                date = day.date.toKotlinLocalDate(),
                mood = state.moodMap[day.date.toKotlinLocalDate()],
                onClick = { actions.onSelectDate(day.date.toKotlinLocalDate()) },
            )
        },
        monthHeader = {
            daysOfWeekHeader()
        },
    )
}

/**
 * One calendar day that is clickable only from today onward.
 */
@Composable
fun dayCell(
    today: LocalDate,
    date: LocalDate,
    mood: Mood?,
    onClick: () -> Unit,
) {
    // Days before the reference date cannot be clicked
    val isBefore = date < today
    // Disabling the Surface stops onClick from firing, so past days never reach onSelectDate; the
    // strict comparison keeps today itself enabled.
    Surface(
        onClick = onClick,
        enabled = !isBefore,
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        CalendarDayContent(
            dimmed = isBefore,
            day = date,
            today = today,
            mood = mood,
        )
    }
}

/**
 * Top app bar whose title content is supplied by diaryListTitle with the given actions and title
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheetContent(
    sheetState: DiaryListTitleState,
    sheetContent: d_2,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = {
            diaryListTitle(sheetContent, sheetState)
        },
        colors = appTopAppBarColors(),
    )
}

/**
 * Row of short weekday labels placed above every month page.
 */
@Composable
fun daysOfWeekHeader() {
    Row(
        Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(1f)
            .wrapContentHeight(),
    ) {
        // Weekdays ordered from the device's first day of the week
        getWeekPageTitles().forEach { dayOfWeek: DayOfWeek ->
            val title = dayOfWeek.formatDayOfWeek("EEEEEE")
            // Sunday and Saturday get their own colours; every other day uses the theme's
            // onSurface colour.
            val color = when (dayOfWeek) {
                DayOfWeek.SUNDAY -> SundayColor
                DayOfWeek.SATURDAY -> SaturdayColor
                else -> MaterialTheme.colorScheme.onSurface
            }
            // weight(1f) gives each label an equal share of the row width, so the labels are
            // evenly spaced across it.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Prompt at the bottom of the available space that offers an add-alarm action.
 */
@Composable
fun emptyState(
    modifier: Modifier = Modifier,
    actions: DiaryListActions
) {
    // Holds the measured column height in dp; it starts at 0, so nothing is drawn until
    // onSizeChanged has reported a real size and triggered recomposition.
    val textContainerHeight = remember { mutableFloatStateOf(0.0f) }
    val density = LocalDensity.current

    // With the threshold below, a column measured at 48 dp stays empty, while one at 55 dp or more
    // shows the button and the caption.
    Column(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                textContainerHeight.floatValue = with(density) { size.height.toDp().value }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom)
    ) {
        // Only shown once the available height is large enough
        if (textContainerHeight.floatValue >= 55.0f) {
            // Tapping the button calls the actions' onAddAlarmClick.
            primaryTextButton(
                onClick = { actions.onAddAlarmClick() },
                modifier = Modifier,
                text = stringResource(2131951791),
            )
            // Caption placed under the button, 12 dp below it because of the column's spacing.
            Text(
                text = stringResource(2131951792),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
