/*
 * Scrolling wheel pickers built with Compose show a list of PickerItem values and write the chosen
 * item and whether the list is scrolling into a shared PickerState. LoppingPicker repeats its
 * items across a huge virtual list so the wheel seems endless, snaps after a fling and sizes
 * itself from measured row height. WheelPickerFixed2 shows exactly two items, with one row of
 * padding above and below. Both use startIndex only on first composition and scroll to targetIndex
 * whenever it changes.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import java.util.ArrayList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun LoppingPicker(
    items: List<PickerItem>,
    state: PickerState,
    modifier: Modifier,
    startIndex: Int,
    targetIndex: Int?,
    textModifier: Modifier,
    textStyle: TextStyle,
) {
    // Three rows are shown and the middle one, offset 1 from the first visible row, holds the
    // selection.
    val visibleItemsCount = 3
    val visibleItemsMiddle = visibleItemsCount / 2
    // Example: 1073741823 % 24 is 15, so with 24 items the base is 1073741808, a multiple of 24.
    // The first visible row is base - 1 + startIndex, so the middle row maps back to startIndex.
    // items must not be empty, since every % items.size would then divide by zero.
    val listScrollMiddle = Int.MAX_VALUE / 2
    // Start in the middle of a practically endless list so it can be scrolled both ways
    val listStartIndex = listScrollMiddle - listScrollMiddle % items.size - visibleItemsMiddle + startIndex

    // This is remembered once, so later startIndex changes do nothing; targetIndex moves the wheel
    // instead.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = listStartIndex)

    // This reruns only when targetIndex changes, so passing the same value twice does not jump
    // again.
    LaunchedEffect(targetIndex) {
        if (targetIndex != null) {
            listState.scrollToItem(
                listScrollMiddle - listScrollMiddle % items.size - visibleItemsMiddle + targetIndex
            )
        }
    }

    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // This starts at 0, so the column has zero height until a Text reports its size through
    // onSizeChanged.
    val itemHeightPixels = remember { mutableIntStateOf(0) }
    val itemHeightDp = with(LocalDensity.current) { itemHeightPixels.intValue.toDp() }

    // Keyed on listState, so one collector lives as long as the list; distinctUntilChanged skips
    // writes while scrolling stays on the same item.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> items[(index + visibleItemsMiddle) % items.size] }
            .distinctUntilChanged()
            .collect { item -> state.selectedItem.value = item }
    }

    LaunchedEffect(listState.isScrollInProgress) {
        state.isScrolling.value = listState.isScrollInProgress
    }

    Box(modifier = modifier) {
        val coroutineScope = rememberCoroutineScope()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightDp * visibleItemsCount),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            // The index runs up to Int.MAX_VALUE, and each row shows items[index % items.size].
            items(Int.MAX_VALUE) { index ->
                Text(
                    text = items[index % items.size].displayString,
                    style = textStyle,
                    modifier = Modifier
                        .onSizeChanged { size -> itemHeightPixels.intValue = size.height }
                        .then(textModifier)
                        .clickable {
                            coroutineScope.launch {
                                // Scrolling to index - 1 puts the clicked row in the middle;
                                // clicking row 500 makes 499 the first visible row.
                                listState.animateScrollToItem(index - visibleItemsMiddle)
                            }
                        },
                )
            }
        }
    }
}

@Composable
fun WheelPickerFixed2(
    items: List<PickerItem>,
    state: PickerState,
    modifier: Modifier = Modifier,
    size: DpSize,
    startIndex: Int,
    targetIndex: Int?,
    textStyle: TextStyle,
) {
    // If there are not exactly two items, this throws IllegalArgumentException before anything is
    // composed.
    require(items.size == 2) { "items.size must be 2 for this fixed picker" }

    // Each row is a third of the height, and the padding of one row above and below lets either
    // item sit in the middle.
    val itemHeight = size.height / 3

    // There is no wrapping, so startIndex must be 0 or 1.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)

    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(targetIndex) {
        if (targetIndex != null) {
            listState.animateScrollToItem(targetIndex)
            // The selection is written after the animation ends, and the effect at 130 also sets
            // it once scrolling stops.
            state.selectedItem.value = items[targetIndex]
        }
    }

    LaunchedEffect(listState.isScrollInProgress) {
        state.isScrolling.value = listState.isScrollInProgress
    }

    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            // The first visible item counts as selected whenever a scroll settles.
            state.selectedItem.value = items[listState.firstVisibleItemIndex]
        }
    }

    LazyColumn(
        modifier = Modifier
            .size(size.width, size.height)
            .then(modifier),
        state = listState,
        contentPadding = PaddingValues(vertical = itemHeight),
    ) {
        items(items.size) { index ->
            Box(
                modifier = Modifier
                    .size(size.width, itemHeight)
                    .clickable {
                        // A click sets the selection at once, before the scroll animation runs.
                        state.selectedItem.value = items[index]
                        coroutineScope.launch {
                            listState.animateScrollToItem(index)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = items[index].displayString,
                    style = textStyle,
                )
            }
        }
    }
}

@Composable
fun rememberPickerState(): PickerState {
    return remember { PickerState() }
}
