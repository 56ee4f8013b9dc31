/*
 * Renders the alarm list screen in Jetpack Compose: an app bar, then, when there is a morning call
 * or at least one alarm, a lazy column of cards. AlarmListScreen reads three State holders and
 * passes them to AlarmList. AlarmList turns the optional remaining time into a NextAlarmItem
 * banner and each alarm into an AlarmItem card. Every user action goes back up through the
 * callback parameters, and the only state kept here is each card's delete-confirmation flag.
 * Times, weekday names and the AM/PM choice are derived during composition from the device's
 * 24-hour setting and default locale.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.toSp
import com.syrorel.shakeit.v7.compose.widget.ShakeItSwitch
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.data.type.Mission
import com.syrorel.shakeit.v7.data.type.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.ShakeItAlertDialog
import com.syrorel.shakeit.v7.util.pluralString
import java.time.format.TextStyle
import java.util.Locale
import java.time.DayOfWeek as JavaDayOfWeek

/**
 * Draws one alarm card from an AlarmEntity and an optional BedtimeInfo without changing either.
 * Taps on the card, the switch and the delete confirmation are reported through the three
 * callbacks, so the card only changes when the caller recomposes it with a new entity. The
 * background, mission icon, time and weekday colors all switch on alarmEntity.isOn.
 */
@Composable
fun AlarmItem(
    alarmEntity: AlarmEntity,
    bedtimeInfo: BedtimeInfo?,
    onClick: (alarmEntity: AlarmEntity, bedtimeInfo: BedtimeInfo?) -> Unit,
    onOnChanged: (alarmEntity: AlarmEntity, isOn: Boolean) -> Unit,
    onDeleteRequest: (alarmEntity: AlarmEntity) -> Unit,
) {
    // Tracks whether the delete confirmation is open. It lives only in this card's composition, so
    // inside a keyed LazyColumn item it stays with the same alarm id and is lost when the card
    // leaves composition.
    val showDeleteDialog = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Read from the system setting on each composition; it selects between the 24-hour and AM/PM
    // layouts of both the alarm time and the bedtime further down.
    val is24HourFormat = DateFormat.is24HourFormat(context)

    // Clip comes before background so the card color is painted with rounded corners. Clickable
    // comes before the inner padding, so the whole card, padding included, is the tap target for
    // onClick.
    Column(
        modifier = Modifier
            .padding(horizontal = ShakeItTheme.dimens.paddingLarge)
            .fillMaxWidth()
            .wrapContentSize()
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cardCornerRadius))
            .background(
                if (alarmEntity.isOn) ShakeItTheme.colors.cardBackgroundOn
                else ShakeItTheme.colors.cardBackgroundOff
            )
            .clickable { onClick(alarmEntity, bedtimeInfo) }
            .padding(ShakeItTheme.dimens.paddingLarge),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The when is an expression with no else branch, so it must cover every Mission value;
            // a new mission needs its own drawable branch here or the code will not compile.
            Image(
                painter = painterResource(
                    when (alarmEntity.mission) {
                        Mission.Shake -> R.drawable.img_card_shake
                        Mission.Blow -> R.drawable.img_card_blow
                        Mission.Touch -> R.drawable.img_card_touch
                        Mission.OneTouch -> R.drawable.img_card_onetouch
                        Mission.Random -> R.drawable.img_card_random
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(ShakeItTheme.dimens.missionImageSize)
                    .background(
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.missionIconBackgroundOn
                        else ShakeItTheme.colors.missionIconBackgroundOff,
                        shape = CircleShape
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight,
            )

            // weight(1f) gives this column all the width the mission image and switch leave over,
            // which keeps the switch pinned to the right edge of the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = ShakeItTheme.dimens.paddingLarge)
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // A morning call always shows the fixed morning-call chip and never its own label;
                // other alarms show a label chip only when a label is set.
                if (alarmEntity.isMorningCall) {
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(ShakeItTheme.colors.morningCallChipBackground, CircleShape)
                            .border(
                                ShakeItTheme.dimens.chipBorderWidth,
                                ShakeItTheme.colors.morningCallChipBorder,
                                CircleShape
                            )
                            .padding(
                                horizontal = ShakeItTheme.dimens.paddingMedium,
                                vertical = ShakeItTheme.dimens.paddingSmall
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_navi_alarm),
                            contentDescription = null,
                            modifier = Modifier.size(ShakeItTheme.dimens.morningCallIconSize),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(ShakeItTheme.colors.morningCallIcon)
                        )
                        Text(
                            text = stringResource(R.string.alarmlist_label_morning_call),
                            modifier = Modifier.padding(start = ShakeItTheme.dimens.paddingSmall),
                            color = ShakeItTheme.colors.morningCallText,
                            fontSize = ShakeItTheme.dimens.chipTextSize.toSp(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                } else {
                    val label = alarmEntity.label
                    // Null, empty and whitespace-only labels produce no chip at all; otherwise
                    // surrounding whitespace is trimmed, so "  Gym " shows as "Gym".
                    if (!label.isNullOrBlank()) {
                        Text(
                            text = label.trim(),
                            modifier = Modifier
                                .wrapContentSize()
                                .background(ShakeItTheme.colors.labelChipBackground, CircleShape)
                                .padding(
                                    horizontal = ShakeItTheme.dimens.paddingMedium,
                                    vertical = ShakeItTheme.dimens.paddingSmall
                                ),
                            color = ShakeItTheme.colors.labelText,
                            fontSize = ShakeItTheme.dimens.chipTextSize.toSp(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                // Worked hours for the 12-hour clock: 0 becomes 12, 9 becomes 09, 12 stays 12 and
                // 15 becomes 03. Minutes are always padded to two digits, so hour 7 minute 5
                // prints as "07:05".
                Row(
                    modifier = Modifier
                        .padding(top = ShakeItTheme.dimens.paddingSmall)
                        .wrapContentSize()
                ) {
                    // Midnight and noon are shown as 12 on the 12-hour clock
                    Text(
                        text = "%02d:%02d".format(
                            if (is24HourFormat) alarmEntity.hour
                            else if (alarmEntity.hour > 12) alarmEntity.hour - 12
                            else if (alarmEntity.hour == 0) 12 else alarmEntity.hour,
                            alarmEntity.minute
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.timeTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.timeTextSize.toSp(),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // Hours 0 to 11 are labeled AM and 12 to 23 PM, so stored hour 12 reads "12
                    // PM" and stored hour 0 reads "12 AM". The label is omitted entirely in
                    // 24-hour mode.
                    if (!is24HourFormat) {
                        Text(
                            text = if (alarmEntity.hour >= 12) "PM" else "AM",
                            modifier = Modifier
                                .padding(start = ShakeItTheme.dimens.paddingMedium, top = 14.dp)
                                .wrapContentSize(),
                            color = if (alarmEntity.isOn) ShakeItTheme.colors.timeTextOn
                            else ShakeItTheme.colors.textOff,
                            fontSize = ShakeItTheme.dimens.amPmTextSize.toSp(),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // The switch shows alarmEntity.isOn and only forwards the requested state. It flips
            // visually only after the caller recomposes this card with an entity whose isOn has
            // changed.
            ShakeItSwitch(
                checked = alarmEntity.isOn,
                onCheckedChange = { onOnChanged(alarmEntity, it) }
            )
        }

        // The divider is a Spacer whose height is the theme thickness and whose background paints
        // the line. Because padding comes before height and background, the gap sits above the
        // line, outside the colored area.
        Spacer(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.paddingLarge)
                .fillMaxWidth()
                .height(ShakeItTheme.dimens.dividerThickness)
                .background(ShakeItTheme.colors.divider)
        )

        // Bottom row layout: repeat days on the left, then a flexible gap, then the delete icon
        // and, when given, the bedtime on the right.
        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.paddingMedium)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decided by count alone: when daysOfWeek holds as many entries as DayOfWeek has
            // values, a single "every day" label replaces the individual names.
            if (alarmEntity.daysOfWeek.size == DayOfWeek.values().size) {
                Text(
                    text = stringResource(R.string.alarmlist_label_everyday),
                    modifier = Modifier.wrapContentSize(),
                    color = if (alarmEntity.isOn) ShakeItTheme.colors.weekdayTextOn
                    else ShakeItTheme.colors.textOff,
                    fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
            } else {
                // Days are written in a fixed Sunday-to-Saturday order, whatever order daysOfWeek
                // holds them in. Each name is the java.time short form for the default locale and
                // is followed by a gap, except Saturday. An empty day set leaves the left side of
                // the row blank.
                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Sunday)) {
                    Text(
                        text = JavaDayOfWeek.SUNDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.sundayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
                }
                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Monday)) {
                    Text(
                        text = JavaDayOfWeek.MONDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.weekdayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
                }
                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Tuesday)) {
                    Text(
                        text = JavaDayOfWeek.TUESDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.weekdayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
                }

                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Wednesday)) {
                    Text(
                        text = JavaDayOfWeek.WEDNESDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.weekdayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
                }
                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Thursday)) {
                    Text(
                        text = JavaDayOfWeek.THURSDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.weekdayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
                }

                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Friday)) {
                    Text(
                        text = JavaDayOfWeek.FRIDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.weekdayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(ShakeItTheme.dimens.paddingMedium))
                }
                // Saturday and Sunday use their own "on" colors, while every day falls back to
                // textOff when the alarm is off. Saturday gets no trailing gap because the
                // weighted spacer follows.
                if (alarmEntity.daysOfWeek.contains(DayOfWeek.Saturday)) {
                    Text(
                        text = JavaDayOfWeek.SATURDAY.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = if (alarmEntity.isOn) ShakeItTheme.colors.saturdayTextOn
                        else ShakeItTheme.colors.textOff,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // This weighted spacer absorbs the leftover width, pushing the delete icon and bedtime
            // to the right end whether or not any day names are shown.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )

            // Morning calls offer no delete icon. For other alarms, a tap only opens the
            // confirmation dialog, and deletion waits for its positive button.
            if (!alarmEntity.isMorningCall) {
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier
                        .size(ShakeItTheme.dimens.smallIconSize)
                        .clip(CircleShape)
                        .clickable {
                            showDeleteDialog.value = true
                        },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(ShakeItTheme.colors.deleteIcon)
                )
            }

            // AlarmList passes bedtime info only for the morning call, so regular alarm cards
            // never show this icon-and-time group.
            if (bedtimeInfo != null) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bed),
                        contentDescription = null,
                        modifier = Modifier.size(ShakeItTheme.dimens.smallIconSize),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(ShakeItTheme.colors.bedtime)
                    )

                    // Unlike the alarm time, the 12-hour bedtime puts AM or PM straight after the
                    // minutes with no space: hour 23 minute 30 gives "11:30PM", and hour 0 minute
                    // 5 gives "12:05AM".
                    Text(
                        text = if (is24HourFormat) {
                            "%02d:%02d".format(bedtimeInfo.hour, bedtimeInfo.minute)
                        } else {
                            "%02d:%02d%s".format(
                                if (bedtimeInfo.hour > 12) bedtimeInfo.hour - 12
                                else if (bedtimeInfo.hour == 0) 12 else bedtimeInfo.hour,
                                bedtimeInfo.minute,
                                if (bedtimeInfo.hour < 12) "AM" else "PM"
                            )
                        },
                        modifier = Modifier
                            .padding(start = ShakeItTheme.dimens.paddingSmall)
                            .wrapContentSize(),
                        color = ShakeItTheme.colors.bedtime,
                        fontSize = ShakeItTheme.dimens.dayTextSize.toSp(),
                    )
                }
            }
        }

        // The positive button calls onDeleteRequest and then closes the dialog; cancel and
        // dismissal only close it, leaving the alarm untouched.
        if (showDeleteDialog.value) {
            ShakeItAlertDialog(
                message = stringResource(R.string.dialog_message_delete_alarm_confirm),
                title = null,
                positiveText = stringResource(R.string.dialog_label_action_delete),
                negativeText = stringResource(R.string.dialog_label_action_cancel),
                onPositive = {
                    onDeleteRequest(alarmEntity)
                    showDeleteDialog.value = false
                },
                onNegative = { showDeleteDialog.value = false },
                buttonType = ButtonType.NORMAL,
                onDismiss = { showDeleteDialog.value = false },
            )
        }
    }
}

/**
 * Builds the scrolling list from the three states. It draws nothing when there is neither a
 * morning call nor a non-empty alarm list, so it is also blank when called directly with empty
 * data.
 */
@Composable
fun AlarmList(
    morningCallState: State<MorningCallInfo?>,
    alarmListState: State<List<AlarmEntity>?>,
    nextAlarmRemainTimeState: State<Long?>,
    onItemClick: (alarmEntity: AlarmEntity, bedtimeInfo: BedtimeInfo?) -> Unit,
    onAlarmOnChanged: (alarmEntity: AlarmEntity, isOn: Boolean) -> Unit,
    onDeleteRequest: (alarmEntity: AlarmEntity) -> Unit,
) {
    val alarmList = alarmListState.value
    val morningCallInfo = morningCallState.value
    // A null alarm list and an empty one are treated the same here.
    if (morningCallInfo != null || !alarmList.isNullOrEmpty()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The next-alarm banner is added only when a remaining time is present, and it sits
            // above every card.
            nextAlarmRemainTimeState.value?.let { remainTime ->
                item {
                    NextAlarmItem(remainTime)
                }
            }

            // These are zero-height entries without keys, placed before, between and after the
            // cards; they add no visible space.
            item {
                Spacer(modifier = Modifier.height(0.dp))
            }

            if (morningCallInfo != null) {
                // The morning call is always the first card and the only one given bedtime info.
                // LazyColumn keys must be unique, so an alarm in alarmList with the same id as the
                // morning call makes the list throw.
                item(key = morningCallInfo.alarmEntity.id) {
                    AlarmItem(
                        alarmEntity = morningCallInfo.alarmEntity,
                        bedtimeInfo = morningCallInfo.bedtimeInfo,
                        onClick = onItemClick,
                        onOnChanged = onAlarmOnChanged,
                        onDeleteRequest = onDeleteRequest
                    )
                }
            }

            // Each alarm adds a zero-height unkeyed entry followed by its card keyed by alarm id,
            // in alarmList order. The key keeps per-card remembered state, such as an open delete
            // dialog, attached to the right alarm when the list changes order.
            alarmList?.forEach { alarmEntity ->
                item {
                    Spacer(modifier = Modifier.height(0.dp))
                }
                item(key = alarmEntity.id) {
                    AlarmItem(
                        alarmEntity = alarmEntity,
                        bedtimeInfo = null,
                        onClick = onItemClick,
                        onOnChanged = onAlarmOnChanged,
                        onDeleteRequest = onDeleteRequest
                    )
                }
            }

            item {
                Spacer(modifier = Modifier.height(0.dp))
            }
        }
    }
}

/**
 * Wires the state holders and callbacks into the app bar and the list, and sets the status bar
 * color; every data change is left to the caller through the callbacks.
 */
@Composable
fun AlarmListScreen(
    morningCallInfoState: State<MorningCallInfo?>,
    alarmListState: State<List<AlarmEntity>?>,
    nextAlarmRemainTimeState: State<Long?>,
    onItemClick: (alarmEntity: AlarmEntity, bedtimeInfo: BedtimeInfo?) -> Unit,
    onAddButtonClick: () -> Unit,
    onSettingButtonClick: () -> Unit,
    onAlarmOnChanged: (alarmEntity: AlarmEntity, isOn: Boolean) -> Unit,
    onDeleteRequest: (alarmEntity: AlarmEntity) -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // This runs on every recomposition, so the status bar keeps following the current theme
    // background color.
    systemUiController.setStatusBarColor(color = ShakeItTheme.colors.background)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ShakeItTheme.colors.background)
    ) {
        AlarmListAppBarLayout(
            onAddButtonClick = onAddButtonClick,
            onSettingButtonClick = onSettingButtonClick,
        )

        // Uses the same condition that AlarmList checks internally; with no morning call and a
        // null or empty list, only the app bar is shown.
        if (morningCallInfoState.value != null || !alarmListState.value.isNullOrEmpty()) {
            AlarmList(
                morningCallState = morningCallInfoState,
                alarmListState = alarmListState,
                nextAlarmRemainTimeState = nextAlarmRemainTimeState,
                onItemClick = onItemClick,
                onAlarmOnChanged = onAlarmOnChanged,
                onDeleteRequest = onDeleteRequest
            )
        }
    }
}

/**
 * Shows how long until the next alarm, given remainTime in milliseconds, as one to three localized
 * parts chosen from days, hours and minutes.
 */
@Composable
fun NextAlarmItem(remainTime: Long) {
    Row(
        modifier = Modifier
            .padding(horizontal = ShakeItTheme.dimens.paddingLarge)
            .fillMaxWidth()
            .wrapContentSize()
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cardCornerRadius))
            .background(ShakeItTheme.colors.nextAlarmCardBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is applied before size and background, so the circular background is drawn
        // inside the padding and matches the icon size.
        Image(
            painter = painterResource(R.drawable.ic_alarm),
            contentDescription = null,
            modifier = Modifier
                .padding(ShakeItTheme.dimens.paddingLarge)
                .size(ShakeItTheme.dimens.nextAlarmIconSize)
                .background(ShakeItTheme.colors.nextAlarmIconBackground, CircleShape),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.nextAlarmIcon)
        )

        // Only end padding is added here because the icon's own padding already supplies the gap
        // on the left.
        Column(
            modifier = Modifier
                .padding(vertical = ShakeItTheme.dimens.paddingLarge)
                .padding(end = ShakeItTheme.dimens.paddingLarge)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = stringResource(id = R.string.alarmlist_label_next_alarm),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ShakeItTheme.colors.nextAlarmLabelText,
                fontSize = ShakeItTheme.dimens.nextAlarmLabelTextSize.toSp(),
            )

            // Round the remaining time up to a whole minute
            val mod = remainTime % 60000
            // Example: 90,061,000 ms leaves a remainder of 1,000, so 59,000 is added to reach
            // 90,120,000, which is exactly 1,502 minutes. An exact multiple of 60,000 is left
            // unchanged.
            val actualRemainTime = (remainTime + if (mod != 0L) 60000 - mod else 0L).toInt()
            // Continuing the example: 90,120,000 / 3,600,000 gives 25 total hours, and 1,502 % 60
            // gives 2 minutes; days becomes 1 and hours becomes 1.
            val totalHours = actualRemainTime / 3600000
            val minutes = actualRemainTime / 60000 % 60
            val days = totalHours / 24
            val hours = totalHours % 24
            // The context is needed only for the pluralString calls that build each localized
            // part.
            val context = LocalContext.current
            // Only non-zero parts are shown, and the string resource with the matching number of
            // placeholders is chosen. The example above yields the three-part form with 1 day, 1
            // hour and 2 minutes, while exactly 2 days uses the one-part form with days only.
            val timeText = when {
                days > 0 && hours > 0 && minutes > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_3,
                    context.pluralString(R.plurals.days, days),
                    context.pluralString(R.plurals.hours, hours),
                    context.pluralString(R.plurals.minutes, minutes)
                )
                days > 0 && hours > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_2,
                    context.pluralString(R.plurals.days, days),
                    context.pluralString(R.plurals.hours, hours),
                )
                days > 0 && minutes > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_2,
                    context.pluralString(R.plurals.days, days),
                    context.pluralString(R.plurals.minutes, minutes),
                )
                hours > 0 && minutes > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_2,
                    context.pluralString(R.plurals.hours, hours),
                    context.pluralString(R.plurals.minutes, minutes),
                )
                days > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_1,
                    context.pluralString(R.plurals.days, days)
                )
                hours > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_1,
                    context.pluralString(R.plurals.hours, hours)
                )
                // Because of the upward rounding, any positive remainTime under a minute, such as
                // 1 ms, lands here as 1 minute. The else below is reached only when the rounded
                // time is zero, for example remainTime 0, and then shows zero minutes.
                minutes > 0 -> stringResource(
                    R.string.alarmlist_label_after_duration_1,
                    context.pluralString(R.plurals.minutes, minutes)
                )
                else -> stringResource(
                    R.string.alarmlist_label_after_duration_1,
                    context.pluralString(R.plurals.minutes, minutes)
                )
            }

            // Shows the chosen duration in extra-bold below the "next alarm" label, filling the
            // column width.
            Text(
                text = timeText,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ShakeItTheme.colors.nextAlarmTimeText,
                fontSize = ShakeItTheme.dimens.nextAlarmTimeTextSize.toSp(),
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}
