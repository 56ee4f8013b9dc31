@file:JvmName("EditAlarmSectionsKt")

package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.network.AlarmSwitch
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmTitleSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeState
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.ContentSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.DayOfWeekState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmEffect
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActions
import com.syrorel.shakeit.v8.feature.editalarm.main.HomeButtonProtectSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.SaveUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.SpecialLevelUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.SwitchState
import com.syrorel.shakeit.v8.feature.editalarm.main.SwitchSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeState
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.VibrationSwitchUiState
import com.torrovan.core.ui.LabeledSwitchRow
import components.BedtimeSectionContent
import components.TimeSectionContent
import java.time.format.TextStyle
import java.util.Locale

/*
 * The edit-alarm sections that the lowered body (EditAlarmContent) and its card lambdas draw,
 * each over the listener that writes the view model's fields.
 */

/** The alarm's label, edited in place. */
@Composable
fun AlarmTitleItem(state: AlarmTitleSuccessState, listener: EditAlarmUiActionListener, modifier: Modifier) {
    val onTitleChange = remember(listener) { AlarmStateUpdater(listener, 2) }
    OutlinedTextField(
        value = state.title,
        onValueChange = { onTitleChange.invoke(it) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.alarmedit_hint_alarm_label)) },
        singleLine = true,
    )
}

/** The repeat days, Monday first: a tap adds or removes the day. */
@Composable
fun DayOfWeekChips(state: DayOfWeekState, listener: EditAlarmUiActionListener, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        Text(stringResource(R.string.alarmedit_label_repeat), style = MaterialTheme.typography.titleSmall)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            (DayOfWeek.entries.drop(1) + DayOfWeek.Sunday).forEach { day ->
                val name = java.time.DayOfWeek.of(if (day.value == 0) 7 else day.value)
                    .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                FilterChip(
                    selected = day in state.checked,
                    onClick = { listener.onDayOfWeekToggled(day) },
                    label = { Text(name) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/** The mission's level, for a mission that has levels (one touch has none). */
@Composable
fun LevelItem(state: SpecialLevelUiState, listener: EditAlarmUiActionListener, modifier: Modifier) {
    val onLevelChange = remember(listener) { IntSelectAction(listener, 0) }
    Column(modifier.fillMaxWidth()) {
        Text(stringResource(R.string.alarmedit_label_difficulty), style = MaterialTheme.typography.titleSmall)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            (1..3).forEach { level ->
                FilterChip(
                    selected = state.level == level,
                    onClick = { onLevelChange.invoke(level) },
                    label = { Text(stringResource(R.string.alarmedit_label_level_n, level)) },
                    enabled = state.enabled,
                )
            }
        }
    }
}

/** The save button; it is off while a time wheel still moves. */
@Composable
fun SaveButton(state: SaveUiState, listener: EditAlarmUiActionListener, modifier: Modifier) {
    val onSave = remember(listener) { UriUpdateAction(listener, 0) }
    Button(onClick = { onSave.invoke() }, enabled = state.enabled, modifier = modifier.fillMaxWidth()) {
        Text(stringResource(R.string.alarmedit_label_save))
    }
}

/**
 * The sound card: the alarm-tone switch, the tone and its volume (a tap opens the tone picker),
 * vibration and the home-button protection.
 */
@Composable
fun SoundSettings(
    toneSwitch: ToneSwitchUiState,
    actions: EditAlarmUiActions,
    tone: EditAlarmEffect,
    vibration: VibrationSwitchUiState,
    homeButtonProtect: HomeButtonProtectSwitchUiState,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        AlarmSwitch(toneSwitch, actions.specialListener, Modifier, currentComposer, 0)
        if (tone is ContentSuccessState) {
            val onToneClick = remember(actions) { UriUpdateAction(actions.toneListener, 1) }
            Column(Modifier.fillMaxWidth().clickable { onToneClick.invoke() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(tone.title, style = MaterialTheme.typography.bodyLarge)
                Text(stringResource(R.string.alarmedit_label_volume_n_percent, tone.volumePercent), style = MaterialTheme.typography.bodySmall)
            }
        }
        val onVibration = remember(actions) { AlarmStateUpdater(actions.vibrationListener, 4) }
        LabeledSwitchRow(stringResource(R.string.alarmedit_label_vibration), vibration.on, { onVibration.invoke(it) }, Modifier)
        LabeledSwitchRow(
            stringResource(R.string.alarmedit_label_prevent_home_button),
            homeButtonProtect.on,
            { actions.homeButtonProtectListener.onHomeButtonProtectSwitchChanged(it) },
            Modifier,
        )
    }
}

/** A morning call's card: its sleep time, its bedtime and wake-up time, and its home-button protection. */
@Composable
fun AlarmOptions(time: TimeState, bedtime: BedtimeState, switch: SwitchState, actions: EditAlarmUiActions) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (time is TimeSuccessState) TimeSectionContent(time, null)
        if (bedtime is BedtimeSuccessState) BedtimeSectionContent(bedtime, {}, null)
        if (switch is SwitchSuccessState) {
            val onSwitch = remember(actions) { AlarmStateUpdater(actions.morningCallListener, 0) }
            LabeledSwitchRow(stringResource(R.string.alarmedit_label_prevent_home_button), switch.on, { onSwitch.invoke(it) }, Modifier)
        }
    }
}
