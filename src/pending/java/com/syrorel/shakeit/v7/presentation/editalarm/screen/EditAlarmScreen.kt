/*
 * Compose UI for creating or editing an alarm, where every alarm value arrives as a read-only
 * State and every change leaves through a callback, so the caller owns the data. EditAlarmScreen
 * owns only screen-local flags: which dialog is open, whether a time picker is being scrolled, and
 * whether the picker input is valid. It composes an app bar, the scrollable ContentLayout and a
 * SaveButton, then overlays the mission, exit and delete dialogs. The picker-scrolling flag is
 * shared by two consumers: ContentLayout locks page scrolling with it and SaveButton disables
 * itself with it.
 */
package com.syrorel.shakeit.v7.presentation.editalarm.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.data.model.DayOfWeek
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.TextAlertDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stacks the settings sections in one vertically scrolling column. Which sections appear depends
 * on morningCall, on whether the morning-call tip was already checked, on whether the mission is
 * OneTouch and on whether the alarm tone is on. It only reads the given states and forwards user
 * actions to the callbacks.
 */
@Composable
fun ContentLayout(
    morningCall: Boolean,
    selectedHourState: State<Int>,
    selectedMinState: State<Int>,
    titleState: State<String>,
    selectedDayOfWeekState: State<Set<DayOfWeek>>,
    selectedMissionState: State<Mission>,
    selectedLevelState: State<Int>,
    alarmToneOnState: State<Boolean>,
    selectedAlarmToneInfoState: State<AlarmToneInfo>,
    volumePercentState: State<Int>,
    vibrationOnState: State<Boolean>,
    overlayOnState: State<Boolean>,
    morningCallTipCheckedState: State<Boolean>,
    selectedBedtimeHourState: State<Int>,
    selectedBedtimeMinState: State<Int>,
    timePickerScrollingState: State<Boolean>,
    bedtimeOnState: State<Boolean>,
    onHourChanged: (Int) -> Unit,
    onMinChanged: (Int) -> Unit,
    onTitleChanged: (String) -> Unit,
    onDayOfWeekItemClick: (DayOfWeek) -> Unit,
    onMissionClick: () -> Unit,
    onLevelItemClick: (Int) -> Unit,
    onAlarmToneOnChanged: (Boolean) -> Unit,
    onAlarmToneSelectClick: () -> Unit,
    onVibrationCheckedChanged: (Boolean) -> Unit,
    onOverlayCheckedChanged: (Boolean) -> Unit,
    onTimePickerScrollingChanged: (Boolean) -> Unit,
    onTimePickerValidInputChanged: (Boolean) -> Unit,
    onMorningCallTipCloseClick: () -> Unit,
    onBedtimeHourChanged: (Int) -> Unit,
    onBedtimeMinChanged: (Int) -> Unit,
    onBedtimeOnChanged: (Boolean) -> Unit,
) {
    val dimens = LocalShakeItDimensions.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            // 시간 선택기를 스크롤하는 동안에는 화면 스크롤을 막음
            .verticalScroll(rememberScrollState(), enabled = timePickerScrollingState.value.not())
            // 남은 스크롤과 플링을 모두 소비해 부모로 전달되지 않게 함
            .nestedScroll(
                object : NestedScrollConnection {
                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource,
                    ): Offset = available

                    // Flings get the same treatment as scrolls: the whole leftover velocity is
                    // reported as consumed.
                    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
                },
            )
            .padding(horizontal = dimens.medium),
    ) {
        // The tip needs both morning-call mode and a tip that hasn't been checked yet. Its spacers
        // sit inside the condition, so no empty gap is left once the tip is closed.
        if (morningCall && morningCallTipCheckedState.value.not()) {
            Spacer(modifier = Modifier.height(dimens.large))
            MorningCallTip(onClose = onMorningCallTipCloseClick)
            Spacer(modifier = Modifier.height(dimens.medium))
        }

        // Morning-call mode shows the combined bedtime and wake-up picker and no label. Only this
        // branch wires onTimePickerValidInputChanged, so in normal mode the valid-input flag keeps
        // whatever value it already has (initially true).
        if (morningCall) {
            MorningCallTimePicker(
                selectedBedtimeHourState = selectedBedtimeHourState,
                selectedBedtimeMinState = selectedBedtimeMinState,
                selectedHourState = selectedHourState,
                selectedMinState = selectedMinState,
                bedtimeOnState = bedtimeOnState,
                onBedtimeHourChanged = onBedtimeHourChanged,
                onBedtimeMinChanged = onBedtimeMinChanged,
                onHourChanged = onHourChanged,
                onMinChanged = onMinChanged,
                onTimePickerScrollingChanged = onTimePickerScrollingChanged,
                onTimePickerValidInputChanged = onTimePickerValidInputChanged,
                onBedtimeOnChanged = onBedtimeOnChanged,
            )
        } else {
            TimePickerLayout(
                selectedHourState = selectedHourState,
                selectedMinState = selectedMinState,
                onHourChanged = onHourChanged,
                onMinChanged = onMinChanged,
                onScrollingChanged = onTimePickerScrollingChanged,
            )
            AlarmLabel(
                titleState = titleState,
                onTitleChanged = onTitleChanged,
            )
        }

        Spacer(modifier = Modifier.height(dimens.large))
        DayOfWeekSelect(
            selectedDayOfWeekState = selectedDayOfWeekState,
            onDayOfWeekItemClick = onDayOfWeekItemClick,
        )

        Spacer(modifier = Modifier.height(dimens.large))
        MissionSelect(
            selectedMissionState = selectedMissionState,
            onMissionClick = onMissionClick,
        )

        Spacer(modifier = Modifier.height(dimens.large))
        // The level section is skipped for OneTouch. Its trailing spacer is inside the condition,
        // so the gap before the tone switch stays one large spacer either way.
        if (selectedMissionState.value != Mission.OneTouch) {
            LevelSelect(
                selectedLevelState = selectedLevelState,
                onLevelItemClick = onLevelItemClick,
            )
            Spacer(modifier = Modifier.height(dimens.large))
        }

        AlarmToneSwitch(
            alarmToneOnState = alarmToneOnState,
            onAlarmToneOnChanged = onAlarmToneOnChanged,
        )

        // The tone picker, and the divider above it, exist only while the tone is switched on.
        // Turning the tone off removes both.
        if (alarmToneOnState.value) {
            Divider()
            AlarmToneSelect(
                selectedAlarmToneInfoState = selectedAlarmToneInfoState,
                volumePercentState = volumePercentState,
                onAlarmToneSelectClick = onAlarmToneSelectClick,
            )
        }

        Divider()
        VibrationSwitch(
            vibrationOnState = vibrationOnState,
            onVibrationCheckedChanged = onVibrationCheckedChanged,
        )

        Divider()
        OverlaySwitch(
            overlayOnState = overlayOnState,
            onOverlayCheckedChanged = onOverlayCheckedChanged,
        )
    }
}

/**
 * Draws a line with side margins. The outer background fills the full width with
 * dividerBackground, the padding insets the content by dimens.medium on each side, and the second
 * background paints colors.divider only inside that inset. For example, with medium = 16dp, the
 * first and last 16dp show dividerBackground.
 */
@Composable
fun Divider() {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current

    // 배경 위에 좌우 여백을 둔 구분선
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimens.dividerHeight)
            .background(colors.dividerBackground)
            .padding(horizontal = dimens.medium)
            .background(colors.divider),
    )
}

/**
 * Top-level edit screen. A null entity means there is nothing to delete yet. Leaving always goes
 * through a confirmation dialog, and the screen itself never closes; it asks the caller to through
 * onFinishRequest.
 */
@Composable
fun EditAlarmScreen(
    entity: AlarmEntity?,
    morningCall: Boolean,
    selectedHourState: State<Int>,
    selectedMinState: State<Int>,
    titleState: State<String>,
    selectedDayOfWeekState: State<Set<DayOfWeek>>,
    selectedMissionState: State<Mission>,
    selectedLevelState: State<Int>,
    alarmToneOnState: State<Boolean>,
    selectedAlarmToneInfoState: State<AlarmToneInfo>,
    volumePercentState: State<Int>,
    vibrationOnState: State<Boolean>,
    overlayOnState: State<Boolean>,
    morningCallTipCheckedState: State<Boolean>,
    selectedBedtimeHourState: State<Int>,
    selectedBedtimeMinState: State<Int>,
    bedtimeOnState: State<Boolean>,
    onHourChanged: (Int) -> Unit,
    onMinChanged: (Int) -> Unit,
    onTitleChanged: (String) -> Unit,
    onDayOfWeekItemClick: (DayOfWeek) -> Unit,
    onMissionItemClick: suspend (Mission) -> Boolean,
    onLevelItemClick: (Int) -> Unit,
    onAlarmToneOnChanged: (Boolean) -> Unit,
    onAlarmToneSelectClick: () -> Unit,
    onVibrationCheckedChanged: (Boolean) -> Unit,
    onOverlayCheckedChanged: (Boolean) -> Unit,
    onFinishRequest: () -> Unit,
    onDeleteRequest: (AlarmEntity) -> Unit,
    onCtaButtonClick: () -> Unit,
    onMorningCallTipCloseClick: () -> Unit,
    onBedtimeHourChanged: (Int) -> Unit,
    onBedtimeMinChanged: (Int) -> Unit,
    onBedtimeOnChanged: (Boolean) -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    val colors = LocalShakeItColors.current
    // This runs on every recomposition, so the normal status-bar color comes back as soon as the
    // mission dialog stops overriding it below.
    systemUiController.setStatusBarColor(colors.statusBar)

    // These are kept with remember, not rememberSaveable, so an open dialog survives recomposition
    // but not a configuration change.
    val showMissionSelectDialogState = remember { mutableStateOf(false) }
    val showExitDialogState = remember { mutableStateOf(false) }
    val showDeleteDialogState = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    // 시스템 백 버튼 눌렀을 때 처리
    BackHandler {
        showExitDialogState.value = true
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
    ) {
        // Deleting is offered only for an existing alarm (entity non-null) outside morning-call
        // mode.
        editAlarmAppBar(
            canDelete = entity != null && morningCall.not(),
            title = if (morningCall) {
                stringResource(R.string.alarmedit_label_morningcall_setting)
            } else {
                stringResource(R.string.alarmedit_label_alarm_setting)
            },
            onBackClick = {
                showExitDialogState.value = true
            },
            onDeleteClick = {
                showDeleteDialogState.value = true
            },
        )

        // Scrolling starts false and valid input starts true, so the save button is enabled on the
        // first frame.
        val timePickerScrollingState = remember { mutableStateOf(false) }
        val timePickerValidInputState = remember { mutableStateOf(true) }

        // 전체 콘텐츠
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
        ) {
            ContentLayout(
                morningCall = morningCall,
                selectedHourState = selectedHourState,
                selectedMinState = selectedMinState,
                titleState = titleState,
                selectedDayOfWeekState = selectedDayOfWeekState,
                selectedMissionState = selectedMissionState,
                selectedLevelState = selectedLevelState,
                alarmToneOnState = alarmToneOnState,
                selectedAlarmToneInfoState = selectedAlarmToneInfoState,
                volumePercentState = volumePercentState,
                vibrationOnState = vibrationOnState,
                overlayOnState = overlayOnState,
                morningCallTipCheckedState = morningCallTipCheckedState,
                selectedBedtimeHourState = selectedBedtimeHourState,
                selectedBedtimeMinState = selectedBedtimeMinState,
                timePickerScrollingState = timePickerScrollingState,
                bedtimeOnState = bedtimeOnState,
                onHourChanged = onHourChanged,
                onMinChanged = onMinChanged,
                onTitleChanged = onTitleChanged,
                onDayOfWeekItemClick = onDayOfWeekItemClick,
                onMissionClick = {
                    showMissionSelectDialogState.value = true
                },
                onLevelItemClick = onLevelItemClick,
                onAlarmToneOnChanged = onAlarmToneOnChanged,
                onAlarmToneSelectClick = onAlarmToneSelectClick,
                onVibrationCheckedChanged = onVibrationCheckedChanged,
                onOverlayCheckedChanged = onOverlayCheckedChanged,
                onTimePickerScrollingChanged = {
                    coroutineScope.launch {
                        // 스크롤 종료 시 짧은 지연 후 해제
                        if (it.not()) {
                            // Starting a scroll locks at once, but releasing waits 500 ms. For
                            // example, a picker that stops at time t re-enables page scrolling and
                            // the save button at t + 500 ms. Each call launches its own coroutine
                            // in the screen's scope.
                            delay(500)
                        }
                        timePickerScrollingState.value = it
                    }
                },
                onTimePickerValidInputChanged = {
                    timePickerValidInputState.value = it
                },
                onMorningCallTipCloseClick = onMorningCallTipCloseClick,
                onBedtimeHourChanged = onBedtimeHourChanged,
                onBedtimeMinChanged = onBedtimeMinChanged,
                onBedtimeOnChanged = onBedtimeOnChanged,
            )
        }

        // This sits outside the weighted Box, and the Box takes all remaining height, so the
        // button stays pinned below the scrolling content.
        SaveButton(
            timePickerScrollingState,
            timePickerValidInputState,
            onCtaButtonClick,
        )
    }

    if (showMissionSelectDialogState.value) {
        // This handler is composed after the screen-level one. While the dialog is shown it
        // receives back presses first, so back closes the dialog instead of opening the exit
        // dialog.
        BackHandler {
            showMissionSelectDialogState.value = false
        }
        // Called after the call at the top of the function in the same composition, so the dimmed
        // color wins while the dialog is open.
        systemUiController.setStatusBarColor(colors.statusBarDimmed)
        MissionSelectDialog(
            selectedMissionState = selectedMissionState,
            onDismiss = { showMissionSelectDialogState.value = false },
            onMissionItemClick = { mission ->
                coroutineScope.launch {
                    // The caller decides whether the choice is accepted. For example, a result of
                    // true sets the flag to false and closes the dialog, while false leaves it
                    // open on the same selection.
                    val result = onMissionItemClick.invoke(mission)
                    showMissionSelectDialogState.value = !result
                }
            },
        )
    }

    // Confirming calls onFinishRequest without clearing the flag. Leaving the screen is what ends
    // the dialog.
    if (showExitDialogState.value) {
        TextAlertDialog(
            text = stringResource(R.string.dialog_message_edit_alarm_leave),
            title = null,
            confirmText = stringResource(R.string.dialog_label_action_leave),
            cancelText = stringResource(R.string.dialog_label_action_cancel),
            onConfirm = onFinishRequest,
            onCancel = { showExitDialogState.value = false },
            onDismissRequest = { showExitDialogState.value = false },
            buttonType = ButtonType.NORMAL,
        )
    }

    // The entity check is repeated here so that onDeleteRequest gets a non-null AlarmEntity. On
    // confirm, the delete request goes first, then the dialog is hidden, then the screen asks to
    // finish.
    if (showDeleteDialogState.value && entity != null) {
        TextAlertDialog(
            text = stringResource(R.string.dialog_message_delete_alarm_confirm),
            title = null,
            confirmText = stringResource(R.string.dialog_label_action_delete),
            cancelText = stringResource(R.string.dialog_label_action_cancel),
            onConfirm = {
                onDeleteRequest(entity)
                showDeleteDialogState.value = false
                onFinishRequest()
            },
            onCancel = { showDeleteDialogState.value = false },
            onDismissRequest = { showDeleteDialogState.value = false },
            buttonType = ButtonType.NORMAL,
        )
    }
}

@Composable
fun SaveButton(
    timePickerScrollingState: State<Boolean>,
    timePickerValidInputState: State<Boolean>,
    onClick: () -> Unit,
) {
    val text = stringResource(R.string.alarmedit_label_save)
    // For example, not scrolling and valid input gives enabled. Either an ongoing scroll
    // (including its 500 ms tail) or invalid input disables the button.
    val enable = timePickerScrollingState.value.not() && timePickerValidInputState.value
    CtaButton(
        text = text,
        enable = enable,
        onClick = remember(onClick) { { onClick() } },
    )
}

/**
 * Centers the plain hour and minute picker with side padding and extra top padding. The picker's
 * callbacks are passed straight through.
 */
@Composable
fun TimePickerLayout(
    selectedHourState: State<Int>,
    selectedMinState: State<Int>,
    onHourChanged: (Int) -> Unit,
    onMinChanged: (Int) -> Unit,
    onScrollingChanged: (Boolean) -> Unit,
) {
    val dimens = LocalShakeItDimensions.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dimens.medium,
                top = dimens.large,
                end = dimens.medium,
                bottom = dimens.medium,
            ),
        contentAlignment = Alignment.Center,
    ) {
        TimePicker(
            selectedHourState = selectedHourState,
            selectedMinState = selectedMinState,
            onHourChanged = onHourChanged,
            onMinChanged = onMinChanged,
            onScrollingChanged = onScrollingChanged,
        )
    }
}
