/*
 * Draws a notification settings screen in Jetpack Compose. It has an app bar, an on/off switch, a
 * card with the reminder's start and end times, and a card listing the reminder intervals to
 * choose from. Values arrive as Compose State objects and user actions leave through nullable
 * callbacks, so none of these functions writes to the states they are given. The onState flag
 * controls both cards: when it is false, every row gets a null click handler and the card switches
 * to its disabled background. Times go through formatTime, which follows the device's 12/24-hour
 * setting, and the interval equal to the reminder's intervalMinutes gets a check mark.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting.screen

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.widget.ShakeItSwitch
import reminder.ReminderSchedule as ReminderInfo
import com.syrorel.shakeit.v7.util.PluralFormat
import datetime.DateConverter

/**
 * Root of the screen. It passes the State holders themselves down to the children rather than
 * their values, so each .value is read inside the child that uses it. Any callback may be null,
 * and the children treat null as "not clickable" or "do nothing".
 */
@Composable
fun NotificationSettingScreen(
    onState: State<Boolean>,
    reminderInfoState: State<ReminderInfo?>,
    intervalListState: State<List<Int>>,
    onBackButtonClick: (() -> Unit)?,
    onOnChanged: ((Boolean) -> Unit)?,
    onStartTimeClick: (() -> Unit)?,
    onEndTimeClick: (() -> Unit)?,
    onIntervalItemClick: ((Int) -> Unit)?,
) {
    val dimens = LocalShakeItDimensions.current
    val colors = LocalShakeItColors.current
    val systemUiController = rememberSystemUiController()
    // This is called directly in the composable body, so the status bar color is set again on
    // every recomposition of this function, not just once.
    systemUiController.setStatusBarColor(colors.statusBar)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
    ) {
        // Wrapping the call in a lambda gives the app bar a non-null handler even when
        // onBackButtonClick is null; a tap then simply does nothing.
        NotificationSettingAppBar(
            onBackButtonClick = { onBackButtonClick?.invoke() }
        )
        // Only this inner column scrolls, so the app bar above it stays fixed while the settings
        // below move.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(dimens.paddingMedium))
            NotificationSwitch(
                checkedState = onState,
                onCheckedChange = onOnChanged,
            )
            Spacer(modifier = Modifier.height(dimens.paddingMedium))
            SectionTitle(
                text = stringResource(id = R.string.notificationsetting_label_notification_time),
            )
            Spacer(modifier = Modifier.height(dimens.paddingSmall))
            NotificationTimeLayout(
                onState = onState,
                reminderInfoState = reminderInfoState,
                onStartTimeClick = onStartTimeClick,
                onEndTimeClick = onEndTimeClick,
            )
            Spacer(modifier = Modifier.height(dimens.paddingMedium))
            SectionTitle(
                text = stringResource(id = R.string.notificationsetting_label_notification_interval),
            )
            Spacer(modifier = Modifier.height(dimens.paddingSmall))
            NotificationIntervalLayout(
                onState = onState,
                valueState = intervalListState,
                reminderInfoState = reminderInfoState,
                onIntervalItemClick = onIntervalItemClick,
            )
        }
    }
}

/**
 * A card-styled row with a label and a switch. The switch shows checkedState.value and reports
 * taps through onCheckedChange, and the screen passes onOnChanged there. The switch does not flip
 * itself; it only shows the new position after the caller updates the state.
 */
@Composable
fun NotificationSwitch(
    checkedState: State<Boolean>,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    val dimens = LocalShakeItDimensions.current
    val colors = LocalShakeItColors.current
    Row(
        modifier = Modifier
            .padding(horizontal = dimens.paddingMedium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .background(colors.cardBackground)
            .padding(dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight(1f) makes the label take all the width the switch leaves over, which pushes
        // the switch to the end of the row.
        Text(
            modifier = Modifier
                .padding(end = dimens.paddingMedium)
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            text = stringResource(id = R.string.notificationsetting_label_notification_setting),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimens.fontSizeBody.toSp() },
            fontWeight = FontWeight.SemiBold,
        )
        ShakeItSwitch(
            checked = checkedState.value,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Start and end time card. While notifications are off, both rows receive null click handlers and
 * the card uses cardBackgroundDisabled. The times themselves still show in that case. When
 * reminderInfoState holds null, both rows show only their label, with no time chip.
 */
@Composable
fun NotificationTimeLayout(
    onState: State<Boolean>,
    reminderInfoState: State<ReminderInfo?>,
    onStartTimeClick: (() -> Unit)?,
    onEndTimeClick: (() -> Unit)?,
) {
    val dimens = LocalShakeItDimensions.current
    val colors = LocalShakeItColors.current
    val reminderInfo = reminderInfoState.value
    Column(
        modifier = Modifier
            .padding(horizontal = dimens.paddingMedium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .background(if (onState.value) colors.cardBackground else colors.cardBackgroundDisabled)
    ) {
        NotificationTimeItemLayout(
            text = stringResource(id = R.string.notificationsetting_label_start),
            value = reminderInfo?.let {
                // LocalContext is read inside let; this is allowed because let is inline and the
                // lambda runs within the composable call.
                formatTime(LocalContext.current, it.startHourOfDay, it.startMinute)
            },
            onClick = if (onState.value) onStartTimeClick else null
        )
        // Divider between the start and end rows
        Spacer(
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .fillMaxWidth()
                .height(dimens.dividerThickness)
                .background(colors.divider)
        )
        NotificationTimeItemLayout(
            text = stringResource(id = R.string.notificationsetting_label_end),
            value = reminderInfo?.let {
                formatTime(LocalContext.current, it.endHourOfDay, it.endMinute)
            },
            onClick = if (onState.value) onEndTimeClick else null,
        )
    }
}

/**
 * A single label-and-value row. The row can only be clicked when onClick is non-null, so a null
 * handler also turns off the click ripple. The chip on the right is left out entirely when value
 * is null.
 */
@Composable
fun NotificationTimeItemLayout(
    text: String,
    value: String?,
    onClick: (() -> Unit)?,
) {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                enabled = onClick != null
            ) {
                onClick?.invoke()
            }
            .padding(dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            text = text,
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimens.fontSizeBody.toSp() },
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.width(dimens.paddingMedium))
        if (value != null) {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .background(colors.chipBackground, RoundedCornerShape(dimens.cornerRadius))
                    .padding(horizontal = dimens.paddingSmall, vertical = dimens.paddingExtraSmall),
                text = value,
                color = colors.chipText,
                fontSize = with(LocalDensity.current) { dimens.fontSizeCaption.toSp() },
            )
        }
    }
}

/**
 * Interval card with one row per entry of valueState, in list order, and dividers only between
 * rows. An empty list produces an empty card. If the list holds the same value twice, both rows
 * are marked as selected.
 */
@Composable
fun NotificationIntervalLayout(
    onState: State<Boolean>,
    valueState: State<List<Int>>,
    reminderInfoState: State<ReminderInfo?>,
    onIntervalItemClick: ((Int) -> Unit)?,
) {
    val dimens = LocalShakeItDimensions.current
    val colors = LocalShakeItColors.current
    Column(
        modifier = Modifier
            .padding(horizontal = dimens.paddingMedium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .background(if (onState.value) colors.cardBackground else colors.cardBackgroundDisabled)
    ) {
        for ((index, value) in valueState.value.withIndex()) {
            if (index != 0) {
                // Divider between interval rows
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = dimens.paddingMedium)
                        .fillMaxWidth()
                        .height(dimens.dividerThickness)
                        .background(colors.divider)
                )
            }
            // The reminder is read again on each pass of the loop. Each row is compared to the
            // same current snapshot.
            val reminderInfo = reminderInfoState.value
            // The check is an exact match. For example, with intervalMinutes = 30 and the list
            // [15, 30, 60], only the second row is selected, and with a null reminder no row is
            // selected.
            val selected = if (reminderInfo == null) {
                false
            } else {
                reminderInfo.intervalMinutes == value
            }
            NotificationIntervalItemLayout(
                value = value,
                selected = selected,
                onClick = if (onState.value) onIntervalItemClick else null,
            )
        }
    }
}

/**
 * A row showing one interval in minutes. A tap passes this row's value to onClick, so the caller
 * learns which interval was picked without tracking row indices.
 */
@Composable
fun NotificationIntervalItemLayout(
    value: Int,
    selected: Boolean,
    onClick: ((Int) -> Unit)?,
) {
    val dimens = LocalShakeItDimensions.current
    val colors = LocalShakeItColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            // Keeps the row height the same whether or not the check icon is shown
            .heightIn(min = dimens.paddingMedium * 2 + dimens.iconSize)
            .clickable(
                enabled = onClick != null
            ) {
                onClick?.invoke(value)
            }
            .padding(dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label text comes from PluralFormat, called with the minutes plural resource and this
        // value as the count.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            text = PluralFormat.format(LocalContext.current, R.plurals.minutes, value),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimens.fontSizeBody.toSp() },
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.width(dimens.paddingMedium))
        // The check icon is tinted with textPrimary, so it matches the label color in any theme.
        if (selected) {
            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(dimens.iconSize),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(colors.textPrimary)
            )
        }
    }
}

/**
 * Section heading placed above each card. It uses fontSizeTitle from the dimensions, converted to
 * sp using the current density, and has no click handling.
 */
@Composable
fun SectionTitle(
    text: String,
) {
    val dimens = LocalShakeItDimensions.current
    val colors = LocalShakeItColors.current
    Text(
        modifier = Modifier
            .padding(horizontal = dimens.paddingMedium)
            .fillMaxWidth()
            .wrapContentHeight(),
        text = text,
        color = colors.textPrimary,
        fontSize = with(LocalDensity.current) { dimens.fontSizeTitle.toSp() },
    )
}

/**
 * Formats a time of day as zero-padded hours and minutes. A 12-hour suffix is added unless the
 * device uses 24-hour time. In 24-hour mode, hour 9 and minute 5 give "09:05". In 12-hour mode,
 * 13:30 becomes "01:30" with the pm label, 0:15 becomes "12:15" with the am label, 12:00 stays
 * "12:00" with the pm label, and 11:45 stays "11:45" with the am label. The input is not
 * range-checked, so hour 25 is shown as 13 with the pm label.
 */
fun formatTime(context: Context, hour: Int, minute: Int): String {
    return if (DateFormat.is24HourFormat(context)) {
        // String.format uses the default locale, so the digits are written in that locale's number
        // style.
        String.format("%02d:%02d", hour, minute)
    } else {
        var newHour = hour
        val suffix: String
        if (newHour > 12) {
            newHour -= 12
            suffix = DateConverter.pmLabel()
        } else if (newHour == 0) {
            newHour = 12
            suffix = DateConverter.amLabel()
        } else if (newHour == 12) {
            suffix = DateConverter.pmLabel()
        } else {
            suffix = DateConverter.amLabel()
        }
        String.format("%02d:%02d %s", newHour, minute, suffix)
    }
}
