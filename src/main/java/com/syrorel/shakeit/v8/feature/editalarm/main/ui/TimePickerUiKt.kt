/*
 * Builds the alarm editor's time selector from scrolling wheels. TimePickerUi picks a 12-hour or
 * 24-hour variant from is24HourClock() and stacks it in a Box between a highlight band behind the
 * wheels and a dimming overlay in front. Each variant starts its wheels at the given hour and
 * minute. It watches every picker state's isScrollInProgress through snapshotFlow, and once
 * scrolling stops it reads the selected item's id and reports a 24-hour hour or a minute.
 * Separately, each wheel's scrolling flag is reported on every change, and TimePickerUi merges
 * those flags into one value for onDatePickerScrollStateChanged.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v8.feature.editalarm.main.SelectedTime
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerItem
import com.syrorel.shakeit.v8.feature.editalarm.widget.LoppingPicker
import com.syrorel.shakeit.v8.feature.editalarm.widget.WheelPickerFixed2
import com.syrorel.shakeit.v8.feature.editalarm.widget.rememberPickerState
import com.torrovan.core.platform.datetime.DateTimeUtilKt.formatHour
import com.torrovan.core.platform.datetime.DateTimeUtilKt.formatLocalTime
import com.torrovan.core.platform.datetime.DateTimeUtilKt.is24HourClock
import com.torrovan.core.ui.StyledText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.AmPmMarker

/**
 * Height of one wheel row. The separator and divider each stack three bands of this height, and
 * the AM/PM wheel is three of them tall, so every layer shares one three-row grid.
 */
val itemHeight = 66.dp
val pickerWidth = 80.dp

/**
 * Dims the top and bottom rows with the surface colour at 80% alpha and leaves the middle row
 * clear. It is drawn last in TimePickerUi's Box, so it lies over the wheels and only the centred
 * row shows at full strength.
 */
@Composable
fun TimePickerDivider(modifier: Modifier = Modifier) {
    val style = MaterialTheme.colorScheme.surface
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
            .background(
                style.copy(alpha = 0.8f),
                RectangleShape,
            )
        )
        // Left unpainted so the selected middle row stays undimmed.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight + 1.dp)
                .background(
                    style.copy(alpha = 0.8f),
                    RectangleShape,
                )
        )
    }
}

/**
 * Paints only the middle of three rows with a rounded secondaryContainer band. It is drawn first
 * in TimePickerUi's Box, so it sits behind the wheels and marks the row whose item counts as
 * selected.
 */
@Composable
fun TimePickerSeparator(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // Empty top row that pushes the band down to the middle.
        Spacer(modifier = Modifier.fillMaxWidth().height(itemHeight))
        Spacer(
            modifier = Modifier.fillMaxWidth().height(itemHeight).background(
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.shapes.large,
            )
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(itemHeight))
    }
}

/**
 * Takes hour as 0 to 23 but shows it as a 1 to 12 wheel plus an AM/PM wheel, and reports hour
 * changes back as 0 to 23 by combining the two wheels. Minutes pass through unchanged.
 */
@Composable
fun TimePicker12(
    hour: Int,
    minute: Int,
    onHourChanged: (Int) -> Unit,
    onMinuteChanged: (Int) -> Unit,
    onHourScrollStop: (Boolean) -> Unit,
    onMinuteScrollStop: (Boolean) -> Unit,
    onAmPmScrollStop: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {

        // pickerModifier sizes the whole wheel, and itemModifier sizes each row inside it to one
        // itemHeight so rows line up with the separator and divider bands.
        val pickerModifier = Modifier.width(pickerWidth)
        val itemModifier = Modifier.width(pickerWidth)
            .height(itemHeight)
        val textColor = MaterialTheme.colorScheme.onSurface
        val textStyle = MaterialTheme.typography.headlineLarge.copy(
            color = textColor
        )

        // Each wheel gets its own state. The effects below read isScrollInProgress and
        // selectedItem from these, so the composable never tracks the selection itself.
        val hourState = rememberPickerState()
        val minuteState = rememberPickerState()
        val amPmState = rememberPickerState()

        // the 12-hour items start at 1
        val hourIndex = formatHour(hour).toInt() - 1

        // Item ids run 1 to 12, so a reported id is a 12-hour value that still needs the marker
        // before it becomes a 24-hour hour. Start and target index are both hourIndex, so the
        // wheel opens on the given time.
        LoppingPicker(
            items = (1..12).map { PickerItem(it, formatHour(it)) },
            state = hourState,
            modifier = pickerModifier,
            startIndex = hourIndex,
            targetIndex = hourIndex,
            textModifier = itemModifier,
            textStyle = textStyle
        )

        StyledText(
            text = ":",
            modifier = Modifier.padding(horizontal = 16.dp).wrapContentWidth(),
            style = textStyle,
        )

        // Minute ids are 0 to 59 and equal their indices, so the minute is passed straight in as
        // the index and comes back unchanged as the id.
        LoppingPicker(
            items = (0..59).map {
                PickerItem(
                    it, formatLocalTime(LocalTime(0, it), "mm")
                )
            },
            state = minuteState,
            modifier = pickerModifier,
            startIndex = minute,
            targetIndex = minute,
            textModifier = itemModifier,
            textStyle = textStyle
        )

        val amPmItemWidth = pickerWidth
        // Three rows tall, matching the three bands of the separator and divider.
        val amPmItemHeight = itemHeight * 3

        // startIndex and targetIndex are positions in this entries list, and the same list
        // supplies the items, so index and marker stay in step.
        val amPmMarkers = AmPmMarker.entries
        // Hours 0 to 11 open the wheel on AM and 12 to 23 on PM.
        val amPmMarker = if (hour >= 12) AmPmMarker.PM else AmPmMarker.AM
        WheelPickerFixed2(
            items = amPmMarkers.map {
                PickerItem(
                    it, if (it == AmPmMarker.AM) {
                        // Marker labels come from formatting a morning time (01:00) and an
                        // afternoon time (13:00) with the pattern "a", so their text follows the
                        // formatter rather than fixed strings.
                        formatLocalTime(LocalTime(1, 0), "a")
                    } else {
                        formatLocalTime(LocalTime(13, 0), "a")
                    }
                )
            },
            state = amPmState,
            size = DpSize(amPmItemWidth, amPmItemHeight),
            startIndex = amPmMarkers.indexOf(amPmMarker),
            targetIndex = amPmMarkers.indexOf(amPmMarker),
            textStyle = MaterialTheme.typography.titleLarge.copy(
                color = textColor
            ),
        )

        // Keyed on the remembered states, so this collector keeps running for as long as the
        // picker stays composed instead of restarting on every recomposition.
        LaunchedEffect(hourState, amPmState) {
            launch {
                // collectLatest cancels handling of an older scroll flag when a newer one arrives,
                // so only the latest settled state is reported. The first flag is the wheel at rest
                // on the time it was given: reporting it could undo a newer one (the alarm loaded).
                snapshotFlow { hourState.isScrollInProgress || amPmState.isScrollInProgress }.drop(1).collectLatest {
                    // A false value means both wheels are at rest. While either one still moves,
                    // the combined flag stays true and nothing is reported.
                    if (!it) {
                        // Either wheel settling (with the other at rest) reports the hour, so
                        // changing only the marker emits the new hour too.
                        val selectedHour = hourState.selectedItem.value?.id as? Int
                        val selectedAmPm = amPmState.selectedItem.value?.id as? AmPmMarker
                        // A null from either wheel (no selection yet, or an id of another type)
                        // skips this report. Otherwise the conversion below maps id 12 with AM to
                        // 0, 12 with PM to 12, and 7 with PM to 19.
                        if (selectedHour == null || selectedAmPm == null) return@collectLatest
                        // converts the 12-hour value and marker into a 24-hour value
                        onHourChanged(selectedHour % 12 + if (selectedAmPm == AmPmMarker.PM) 12 else 0)
                    }
                }
            }
        }

        // Same drop-then-collectLatest pattern for minutes, without conversion because the id is
        // already the minute.
        LaunchedEffect(minuteState) {
            launch {
                snapshotFlow { minuteState.isScrollInProgress }.drop(1).collectLatest {
                    if (!it) {
                        val selectedMinute = minuteState.selectedItem.value?.id as? Int
                        if (selectedMinute == null) return@collectLatest
                        onMinuteChanged(selectedMinute)
                    }
                }
            }
        }

        // Restarts on every flip of the flag and forwards its current value: true when scrolling
        // starts, false when it stops, and false once on first composition.
        LaunchedEffect(hourState.isScrollInProgress) {
            onHourScrollStop(hourState.isScrollInProgress)
        }

        LaunchedEffect(minuteState.isScrollInProgress) {
            onMinuteScrollStop(minuteState.isScrollInProgress)
        }

        LaunchedEffect(amPmState.isScrollInProgress) {
            onAmPmScrollStop(amPmState.isScrollInProgress)
        }
    }
}

/**
 * 24-hour variant: the hour wheel's ids run 0 to 23 and equal their indices, so the hour is used
 * directly as the start index and reported without conversion.
 */
@Composable
fun TimePicker24(
    hour: Int,
    minute: Int,
    onHourChanged: (Int) -> Unit,
    onMinuteChanged: (Int) -> Unit,
    onHourScrollStop: (Boolean) -> Unit,
    onMinuteScrollStop: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val pickerModifier = Modifier.width(pickerWidth)
        val itemModifier = Modifier.width(pickerWidth)
            .height(itemHeight)
        val textColor = MaterialTheme.colorScheme.onSurface
        val textStyle = MaterialTheme.typography.headlineLarge.copy(
            color = textColor
        )

        val hourState = rememberPickerState()
        val minuteState = rememberPickerState()

        LoppingPicker(
            items = (0..23).map { PickerItem(it, formatHour(it)) },
            state = hourState,
            modifier = pickerModifier,
            startIndex = hour,
            targetIndex = hour,
            textModifier = itemModifier,
            textStyle = textStyle
        )

        StyledText(
            text = ":",
            modifier = Modifier.padding(horizontal = 16.dp).wrapContentWidth(),
            style = textStyle,
        )

        LoppingPicker(
            items = (0..59).map {
                PickerItem(
                    it, formatLocalTime(LocalTime(0, it), "mm")
                )
            },
            state = minuteState,
            modifier = pickerModifier,
            startIndex = minute,
            targetIndex = minute,
            textModifier = itemModifier,
            textStyle = textStyle
        )

        // Reports the hour only after the hour wheel settles. The first emission is dropped so the
        // opening position is not sent back as a change.
        LaunchedEffect(hourState) {
            launch {
                snapshotFlow { hourState.isScrollInProgress }.drop(1).collectLatest {
                    if (!it) {
                        val selectedHour = hourState.selectedItem.value?.id as? Int
                        if (selectedHour == null) return@collectLatest
                        onHourChanged(selectedHour)
                    }
                }
            }
        }

        LaunchedEffect(minuteState) {
            launch {
                snapshotFlow { minuteState.isScrollInProgress }.drop(1).collectLatest {
                    if (!it) {
                        val selectedMinute = minuteState.selectedItem.value?.id as? Int
                        if (selectedMinute == null) return@collectLatest
                        onMinuteChanged(selectedMinute)
                    }
                }
            }
        }

        // Forwards each change of the scrolling flag, including the initial false, so TimePickerUi
        // can merge it with the minute wheel's flag.
        LaunchedEffect(hourState.isScrollInProgress) {
            onHourScrollStop(hourState.isScrollInProgress)
        }

        LaunchedEffect(minuteState.isScrollInProgress) {
            onMinuteScrollStop(minuteState.isScrollInProgress)
        }
    }
}

/**
 * Draw order in the Box matters: the separator goes under the wheels and the divider over them,
 * and all three use the same three-row height.
 */
@Composable
fun TimePickerUi(
    selectedTime: SelectedTime,
    listener: EditAlarmUiActionListener,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth().wrapContentWidth().padding(
            vertical = 12.dp
        ),
    ) {
        TimePickerSeparator()
        // Evaluated on each composition. Each branch keeps its own remembered flags, so switching
        // clock format starts that branch's flags at false.
        if (is24HourClock()) {
            var hourPickerScrolling by remember { mutableStateOf(false) }
            var minutePickerScrolling by remember { mutableStateOf(false) }

            // Restarts whenever any flag changes and reports their OR. For example, if the minute
            // wheel stops while the hour wheel still spins, the listener still gets true.
            LaunchedEffect(
                hourPickerScrolling, minutePickerScrolling
            ) {

                listener.onDatePickerScrollStateChanged(
                    hourPickerScrolling || minutePickerScrolling
                )
            }

            TimePicker24(
                hour = selectedTime.hour,
                minute = selectedTime.minute,
                onHourChanged = {
                    listener.onHourChanged(it)
                },
                onMinuteChanged = {
                    listener.onMinuteChanged(it)
                },
                onHourScrollStop = {
                    hourPickerScrolling = it
                },
                onMinuteScrollStop = {
                    minutePickerScrolling = it
                }
            )
        } else {
            // The 12-hour layout has a third wheel, so the AM/PM flag joins the OR below.
            var hourPickerScrolling by remember { mutableStateOf(false) }
            var minutePickerScrolling by remember { mutableStateOf(false) }
            var amPmPickerScrolling by remember { mutableStateOf(false) }

            LaunchedEffect(
                hourPickerScrolling, minutePickerScrolling, amPmPickerScrolling
            ) {
                listener.onDatePickerScrollStateChanged(
                    hourPickerScrolling || minutePickerScrolling || amPmPickerScrolling
                )
            }

            TimePicker12(
                hour = selectedTime.hour,
                minute = selectedTime.minute,
                onHourChanged = {
                    listener.onHourChanged(it)
                },
                onMinuteChanged = {
                    listener.onMinuteChanged(it)
                },
                onHourScrollStop = {
                    hourPickerScrolling = it
                },
                onMinuteScrollStop = {
                    minutePickerScrolling = it
                },
                onAmPmScrollStop = {
                    amPmPickerScrolling = it
                }
            )
        }
        // Added after the picker so it is drawn on top of the wheels.
        TimePickerDivider()
    }
}
