/*
 * Shows a wheel-style time picker that reports a 24-hour hour and a minute through callbacks.
 * TimePicker seeds its local display state from the two incoming State values. It picks a 24-hour
 * or 12-hour layout from the system setting and builds one TimePickerColumn per field. Each column
 * reports its centred item back, which updates the display state, and an effect keyed on that
 * state converts it to 24-hour form and calls onHourChanged and onMinChanged. TimePickerColumn
 * pads a LazyColumn with blank rows above and below, snaps to the nearest row when scrolling
 * stops, and forwards scroll start and stop through onScrollingChanged.
 */
package com.syrorel.shakeit.v7.presentation.editalarm.screen

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.presentation.editalarm.AmPm
import kotlinx.coroutines.launch

/**
 * Layers are stacked in a Box: the centre highlight first, then the columns in a Row three rows
 * tall, then translucent overlays over the top and bottom rows, so only the middle row reads as
 * selected.
 */
@Composable
fun TimePicker(
  selectedHourState: State<Int>,
  selectedMinState: State<Int>,
  onHourChanged: (Int) -> Unit,
  onMinChanged: (Int) -> Unit,
  onScrollingChanged: (Boolean) -> Unit,
) {
  Box(
    modifier = Modifier.wrapContentSize()
  ) {
    // 가운데 선택 영역 배경
    Spacer(
      modifier = Modifier
        .align(Alignment.Center)
        .fillMaxWidth()
        .height(LocalShakeItDimensions.current.timePickerItemHeight)
        .background(
          LocalShakeItColors.current.timePickerSelectionBackground,
          RoundedCornerShape(LocalShakeItDimensions.current.timePickerCornerRadius)
        )
    )

    // These values only seed the remembered display state on first composition; later changes to
    // the incoming State do not reset the wheels.
    val selectedHour = selectedHourState.value
    val selectedMin = selectedMinState.value

    var displayHour by remember { mutableStateOf(selectedHour) }
    var displayMin by remember { mutableStateOf(selectedMin) }
    // 24시간 표시에서는 null
    var displayAmPm by remember { mutableStateOf<AmPm?>(if (selectedHour >= 12) AmPm.PM else AmPm.AM) }

    // 화면에 표시된 시/분/오전오후를 24시간 기준 값으로 바꿔 전달
    LaunchedEffect(key1 = displayHour, key2 = displayMin, key3 = displayAmPm) {
      // A null AM/PM means the 24-hour layout, whose hour is already in 0..23 and passes through
      // unchanged.
      if (displayAmPm == null) {
        onHourChanged(displayHour)
        onMinChanged(displayMin)
      }
      else if (displayAmPm == AmPm.AM) {
        // 12 AM maps to hour 0, and 1..11 AM stay as they are.
        if (displayHour >= 12) onHourChanged(displayHour - 12)
        else onHourChanged(displayHour)

        onMinChanged(displayMin)
      }
      else if (displayAmPm == AmPm.PM) {
        // 12 PM stays 12 and 1..11 PM gain 12, so 7 PM is reported as 19.
        if (displayHour >= 12) onHourChanged(displayHour)
        else onHourChanged(displayHour + 12)

        onMinChanged(displayMin)
      }
    }

    Row(
      modifier = Modifier
        .wrapContentWidth()
        .height(LocalShakeItDimensions.current.timePickerItemHeight * 3)
        .align(Alignment.Center),
      horizontalArrangement = Arrangement.Center
    ) {
      // Read from the system's 24-hour setting on every composition, so the layout follows that
      // setting rather than any parameter.
      val isHour24 = DateFormat.is24HourFormat(LocalContext.current)

      if (isHour24) {
        // Clearing AM/PM makes the conversion effect pass displayHour through unchanged.
        displayAmPm = null

        TimePickerColumn(
          itemDataList = (0..23).toList().map { String.format("%d", it) },
          textSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerTextSize.toSp() },
          initial = String.format("%d", displayHour),
          onChanged = { displayHour = it.toInt() },
          onScrollingChanged = onScrollingChanged
        )

        Text(
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(horizontal = LocalShakeItDimensions.current.timePickerColonPadding)
            .wrapContentSize(),
          text = ":",
          color = LocalShakeItColors.current.timePickerText,
          fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerTextSize.toSp() }
        )

        TimePickerColumn(
          itemDataList = (0..59).map { String.format("%02d", it) },
          textSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerTextSize.toSp() },
          initial = String.format("%02d", displayMin),
          onChanged = { displayMin = it.toInt() },
          onScrollingChanged = onScrollingChanged
        )
      }
      else {
        // Folds a 0..23 hour into the 1..12 wheel: 13 becomes 1, 0 becomes 12, and 1..12 stay.
        // AM/PM was already derived from the original hour, so 0 is shown as 12 AM and 13 as 1 PM.
        displayHour = if (displayHour > 12) displayHour - 12 else if (displayHour == 0) 12 else displayHour
        TimePickerColumn(
          itemDataList = (1..12).toList().map { String.format("%d", it) },
          textSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerTextSize.toSp() },
          initial = String.format("%d", displayHour),
          onChanged = { displayHour = it.toInt() },
          onScrollingChanged = onScrollingChanged
        )

        Text(
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(horizontal = LocalShakeItDimensions.current.timePickerColonPadding)
            .wrapContentSize(),
          text = ":",
          color = LocalShakeItColors.current.timePickerText,
          fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerTextSize.toSp() }
        )

        TimePickerColumn(
          itemDataList = (0..59).map { String.format("%02d", it) },
          textSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerTextSize.toSp() },
          initial = String.format("%02d", displayMin),
          onChanged = { displayMin = it.toInt() },
          onScrollingChanged = onScrollingChanged
        )

        Spacer(
          modifier = Modifier.width(LocalShakeItDimensions.current.timePickerAmPmSpacing)
        )

        // The AM/PM wheel uses the same generic column over the AmPm values, and each row's text
        // comes from that value's toString.
        TimePickerColumn(
          itemDataList = AmPm.values().toList(),
          textSize = with(LocalDensity.current) { LocalShakeItDimensions.current.timePickerAmPmTextSize.toSp() },
          initial = displayAmPm,
          onChanged = { displayAmPm = it },
          onScrollingChanged = onScrollingChanged
        )
      }
    }

    // 위아래 항목을 흐리게 덮는 영역
    Spacer(
      modifier = Modifier
        .align(Alignment.TopCenter)
        .fillMaxWidth()
        .height(LocalShakeItDimensions.current.timePickerItemHeight)
        .background(LocalShakeItColors.current.timePickerOverlay.copy(alpha = 0.8f))
    )
    Spacer(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .height(LocalShakeItDimensions.current.timePickerItemHeight)
        .background(LocalShakeItColors.current.timePickerOverlay.copy(alpha = 0.8f))
    )
  }
}

/**
 * A single wheel over itemDataList. Lazy index 0 is a blank spacer, so data item i sits at lazy
 * index i+1. When lazy index k is at the top with zero offset, the visible rows are k, k+1 and
 * k+2, and the middle one is data item k. That identity lets the code scroll to data index i to
 * centre item i, and read itemDataList[firstVisibleItemIndex] as the selection.
 */
@Composable
fun <T> TimePickerColumn(
  itemDataList: List<T>,
  textSize: TextUnit,
  initial: T,
  onChanged: (T) -> Unit,
  onScrollingChanged: (Boolean) -> Unit,
) {
  val lazyListState = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()
  // The last selected item. initial is read only on first composition; later passes ignore it.
  var current by remember { mutableStateOf(initial) }
  val itemDataListState = remember { mutableStateOf(itemDataList) }

  LazyColumn(
    modifier = Modifier
      .width(LocalShakeItDimensions.current.timePickerColumnWidth)
      .fillMaxHeight(),
    state = lazyListState
  ) {

    // 첫 항목이 가운데 오도록 앞뒤에 빈 칸을 둔다
    item {
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .height(LocalShakeItDimensions.current.timePickerItemHeight)
      )
    }

    // Refreshed with the latest list on every pass before the rows are built.
    itemDataListState.value = itemDataList
    itemDataListState.value.forEachIndexed { index, itemData ->
      item {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.timePickerItemHeight)
            .clickable {
              coroutineScope.launch {
                // Scrolling lazy index `index`, which is the row above the tapped one, to the top
                // puts the tapped item in the centre row. The stop-scroll effect then reports it.
                lazyListState.animateScrollToItem(index = index)
              }
            },
          contentAlignment = Alignment.Center
        ) {
          Text(
            modifier = Modifier.wrapContentSize(),
            text = itemData.toString(),
            color = LocalShakeItColors.current.timePickerText,
            fontSize = textSize,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
          )
        }
      }
    }

    // This trailing blank row lets the last item reach the centre row, so 60 minutes make 62 lazy
    // items.
    item {
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .height(LocalShakeItDimensions.current.timePickerItemHeight)
      )
    }
  }

  LaunchedEffect(key1 = current) {
    // Centres the current item whenever it changes, including the initial value on first
    // composition.
    val firstVisibleIndex = itemDataList.indexOfFirst { item -> item == current }
    lazyListState.scrollToItem(index = firstVisibleIndex)
  }

  // Restarts each time scrolling starts or stops, and reports the new flag before anything else.
  LaunchedEffect(key1 = lazyListState.isScrollInProgress) {
    onScrollingChanged(lazyListState.isScrollInProgress)

    // Nothing is laid out yet, so there is no row size to snap against.
    if (lazyListState.layoutInfo.visibleItemsInfo.isEmpty()) return@LaunchedEffect

    // 스크롤이 멈추면 가까운 항목에 맞춘다
    if (!lazyListState.isScrollInProgress && lazyListState.firstVisibleItemScrollOffset != 0) {
      // Rounds to the nearer row. With 48-pixel rows, an offset of 30 is at least 24, so the next
      // row moves to the top; an offset of 10 returns to the current row.
      if (lazyListState.firstVisibleItemScrollOffset
        >= (lazyListState.layoutInfo.visibleItemsInfo[0].size / 2)
      ) {
        lazyListState.animateScrollToItem(index = lazyListState.firstVisibleItemIndex + 1)
      }
      else {
        lazyListState.animateScrollToItem(index = lazyListState.firstVisibleItemIndex)
      }
    }

    // Once scrolling has stopped, the top row's data index is the centred item. onChanged fires
    // only when that item differs from current, so stopping on the same value reports nothing, and
    // the update to current also re-runs the centring effect.
    if (!lazyListState.isScrollInProgress) {
      // 스크롤 후에도 해당 값이 선택되지 않은 경우에만 이벤트 전달
      val currentItem = itemDataList[lazyListState.firstVisibleItemIndex]

      if (current != currentItem) {
        current = currentItem
        onChanged(current)
      }
    }
  }
}
