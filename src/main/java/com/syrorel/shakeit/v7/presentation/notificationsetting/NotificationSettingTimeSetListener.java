/*
 * Receives the time chosen in a TimePickerDialog and forwards it to the notification settings view
 * model by launching a coroutine in the view model's scope. Kind 0 stores the time as the drink
 * reminder start time, and any other kind stores it as the end time. onTimeSet returns at once, so
 * the write finishes asynchronously after the dialog closes.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NotificationSettingTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final NotificationSettingActivity activity;
    public final int kind;

    public NotificationSettingTimeSetListener(NotificationSettingActivity notificationSettingActivity, int i) {
        this.kind = i;
        this.activity = notificationSettingActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0: {
                NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel) this.activity.viewModelLazy.getValue();
                // Launching with the default start and no extra context runs the write on whatever
                // dispatcher scope() carries. hourOfDay arrives from the picker in the range 0 to
                // 23.
                BuildersKt.launch(notificationSettingViewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotificationSettingViewModelPerformKt.performSetDrinkReminderStartTime(notificationSettingViewModel, hourOfDay, minute, continuation));
                return;
            }
            default: {
                NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel) this.activity.viewModelLazy.getValue();
                BuildersKt.launch(notificationSettingViewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotificationSettingViewModelPerformKt.performSetDrinkReminderEndTime(notificationSettingViewModel, hourOfDay, minute, continuation));
                return;
            }
        }
    }
}
