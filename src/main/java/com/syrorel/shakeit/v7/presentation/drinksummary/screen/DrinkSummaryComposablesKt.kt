/*
 * Builds a drink-history screen in Compose: a top bar with a back action, then a scrolling list
 * holding a calendar, a header with the chosen day's long date and a progress ring, and that day's
 * records or an empty message. DrinkSummaryScreen keeps the chosen date and its summary together
 * as one remembered pair. The calendar's date listener writes that pair and scrolls the list to
 * the header. A LaunchedEffect refreshes the pair's summary whenever a new summaries map arrives.
 * A CalendarView and a Material CircularProgressIndicator are hosted through AndroidView; each is
 * configured once in factory and refreshed in update.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen

import android.text.format.DateFormat
import android.widget.CalendarView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource as B
import androidx.compose.ui.res.stringResource as C
import util.dayOfWeekLabel as E
import util.daysOfWeek as w
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import com.syrorel.shakeit.v7.compose.theme.dpToSp as I
import androidx.compose.ui.res.colorResource as j
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import androidx.compose.ui.res.painterResource as A
import summary.DrinkSummary
import summary.DrinkSummaryRecord
import com.syrorel.shakeit.v7.compose.theme.Theme
import util.toDate
import util.toTimeDate

/**
 * Top bar row: a circular clickable icon that calls onBack, a single-line centered title, and a
 * trailing spacer.
 */
@Composable
fun DrinkSummaryCard(onBack: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(Theme.dimens.topBarHeight)
      .background(Theme.colors.topBarBackground),
  ) {
    // Modifier order matters here: clip and clickable come before padding, so the ripple and touch
    // area cover the whole iconButtonSize circle. The padding then shrinks only the drawn icon to
    // iconSize, using half the difference per side; a 48dp button with a 24dp icon gives 12dp.
    Image(
      painter = A(R.drawable.progress_custom),
      contentDescription = null,
      modifier = Modifier
        .size(Theme.dimens.iconButtonSize)
        .clip(CircleShape)
        .clickable(onClick = onBack)
        .padding((Theme.dimens.iconButtonSize - Theme.dimens.iconSize) / 2),
      alignment = Alignment.Center,
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(Theme.colors.primary),
    )

    // weight(1F) gives the title all width left between the icon and the spacer, and with maxLines
    // 1 a long title is cut with an ellipsis instead of wrapping.
    Text(
      text = C(2131952232),
      modifier = Modifier
        .weight(1F)
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(Theme.dimens.normal)
        .align(Alignment.CenterVertically),
      color = Theme.colors.primary,
      fontSize = I(Theme.dimens.titleTextSize),
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )

    // Balances the back button so the title stays centered
    Spacer(modifier = Modifier.width(Theme.dimens.iconButtonSize))
  }
}

/**
 * Full screen between the system bars; selectedDate seeds the initial day and summaries supplies
 * per-day data that may update over time.
 */
@Composable
fun DrinkSummaryScreen(
  selectedDate: State<LocalDate>,
  summaries: State<Map<LocalDate, DrinkSummary>>,
  onBack: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Theme.colors.background)
      .statusBarsPadding()
      .navigationBarsPadding(),
  ) {
    DrinkSummaryCard(onBack = onBack)

    // Seeded from selectedDate.value only at first composition; afterwards the pair changes only
    // through the calendar callback or the effect below. The summary starts as null until the
    // effect fills it in.
    val selectedSummary = remember {
      mutableStateOf<Pair<LocalDate, DrinkSummary?>>(selectedDate.value to null)
    }

    // Keyed on the map instance, so it runs on first composition and again each time a new map is
    // emitted. It keeps the current date and re-reads its summary; a date missing from the map
    // yields null, which shows the empty message.
    LaunchedEffect(summaries.value) {
      val (date, _) = selectedSummary.value
      selectedSummary.value = date to summaries.value[date]
    }

    // Reading the pair here makes the list recompose whenever either the date or the summary
    // changes.
    val (date, summary) = selectedSummary.value
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
    ) {
      item {
        DrinkSummaryCalendar(
          selectedDate = selectedDate,
          summaries = summaries,
          onDateSelected = { newDate ->
            selectedSummary.value = newDate to summaries.value[newDate]
            scope.launch {
              // Index 1 is the date header, because the calendar is item 0; animateScrollToItem
              // suspends, so it runs in the remembered coroutine scope.
              listState.animateScrollToItem(index = 1)
            }
          },
        )
      }
      item {
        DrinkSummaryDateHeader(
          date = date,
          summary = summary,
        )
      }
      // A null summary and a summary with no records both produce the single empty-message item.
      val records = summary?.records.orEmpty()
      if (records.isEmpty()) {
        item {
          EmptyDrinkSummary()
        }
      } else {
        // No key is passed, so rows are tracked by position within the list.
        items(records) { record ->
          DrinkSummaryRecordItem(record = record)
        }
      }
    }
  }
}

/**
 * Shows the date in the device's long format above a ring; a null summary shows progress 0.
 */
@Composable
fun DrinkSummaryDateHeader(
  date: LocalDate,
  summary: DrinkSummary?,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight(),
  ) {
    // toDate converts the kotlinx LocalDate so Android's DateFormat can apply the user's locale
    // and long date style.
    Text(
      text = DateFormat.getLongDateFormat(LocalContext.current).format(date.toDate()),
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = Theme.dimens.normal),
      color = Theme.colors.textPrimary,
      fontSize = I(Theme.dimens.dateTextSize),
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(Theme.dimens.dateSpacing))

    // The stroke dimension is doubled before conversion to pixels; for example, 4dp at density 2.0
    // becomes 8dp and then 16px. trackThickness takes an Int, so any fraction is truncated.
    val strokeWidth = with(LocalDensity.current) {
      (Theme.dimens.progressStrokeWidth * 2).toPx()
    }
    // The colours are resolved to ARGB ints here, in composition, because the factory lambda is
    // not composable and cannot read Theme.
    val progressColor = Theme.colors.progress.toArgb()
    val trackColor = Theme.colors.progressTrack.toArgb()
    // factory runs once per view instance, so the colours and thickness set there are fixed for
    // that view. update re-runs when summary changes and pushes the new progress value.
    AndroidView(
      factory = { context ->
        CircularProgressIndicator(context).apply {
          setIndicatorColor(progressColor)
          this.trackColor = trackColor
          trackThickness = strokeWidth.toInt()
        }
      },
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .size(Theme.dimens.progressSize)
        .clip(CircleShape)
        .background(Theme.colors.progressBackground),
      update = { view ->
        view.progress = summary?.progress ?: 0
      },
    )
  }
}

/**
 * One record row: icon, formatted time taking the spare width, amount, then unit label.
 */
@Composable
fun DrinkSummaryRecordItem(record: DrinkSummaryRecord) {
  Row(
    modifier = Modifier
      .padding(horizontal = Theme.dimens.normal)
      .fillMaxWidth()
      .wrapContentHeight()
      .background(
        color = Theme.colors.recordBackground,
        shape = RoundedCornerShape(Theme.dimens.cornerRadius),
      )
      .padding(Theme.dimens.normal),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = A(R.drawable.fiber_new_24),
      contentDescription = null,
      modifier = Modifier.size(Theme.dimens.smallIconSize),
      alignment = Alignment.Center,
      contentScale = ContentScale.FillHeight,
    )

    // The pattern follows the device's 24-hour setting; a time of 14:05 shows as "14:05" or, in an
    // English locale, as "02:05 PM". The "aa" token emits the AM/PM marker.
    val timeText = if (DateFormat.is24HourFormat(LocalContext.current)) {
      SimpleDateFormat("HH:mm", Locale.getDefault()).format(record.time.toTimeDate())
    } else {
      SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(record.time.toTimeDate())
    }
    Text(
      text = timeText,
      modifier = Modifier
        .padding(horizontal = Theme.dimens.small)
        .fillMaxWidth()
        .weight(1F),
      color = Theme.colors.textPrimary,
      fontSize = I(Theme.dimens.recordTimeTextSize),
      fontWeight = FontWeight.Bold,
    )

    // NumberFormat.getInstance uses the default locale's grouping and decimal symbols; for
    // example, 1500 becomes "1,500" in US English.
    Text(
      text = NumberFormat.getInstance().format(record.volume.amount),
      modifier = Modifier.wrapContentSize(),
      color = Theme.colors.textPrimary,
      fontSize = I(Theme.dimens.recordAmountTextSize),
      fontWeight = FontWeight.Bold,
    )

    // The when is exhaustive over the enum, so adding a LiquidVolumeUnit value fails compilation
    // until it is mapped to a string resource here.
    val unitRes = when (record.volume.unit) {
      LiquidVolumeUnit.ML -> 2131952117
      LiquidVolumeUnit.USFLOZ -> 2131952120
      LiquidVolumeUnit.UKFLOZ -> 2131952119
    }
    Text(
      text = B(unitRes, ""),
      modifier = Modifier
        .padding(top = Theme.dimens.tiny)
        .wrapContentSize(),
      color = Theme.colors.textSecondary,
      fontSize = I(Theme.dimens.recordUnitTextSize),
    )
  }
}

/**
 * Calendar card: a weekday header row, the platform CalendarView, a divider, and two coloured
 * legend rows.
 */
@Composable
fun DrinkSummaryCalendar(
  selectedDate: State<LocalDate>,
  summaries: State<Map<LocalDate, DrinkSummary>>,
  onDateSelected: (LocalDate) -> Unit,
) {
  Column(
    modifier = Modifier
      .padding(horizontal = Theme.dimens.normal)
      .fillMaxWidth()
      .wrapContentHeight()
      .background(
        color = Theme.colors.calendarBackground,
        shape = RoundedCornerShape(Theme.dimens.cornerRadius),
      )
      .padding(
        horizontal = Theme.dimens.normal,
        vertical = Theme.dimens.calendarVerticalPadding,
      ),
  ) {
    // Reading the map here makes this composable recompose on each new map, and update below
    // captures this snapshot.
    val summaryMap = summaries.value

    Row(
      modifier = Modifier
        .padding(top = Theme.dimens.small)
        .fillMaxWidth()
        .height(32.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // One equal-width cell per day yielded by the loop; Sunday and Saturday get their own
      // colours and all other days use the primary text colour.
      for (week in w()) {
        Box(
          modifier = Modifier
            .fillMaxSize()
            .weight(1F),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            text = E(week),
            modifier = Modifier.wrapContentSize(),
            fontSize = I(Theme.dimens.weekdayTextSize),
            color = when (week) {
              DayOfWeek.SUNDAY -> Theme.colors.sunday
              DayOfWeek.SATURDAY -> Theme.colors.saturday
              else -> Theme.colors.textPrimary
            },
            fontWeight = FontWeight.Bold,
          )
        }
      }
    }

    val displayedDate = remember { mutableStateOf(selectedDate.value) }
    AndroidView(
      factory = { context ->
        CalendarView(context).apply {
          // minDate is set only when the view is created, from the earliest key in the map at that
          // moment. An empty map leaves the CalendarView default.
          summaries.value.keys.minOrNull()?.let { minDate = it.toDate().time }
          date = selectedDate.value.toDate().time
          // CalendarView reports zero-based months while kotlinx LocalDate expects 1 to 12, hence
          // the month + 1: month 0 becomes January.
          setOnDateChangeListener { _, year, month, dayOfMonth ->
            val pickedDate = LocalDate(year, month + 1, dayOfMonth)
            displayedDate.value = pickedDate
            onDateSelected(pickedDate)
          }
        }
      },
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      update = { view ->
        summaryMap.keys.maxOrNull()?.let { view.maxDate = it.toDate().time }
      },
    )

    // A full-width thin line drawn by filling a spacer, separating the calendar from the legend.
    Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(Theme.dimens.dividerHeight)
        .background(Theme.colors.divider),
    )

    // First legend entry: a filled dot of the legend size followed by its label.
    Row(
      modifier = Modifier
        .padding(top = Theme.dimens.normal)
        .fillMaxWidth()
        .wrapContentHeight(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Spacer(
        modifier = Modifier
          .size(Theme.dimens.legendSize)
          .background(j(2131099734), CircleShape),
      )
      Text(
        text = C(2131951810),
        modifier = Modifier
          .padding(start = Theme.dimens.small)
          .fillMaxWidth()
          .wrapContentHeight(),
        color = Theme.colors.textPrimary,
        fontSize = I(Theme.dimens.legendSize),
      )
    }

    // Second legend entry, laid out the same way with a different dot colour and label.
    Row(
      modifier = Modifier
        .padding(top = Theme.dimens.small)
        .fillMaxWidth()
        .wrapContentHeight(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Spacer(
        modifier = Modifier
          .size(Theme.dimens.legendSize)
          .background(j(2131099735), CircleShape),
      )
      Text(
        text = C(2131951811),
        modifier = Modifier
          .padding(start = Theme.dimens.small)
          .fillMaxWidth()
          .wrapContentHeight(),
        color = Theme.colors.textPrimary,
        fontSize = I(Theme.dimens.legendSize),
      )
    }
  }
}

/**
 * Placeholder row shown in place of records when the chosen day has no data.
 */
@Composable
fun EmptyDrinkSummary() {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(horizontal = Theme.dimens.normal),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = A(R.drawable.fiber_new_24),
      contentDescription = null,
      modifier = Modifier.size(Theme.dimens.smallIconSize),
    )

    Text(
      text = C(R.string.drink_summary_empty_message),
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = Theme.dimens.small),
      color = Theme.colors.textHint,
      fontSize = I(Theme.dimens.emptyTextSize),
      fontWeight = FontWeight.Bold,
    )
  }
}
