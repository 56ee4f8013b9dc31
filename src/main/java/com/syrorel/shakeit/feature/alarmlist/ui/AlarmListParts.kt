/*
 * Draws parts of the alarm list: the app bar's shop button and its navigation openers, and the
 * bodies of the alarm, morning-call and link cards. Navigation goes through AlarmNavigationLambda,
 * with one selector per destination. The on/off switches hand their new value to a SharedCallback
 * built with the card and the screen's dependencies. Both alarm bodies share one shape: a weighted
 * left column of days, mission and time, and a right column for the switch and extras. The AM/PM
 * mark is added only on a 12-hour clock.
 */
@file:JvmName("AlarmListParts")

package com.syrorel.shakeit.feature.alarmlist.ui

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SharedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.DialogResultHandler
import coil3.compose.AsyncImage
import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.R
import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies
import com.syrorel.shakeit.feature.alarmlist.presentation.AdLinkSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState
import com.syrorel.shakeit.feature.alarmlist.presentation.TitleState
import com.torrovan.core.platform.datetime.DateTimeUtilKt
import com.torrovan.core.ui.AppSwitch
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.IconButton

/*
 * The alarm list's parts that AlarmListComposablesKt names and no file declares: the app bar's
 * title and actions, and the bodies of the alarm, morning-call and link cards. The cards follow
 * the home scaffold's lowered card bodies (w_2's alarm and bedtime kinds), which lay them out from
 * the same parts.
 */

/**
 * The app bar's title. While the state asks for the nudge (today's shop reward is still to take),
 * the shop button sits there and moves by [offset] as the bar's nudge animation runs; a click on it
 * opens the shop. With no title state (the user holds the ad-free item) the slot stays empty.
 */
@Composable
fun AlarmListTitle(state: ScreenState, offset: Animatable<Float, AnimationVector1D>, actions: d_2) {
    if (state is TitleState) {
        // The offset is read during composition, so each animation frame recomposes the button. A
        // value of 1 lifts it 6dp, 0.5 lifts it 3dp, and 0 leaves it in place.
        IconButton(
            onClick = { openShop(actions) },
            modifier = Modifier.offset(y = (-6 * offset.value).dp).testTag("alarm_list_shop"),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            resId = R.drawable.ic_market,
        )
    }
}

/** The app bar's settings action. [actions] holds the screen's navigation and its activity. */
fun openNudgeList(actions: d_2) {
    // The three openers differ only in the selector they pass: 1 here, 0 for a new alarm and 2 for
    // the shop. Each value must stay tied to its own destination.
    AlarmNavigationLambda(actions, 1).invoke()
}

/** The app bar's add action: the editor for a new alarm. */
fun openAddAlarm(actions: d_2) {
    AlarmNavigationLambda(actions, 0).invoke()
}

private fun openShop(actions: d_2) {
    AlarmNavigationLambda(actions, 2).invoke()
}

/**
 * An alarm card's body: its days, mission and time (with the AM/PM mark on a 12-hour clock) and
 * its title if it has one, beside the on/off switch and the menu button.
 */
@Composable
fun AlarmItemContent(alarm: AlarmCardUiState, actions: AlarmListDependencies) {
    // The 16dp start inset is on the row only, so the right column reaches the card's end edge,
    // where the switch adds its own 12dp margin.
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(Modifier.weight(1f).padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.fillMaxWidth().wrapContentHeight(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each part is handed the on flag along with its value, so the switch state
                // reaches every piece of the card.
                DayOfWeekRow(alarm.dayOfWeeks, alarm.on)
                Row(Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                    RepeatTypeIcon(alarm.mission, alarm.on)
                    TimeText(alarm.time, alarm.on, Modifier.padding(start = 8.dp))
                    // The AM/PM mark appears only when the device does not use a 24-hour clock,
                    // set 4dp after the time and lowered by 10dp of top padding.
                    if (!DateTimeUtilKt.is24HourClock()) {
                        AmPmTimeText(alarm.time, alarm.on, Modifier.padding(start = 4.dp, top = 10.dp))
                    }
                }
            }
            // A blank title counts as none.
            val title = alarm.title?.takeIf { it.isNotBlank() }
            if (title != null) {
                TitleText(title, alarm.on)
            }
        }
        Column(Modifier.wrapContentWidth().fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            // The new value goes to a SharedCallback built for this alarm, and the morning-call
            // card builds one with a different selector. The switch's tag carries the alarm's id,
            // e.g. alarm_switch_5 for id 5, so each switch can be found on its own.
            AppSwitch(
                checked = alarm.on,
                onCheckedChange = { on -> SharedCallback(23, actions, alarm).invoke(on) },
                modifier = Modifier.padding(top = 8.dp, end = 12.dp).testTag("alarm_switch_${alarm.id}"),
            )
            // The menu button reports which alarm it belongs to.
            IconActionButton({ actions.onAlarmMenuClicked(alarm) })
        }
    }
}

/**
 * The morning-call card's body: its days, mission and time, the morning-call badge, and beside
 * them the on/off switch and the bedtime it reminds of.
 */
@Composable
fun AlarmDetailContent(alarmDetail: AlarmDetailSuccess, actions: AlarmListDependencies) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(Modifier.weight(1f).padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The morning call lays out its days with DayOfWeekGrid and draws its time with the
            // Label variants rather than the list card's Row and Text ones.
            DayOfWeekGrid(alarmDetail.dayOfWeeks, alarmDetail.on)
            Row(Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                RepeatTypeIconSelected(alarmDetail.mission, alarmDetail.on)
                TimeLabel(alarmDetail.time, alarmDetail.on, Modifier.padding(start = 8.dp))
                if (!DateTimeUtilKt.is24HourClock()) {
                    AmPmTimeLabel(alarmDetail.time, alarmDetail.on, Modifier.padding(start = 4.dp, top = 10.dp))
                }
            }
            CheckIconRow(alarmDetail.on)
        }
        // SpaceBetween pins the switch to the top and the bedtime to the bottom of the card's
        // height.
        Column(Modifier.wrapContentWidth().fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.End) {
            // Unlike the alarm card's switch, this one carries no test tag.
            AppSwitch(
                checked = alarmDetail.on,
                onCheckedChange = { on -> SharedCallback(24, actions, alarmDetail).invoke(on) },
                modifier = Modifier.padding(top = 8.dp, end = 12.dp),
            )
            // The bedtime comes from the detail state as separate hour and minute fields.
            AlarmTimeRow(alarmDetail.bedtimeHour, alarmDetail.bedtimeMinute, alarmDetail.on, Modifier.padding(end = 16.dp, bottom = 20.dp))
        }
    }
}

/** The link card's body: the linked page's title and description beside its 42dp image. */
@Composable
fun AlarmToggleContent(item: AdStatusLoaded) {
    // Only an AdLinkSuccess has link data; any other item draws nothing.
    val link = item as? AdLinkSuccess ?: return
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column is weighted, so the image keeps its 42dp at the end however long the
        // text runs.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // With no title, the brief-introduction string stands in; both lines are held to a
            // single line each.
            AppText(
                text = link.title ?: stringResource(R.string.message_ad_brief_introduction),
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
            // The description line is left out when there is none.
            link.description?.let {
                AppText(text = it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
        // The image is skipped when there is no URL. When there is one, it loads asynchronously
        // and is cropped to fill the square.
        link.imageUrl?.let {
            AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(42.dp), contentScale = ContentScale.Crop)
        }
    }
}
