/*
 * Holds three pieces of the alarm editor screen: the app bar, the body that forwards every section
 * state to EditAlarmContent, and the handler for the tone picker's result. The app bar and the
 * body are composables that read state passed in by the caller. The result handler writes into the
 * view model's setting holders.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.IntentCompat
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivity

/**
 * The edit screen's app bar: the title says whether a morning call, a new alarm or a stored alarm
 * is edited; the back arrow leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopAppBar(state: EditAlarmAppBarState, actions: EditAlarmUiActions) {
    // Order matters: a morning call gets its own title even when it is also new, and only then
    // does isNew choose between create and edit.
    val title = when {
        state.isMorningCall -> R.string.alarm_list_label_morning_call
        state.isNew -> R.string.edit_alarm_title_create
        else -> R.string.edit_alarm_title_edit
    }
    // The qualified name picks Material 3's bar over this file's function of the same name.
    androidx.compose.material3.TopAppBar(
        title = { Text(stringResource(title)) },
        navigationIcon = {
            IconButton(onClick = { actions.dialogNavigator.navigator.navigateUp() }) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = null)
            }
        },
    )
}

/** The scaffold's body: the sections column (EditAlarmContent) inside the scaffold's padding. */
@Composable
internal fun EditAlarmContentBody(
    paddingValues: PaddingValues,
    isLoading: Boolean,
    morningCallTimePickerUiState: BedtimeState,
    timePickerUiState: EditAlarmAction,
    homeButtonProtectUiState: SwitchState,
    labelUiState: EditAlarmEvent,
    timeIndicatorUiState: TimeState,
    selectedDaysUiState: DayOfWeekState,
    gardaVoState: MissionSelectionState,
    levelUiState: LevelState,
    specialSwitchUiState: ToneSwitchUiState,
    specialToneUiState: EditAlarmEffect,
    vibrationSwitchUiState: VibrationSwitchUiState,
    homeButtonProtectDialogUiState: HomeButtonProtectSwitchUiState,
    saveUiState: SaveUiState,
    actions: EditAlarmUiActions,
) {
    // EditAlarmContent returns the body lambda, which is invoked at once with the padding, the
    // current composer and a change mask of 0. Its arguments are positional, so their order must
    // match EditAlarmContent's parameters, not this function's.
    EditAlarmContent(
        isLoading, saveUiState, actions, timePickerUiState, labelUiState, timeIndicatorUiState,
        morningCallTimePickerUiState, homeButtonProtectUiState, selectedDaysUiState, gardaVoState, levelUiState,
        specialSwitchUiState, specialToneUiState, vibrationSwitchUiState, homeButtonProtectDialogUiState,
    ).invoke(paddingValues, currentComposer, 0)
}

/**
 * The tone picker's answer (AlarmToneSelectActivity): the chosen tone and its volume become the
 * alarm's; a cancelled picker changes nothing.
 */
internal fun handleSelectAlarmToneResult(viewModel: EditAlarmViewModel, result: ActivityResult) {
    // Each early return leaves both settings untouched. That happens on a result code other than
    // OK, on a missing result intent, or when no Result is stored under EXTRA_RESULT.
    if (result.resultCode != Activity.RESULT_OK) return
    val data = result.data ?: return
    // IntentCompat takes the expected class, so the typed lookup works on every API level.
    val picked = IntentCompat.getParcelableExtra(data, "EXTRA_RESULT", AlarmToneSelectActivity.Companion.Result::class.java)
        ?: return
    // The picked tone's content URI becomes the tone setting.
    viewModel.toneSetting.value = picked.selectedAlarmToneInfo.contentUri
    viewModel.vibrationSetting.value = picked.volumePercent
}
