/*
 * Composable building blocks for the alarm list screen: ad rows with placeholder skeletons, small
 * labels for times, weekdays and a check badge, repeat-type icons with badges, the top app bar and
 * clickable alarm cards. Most pieces take an enable or checked flag and dim their content, through
 * LocalDisabledAlpha or AppText's enabled parameter, rather than hiding it. The cards wrap a
 * content composable in a clickable Surface and forward taps to the action objects they receive,
 * so changes go out through those objects and new state comes back in as parameters. The app bar
 * keeps one Animatable across recompositions and replays a short animation whenever the title
 * state sets nudging.
 */
@file:JvmName("AlarmListComposablesKt")

package com.syrorel.shakeit.feature.alarmlist.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrorel.shakeit.core.admob.NativeAdSome
import com.syrorel.shakeit.core.admob.NativeAdSuccess
import com.syrorel.shakeit.core.adrop.AdropSome
import com.syrorel.shakeit.core.adrop.AdropNativeAdSuccess
import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies as AlarmListActions
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder as AlarmToggleActions
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState as AlarmItemUiModel
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState as AlarmListUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.TitleState as AlarmListUiStateSome
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded as AlarmToggleItem
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatClear
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatEveryDay
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatNone
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatType
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatWeekdays
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatWeekend
import com.torrovan.core.platform.datetime.DateTimeUtilKt.formatTimeOfDay as formatTime
import com.torrovan.core.platform.datetime.DateTimeUtilKt.formatLocalTime as formatWithPattern
import com.torrovan.core.platform.datetime.DateTimeUtilKt.is24HourClock as is24HourFormat
import com.torrovan.core.ui.AppBar
import com.torrovan.core.ui.AppIcon
import com.torrovan.core.ui.AppImage
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.IconButton
import com.syrorel.shakeit.v7.compose.theme.LocalDimens
import com.torrovan.core.ui.LocalDisabledAlpha
import com.torrovan.core.ui.TopAppBarIconInfo

import java.time.format.TextStyle
import java.util.Locale

import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaDayOfWeek

/**
 * Draws the ad content when nativeAd is NativeAdSuccess, and otherwise a grey skeleton. Both come
 * from the same container modifier, so the row keeps the same 74dp height either way.
 */
@Composable
fun AdStatusRow(
    nativeAd: NativeAdSome,
    modifier: Modifier = Modifier,
) {
    // Both branches share this modifier, so the ad and the skeleton get the same width, height,
    // color and large-shape background. The caller's modifier comes first, so any padding it adds
    // sits outside this box.
    val containerModifier = modifier
        .fillMaxWidth()
        .height(74.dp)
        .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.large)
    // Smart cast: inside this branch nativeAd can be passed on as NativeAdSuccess.
    if (nativeAd is NativeAdSuccess) {
        // The Surface repeats the container color and shape on top of the modifier's background.
        // It also sets onSurface as the content color for whatever NativeAdContent draws.
        Surface(
            modifier = containerModifier,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            NativeAdContent(nativeAd)
        }
    } else {
        // Skeleton shown while no ad is available
        Row(
            modifier = containerModifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row has 16dp of padding inside its 74dp height, which leaves 74 − 2×16 = 42dp.
            // This 42dp square fills that height exactly.
            Spacer(
                Modifier
                    .size(42.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
            )
            // weight(1f) gives this column all the width left after the 42dp square and the
            // trailing 64dp bar. Two 14dp bars with a 10dp gap take 38dp, and spacedBy centers
            // them within the 42dp height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // Padding comes before width, so the 8dp start gap lies outside the 127dp coloured
                // bar and the whole item is 135dp wide.
                Spacer(
                    Modifier
                        .padding(start = 8.dp)
                        .width(127.dp)
                        .height(14.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
                )
                Spacer(
                    Modifier
                        .padding(start = 8.dp)
                        .width(125.dp)
                        .height(14.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
                )
            }
            // This trailing 64×26dp placeholder follows the weighted column, so it is pushed to
            // the row's end edge.
            Spacer(
                Modifier
                    .width(64.dp)
                    .height(26.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
            )
        }
    }
}

/**
 * Uses the same container and skeleton scheme as AdStatusRow, but for AdropSome. The ad is drawn
 * only for AdropNativeAdSuccess. The skeleton here has the icon square and two bars, with no
 * trailing placeholder.
 */
@Composable
fun AdropRow(
    adrop: AdropSome,
    modifier: Modifier = Modifier,
) {
    val containerModifier = modifier
        .fillMaxWidth()
        .height(74.dp)
        .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.large)
    // The smart cast lets adrop be passed on to AdropContent as AdropNativeAdSuccess.
    if (adrop is AdropNativeAdSuccess) {
        Surface(
            modifier = containerModifier,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            AdropContent(adrop)
        }
    } else {
        // Skeleton shown while no ad is available
        Row(
            modifier = containerModifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                Modifier
                    .size(42.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
            )
            // With no trailing placeholder in this row, weight(1f) makes the column take all the
            // width after the 42dp square.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(
                    Modifier
                        .padding(start = 8.dp)
                        .width(127.dp)
                        .height(14.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
                )
                Spacer(
                    Modifier
                        .padding(start = 8.dp)
                        .width(125.dp)
                        .height(14.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainerLow, MaterialTheme.shapes.extraSmall),
                )
            }
        }
    }
}

/**
 * A small primaryContainer chip with an icon and a one-line label. When checked is false, both
 * stay visible but are faded: the icon through LocalDisabledAlpha and the text through AppText's
 * enabled flag.
 */
@Composable
fun CheckIconRow(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // wrapContentSize lets the chip hug its content. The background is applied before the 4dp
    // horizontal padding, so the coloured area includes that padding.
    Row(
        modifier = modifier
            .wrapContentSize()
            .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.small)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            painter = painterResource(id = 2131231144),
            modifier = Modifier
                .size(16.dp)
                .alpha(
                    if (checked) 1f
                    else LocalDisabledAlpha.current,
                ),
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
        )
        // The fixed 24dp height combined with wrapContentHeight centers the single line
        // vertically, giving the same chip height as TitleText.
        AppText(
            text = stringResource(id = 2131951680),
            modifier = Modifier
                .wrapContentWidth()
                .height(24.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
            enabled = checked,
        )
    }
}

/**
 * A one-line tertiary chip, used for each weekday label in the day rows below. Modifier order
 * matters here. The background covers the full 24dp-high box, and padding comes after it, so the
 * 10dp side padding is coloured too. wrapContentHeight centers the text inside that height.
 */
@Composable
fun TitleText(
    title: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = title,
        modifier = modifier
            .wrapContentWidth()
            .height(24.dp)
            .background(MaterialTheme.colorScheme.tertiaryContainer, MaterialTheme.shapes.small)
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 10.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
        enabled = enabled,
    )
}

/**
 * Shows one full-width text when the selection count equals the number of DayOfWeek entries.
 * Otherwise it shows a horizontally scrolling row of short day chips, in the order the list gives.
 */
@Composable
fun DayOfWeekRow(
    selections: List<DayOfWeek>,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only the sizes are compared, so seven entries count as every day even if some of them
    // repeat. For example, seven days give the single text, while MONDAY and FRIDAY give two chips
    // such as Mon and Fri in an English locale. An empty list gives an empty row.
    if (DayOfWeek.entries.size == selections.size) {
        AppText(
            text = stringResource(id = 2131951679),
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            enabled = enable,
        )
    } else {
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each day is converted to java.time.DayOfWeek to get its short display name in the
            // default locale. The locale is read again on every composition.
            items(selections) { day ->
                TitleText(
                    title = day.toJavaDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    enabled = enable,
                )
            }
        }
    }
}

/**
 * Renders exactly like DayOfWeekRow: one full-width text for a full week, otherwise a LazyRow of
 * short-name chips.
 */
@Composable
fun DayOfWeekGrid(
    selections: List<DayOfWeek>,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    if (DayOfWeek.entries.size == selections.size) {
        AppText(
            text = stringResource(id = 2131951679),
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            enabled = enable,
        )
    } else {
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(selections) { day ->
                TitleText(
                    title = day.toJavaDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    enabled = enable,
                )
            }
        }
    }
}

/**
 * The marker text comes from formatWithPattern. titleSmall keeps it smaller than the headlineLarge
 * text of TimeText, while both use onSurface and the same enable flag.
 */
@Composable
fun AmPmTimeText(
    time: LocalTime,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    // "a" is the AM/PM marker pattern
    AppText(
        text = formatWithPattern(time, "a"),
        modifier = modifier.wrapContentSize(),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall,
        enabled = enable,
    )
}

/**
 * Always passes false as the second argument to formatTime. AlarmTimeRow instead passes true
 * whenever the device is not on a 24-hour clock, so the two can format the same time differently.
 */
@Composable
fun TimeText(
    time: LocalTime,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = formatTime(time, false),
        modifier = modifier.wrapContentSize(),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge,
        enabled = enable,
    )
}

/**
 * Uses the same text, style and color as AmPmTimeText.
 */
@Composable
fun AmPmTimeLabel(
    time: LocalTime,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    // "a" is the AM/PM marker pattern
    AppText(
        text = formatWithPattern(time, "a"),
        modifier = modifier.wrapContentSize(),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall,
        enabled = enable,
    )
}

/**
 * Same as TimeText, including the fixed false argument to formatTime.
 */
@Composable
fun TimeLabel(
    time: LocalTime,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = formatTime(time, false),
        modifier = modifier.wrapContentSize(),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge,
        enabled = enable,
    )
}

/**
 * Shows an icon next to a small time label built from a raw hour and minute. When enable is false,
 * the icon fades through LocalDisabledAlpha and the text through AppText's enabled flag.
 */
@Composable
fun AlarmTimeRow(
    hour: Int,
    minute: Int,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            painter = painterResource(id = 2131231101),
            modifier = Modifier
                .size(16.dp)
                .alpha(
                    if (enable) 1f
                    else LocalDisabledAlpha.current,
                ),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // kotlinx LocalTime throws if hour is outside 0..23 or minute is outside 0..59, so callers
        // must pass valid values; for example, hour 7 and minute 5 become 07:05. The second
        // argument is true only when is24HourFormat returns false.
        AppText(
            text = formatTime(LocalTime(hour, minute), !is24HourFormat()),
            modifier = Modifier
                .wrapContentSize(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            enabled = enable,
        )
    }
}

/**
 * Stacks up to four layers in a 56dp Box: a 46dp circular image on a tertiary background, chosen
 * by repeat type; a dimming circle when disabled; a bottom-end badge for every type except
 * RepeatNone; and a dimming circle over that badge. Box draws its children in order, so each
 * overlay must come after the layer it covers.
 */
@Composable
fun RepeatTypeIcon(
    repeatType: RepeatType,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppImage(
            painterResource(
                id = when (repeatType) {
                    RepeatEveryDay -> 2131231211
                    RepeatWeekend -> 2131231215
                    RepeatClear -> 2131231209
                    RepeatWeekdays -> 2131231213
                    RepeatNone -> 2131231160
                },
            ),
            Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.tertiary),
            Alignment.Center,
            androidx.compose.ui.layout.j.a,
            null,
        )

        // Dims the base image by covering it with surfaceDim at LocalDisabledAlpha, rather than
        // changing the image itself. The overlay uses the same 46dp size and circle shape as the
        // image.
        if (enable.not()) {
            Spacer(
                Modifier
                    .size(46.dp)
                    .background(
                        MaterialTheme.colorScheme.surfaceDim.copy(alpha = LocalDisabledAlpha.current),
                        CircleShape,
                    ),
            )
        }

        // RepeatNone gets no badge, and therefore no badge overlay either.
        if (repeatType != RepeatNone) {
            AppIcon(
                painter = painterResource(
                    id = when (repeatType) {
                        RepeatEveryDay -> 2131231166
                        RepeatClear -> 2131231102
                        RepeatWeekend -> 2131231171
                        RepeatWeekdays -> 2131231157
                        RepeatNone -> 2131231160
                    },
                ),
                modifier = Modifier
                    .padding(1.dp)
                    .align(Alignment.BottomEnd)
                    .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }

        // Uses the same 1dp padding and bottom-end alignment as the badge, sized from LocalDimens
        // badgeSize. This dims the badge together with the base image.
        if (enable.not() && repeatType != RepeatNone) {
            Spacer(
                Modifier
                    .padding(1.dp)
                    .align(Alignment.BottomEnd)
                    .size(LocalDimens.current.badgeSize)
                    .background(
                        MaterialTheme.colorScheme.surfaceDim.copy(alpha = LocalDisabledAlpha.current),
                        CircleShape,
                    ),
            )
        }
    }
}

/**
 * Follows the same layering and enable rules as RepeatTypeIcon. Only the colors differ: the base
 * circle uses primaryContainer instead of tertiary, and the badge uses secondaryContainer with an
 * onSecondaryContainer tint.
 */
@Composable
fun RepeatTypeIconSelected(
    repeatType: RepeatType,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppImage(
            painterResource(
                id = when (repeatType) {
                    RepeatEveryDay -> 2131231211
                    RepeatWeekend -> 2131231215
                    RepeatClear -> 2131231209
                    RepeatWeekdays -> 2131231213
                    RepeatNone -> 2131231160
                },
            ),
            Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer),
            Alignment.Center,
            androidx.compose.ui.layout.j.a,
            null,
        )

        if (enable.not()) {
            Spacer(
                Modifier
                    .size(46.dp)
                    .background(
                        MaterialTheme.colorScheme.surfaceDim.copy(alpha = LocalDisabledAlpha.current),
                        CircleShape,
                    ),
            )
        }

        if (repeatType != RepeatNone) {
            AppIcon(
                painter = painterResource(
                    id = when (repeatType) {
                        RepeatEveryDay -> 2131231166
                        RepeatClear -> 2131231102
                        RepeatWeekend -> 2131231171
                        RepeatWeekdays -> 2131231157
                        RepeatNone -> 2131231160
                    },
                ),
                modifier = Modifier
                    .padding(1.dp)
                    .align(Alignment.BottomEnd)
                    .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape),
                tint = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }

        // Dims the badge only when both conditions hold, matching the badge's own RepeatNone check
        // above.
        if (enable.not() && repeatType != RepeatNone) {
            Spacer(
                Modifier
                    .padding(1.dp)
                    .align(Alignment.BottomEnd)
                    .size(LocalDimens.current.badgeSize)
                    .background(
                        MaterialTheme.colorScheme.surfaceDim.copy(alpha = LocalDisabledAlpha.current),
                        CircleShape,
                    ),
            )
        }
    }
}

/**
 * The kind lambda is passed straight on as onClick, with a fixed icon resource and an
 * onSurfaceVariant tint.
 */
@Composable
fun IconActionButton(
    kind: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = kind,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        resId = 2131231113,
    )
}

/**
 * A top bar whose title receives the shared animation value. Its two trailing icons call
 * openNudgeList and openAddAlarm with the same actions object.
 */
@Composable
fun AlarmListAppBar(
    alarmListUiState: AlarmListUiState,
    actions: com.google.firebase.crashlytics.internal.settings.d_2,
) {
    // remember keeps the same Animatable across recompositions, so a recomposition does not reset
    // it to 0. It starts at 0 and is handed to AlarmListTitle.
    val offset = remember { Animatable(0f) }
    // The effect stays in composition only while the state is AlarmListUiStateSome with nudging
    // set. Leaving that condition and entering it again removes and relaunches the effect, which
    // replays the animation.
    if (alarmListUiState is AlarmListUiStateSome && alarmListUiState.nudging) {
        // The effect is keyed on Unit, so recompositions while nudging stays true do not restart
        // it. The two animateTo calls run one after the other in its coroutine: 0 to 1, then back
        // to 0. If the effect is cancelled midway, offset keeps whatever value it had reached.
        LaunchedEffect(Unit) {
            offset.animateTo(1f)
            offset.animateTo(0f)
        }
    }

    // Arguments are passed by position: the title lambda first, then three nulls, then the
    // trailing icons, turned into an immutable list by toImmutableList.
    AppBar(
        { AlarmListTitle(alarmListUiState, offset, actions) },
        null,
        null,
        null,
        listOf(
            TopAppBarIconInfo(2131231092) { openNudgeList(actions) },
            TopAppBarIconInfo(2131231136) { openAddAlarm(actions) },
        ).toImmutableList(),
    )
}

/**
 * Makes the whole alarm card one click target that calls onEditAlarmClicked with this alarm. The
 * same actions object is also passed to AlarmItemContent.
 */
@Composable
fun AlarmEditButton(
    alarm: AlarmItemUiModel,
    alarmListViewModel: AlarmListActions,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = { alarmListViewModel.onEditAlarmClicked(alarm) },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        AlarmItemContent(alarm, alarmListViewModel)
    }
}

/**
 * Uses the same card shell as AlarmEditButton, but for an AlarmDetailSuccess. A tap anywhere calls
 * onAlarmDetailClicked, and the actions object is also passed to AlarmDetailContent.
 */
@Composable
fun AlarmDetailCard(
    alarmDetail: AlarmDetailSuccess,
    alarmListViewModel: AlarmListActions,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = { alarmListViewModel.onAlarmDetailClicked(alarmDetail) },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        AlarmDetailContent(alarmDetail, alarmListViewModel)
    }
}

/**
 * A card with a fixed 72dp height where a tap anywhere calls onEnableToggled with this item. Only
 * the item is passed to AlarmToggleContent; the toggle actions are not.
 */
@Composable
fun AlarmToggleButton(
    alarm: AlarmToggleItem,
    toggleActions: AlarmToggleActions,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = { toggleActions.onEnableToggled(alarm) },
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        AlarmToggleContent(alarm)
    }
}
