package com.syrorel.shakeit.v8.feature.editalarm.main;

import java.util.Set;

import com.syrorel.shakeit.v7.data.type.DayOfWeek;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.AlarmUiMarker;

import app.trigger.CanDrawOverlayRequest;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards UI actions to the view model; each method writes state flows or launches work in the
 * view model's scope.
 */
public final class EditAlarmUiActionListener implements AlarmUiMarker {

    public final EditAlarmViewModel viewModel;

    public EditAlarmUiActionListener(final EditAlarmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * With permission granted the switch value is stored directly; without it, turning off is
     * ignored and turning on first queues a permission dialog.
     */
    public void onHomeButtonProtectSwitchChanged(final boolean on) {
        final EditAlarmViewModel viewModel = this.viewModel;
        if ((Boolean) viewModel.homeButtonProtectState.getValue()) {
            final MutableStateFlow switchOn = viewModel.isHomeButtonProtectSwitchOn;
            final Boolean isOn = on;
            switchOn.setValue(isOn);
            return;
        }
        if (on) {
            // Permission is missing: request it before switching on
            final MutableStateFlow pendingDialog = viewModel.pendingDialog;
            pendingDialog.setValue(CanDrawOverlayRequest.INSTANCE);
            BuildersKt.launch(
                    viewModel.scope(),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new EditAlarmViewModel$performSetHomeButtonProtectSwitchOn$1(viewModel, on, null)
            );
        }
    }

    public void onSaveClick() {
        final EditAlarmViewModel viewModel = this.viewModel;
        // An empty day set blocks saving and posts an error message instead; no save coroutine
        // starts.
        if (((Set) viewModel.selectedDays.getValue()).isEmpty()) {
            final MutableStateFlow errorMessage = viewModel.pendingErrorMessage;
            final Integer messageId = Integer.valueOf(R.string.edit_alarm_error_no_days_selected);
            errorMessage.setValue(messageId);
            return;
        }
        BuildersKt.launch(
                viewModel.scope(),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new EditAlarmViewModel$performSave$1(viewModel, null)
        );
    }

    /**
     * The level is stored as given, with no range check here.
     */
    public void onLevelChanged(final int selectedLevel) {
        final MutableStateFlow level = this.viewModel.level;
        final Integer levelValue = selectedLevel;
        level.setValue(levelValue);
    }

    /** A repeat day was tapped: it is added to the alarm's days, or removed when it was there. */
    public void onDayOfWeekToggled(final DayOfWeek day) {
        final MutableStateFlow<Set<DayOfWeek>> days = this.viewModel.selectedDays;
        final Set<DayOfWeek> current = days.getValue();
        days.setValue(current.contains(day) ? kotlin.collections.SetsKt.minus(current, day) : kotlin.collections.SetsKt.plus(current, day));
    }

    /** The time picker's hour wheel settled on an hour (0-23). */
    public void onHourChanged(final int hour) {
        this.viewModel.wakeUpHour.setValue(hour);
    }

    /** The time picker's minute wheel settled on a minute. */
    public void onMinuteChanged(final int minute) {
        this.viewModel.wakeUpMinute.setValue(minute);
    }

    /**
     * Whether any wheel of the time picker is moving; while one is, the time is not settled, so
     * the save button is disabled (the save state is the negation of this flag).
     */
    public void onDatePickerScrollStateChanged(final boolean scrolling) {
        this.viewModel.isLoading.setValue(scrolling);
    }
}
