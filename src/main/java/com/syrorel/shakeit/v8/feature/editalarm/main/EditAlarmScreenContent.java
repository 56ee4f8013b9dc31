/*
 * Captures seventeen screen values once and replays them into EditAlarmScreenKt.EditAlarmContent
 * whenever Compose calls it as a two-argument function with a composer and a changed int. Only the
 * constructor writes the fields and only invoke reads them, so each instance is a fixed snapshot
 * and new screen state needs a new instance. The field names do not match their types (saveAction
 * holds a TimeState, for example), so each value's argument position, not its name, decides where
 * it lands.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;

import functions.BiCallback;

import kotlin.Unit;

/**
 * 알람 편집 화면 콘텐츠 재구성 람다
 */
public final class EditAlarmScreenContent implements BiCallback {
    /**
     * Each field's declared type, not its name, fixes its slot in the EditAlarmContent call:
     * alarmState is the first argument and colorScheme the seventeenth.
     */
    public final EditAlarmAppBarState alarmState;
    public final TimeState saveAction;
    public final BedtimeState deleteAction;
    public final SwitchState exitAction;
    public final EditAlarmAction timeState;
    public final EditAlarmEvent labelState;
    public final DayOfWeekState dialogState;
    public final MissionSelectionState editState;
    public final LevelState settingsState;
    public final ToneSwitchUiState soundState;
    public final EditAlarmEffect vibrationState;
    public final VibrationSwitchUiState repeatState;
    public final HomeButtonProtectSwitchUiState dayState;
    public final SaveUiState titleState;
    public final EditAlarmUiActions sheetState;
    public final boolean isNewAlarm;
    public final SnackbarHostState colorScheme;

    /**
     * Stores every argument except the trailing int as given, with no null checks, so a null value
     * reaches EditAlarmContent unchanged.
     */
    public EditAlarmScreenContent(EditAlarmAppBarState alarmState,
                       TimeState saveAction,
                       BedtimeState deleteAction,
                       SwitchState exitAction,
                       EditAlarmAction timeState,
                       EditAlarmEvent labelState,
                       DayOfWeekState dialogState,
                       MissionSelectionState editState,
                       LevelState settingsState,
                       ToneSwitchUiState soundState,
                       EditAlarmEffect vibrationState,
                       VibrationSwitchUiState repeatState,
                       HomeButtonProtectSwitchUiState dayState,
                       SaveUiState titleState,
                       EditAlarmUiActions sheetState,
                       boolean isNewAlarm,
                       SnackbarHostState colorScheme, int mask) {
        this.alarmState = alarmState;
        this.saveAction = saveAction;
        this.deleteAction = deleteAction;
        this.exitAction = exitAction;
        this.timeState = timeState;
        this.labelState = labelState;
        this.dialogState = dialogState;
        this.editState = editState;
        this.settingsState = settingsState;
        this.soundState = soundState;
        this.vibrationState = vibrationState;
        this.repeatState = repeatState;
        this.dayState = dayState;
        this.titleState = titleState;
        this.sheetState = sheetState;
        this.isNewAlarm = isNewAlarm;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        // The cast throws ClassCastException if the first argument is not a Composer; the second
        // argument must be a Number for the unboxing that follows.
        composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags passed on come from the constant 1, not from obj2, whose int value is
        // read and dropped.
        changed = y_2.K(1);
        // Argument order must stay aligned with EditAlarmContent's parameter list, because several
        // neighbouring parameters could be confused by name alone; the trailing 0 fills its last
        // int parameter.
        EditAlarmScreenKt.EditAlarmContent(this.alarmState, this.saveAction, this.deleteAction, this.exitAction, this.timeState, this.labelState, this.dialogState, this.editState, this.settingsState, this.soundState, this.vibrationState, this.repeatState, this.dayState, this.titleState, this.sheetState, this.isNewAlarm, this.colorScheme, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
