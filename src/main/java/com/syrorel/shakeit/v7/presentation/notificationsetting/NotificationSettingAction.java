/*
 * Dispatches one of three actions on the notification settings screen, chosen by the kind code
 * given at construction: 0 closes the activity, 1 opens a time picker for the reminder start time,
 * and any other value opens one for the end time. Both pickers take their initial hour and minute
 * from the view model's current reminderTimeRange value and fall back to 0 while it is null. The
 * picked time goes to a NotificationSettingTimeSetListener whose kind matches the field being
 * edited: 0 for start, 1 for end.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting;

import reminder.ReminderSchedule;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;

import kotlin.Unit;

import kotlin.Lazy;

import functions.UnitAction;

public final class NotificationSettingAction implements UnitAction {
    public final NotificationSettingActivity activity;
    /**
     * Selects the branch in invoke; every value other than 0 and 1 takes the end-time branch.
     */
    public final int kind;

    public NotificationSettingAction(NotificationSettingActivity notificationSettingActivity, int i) {
        this.kind = i;
        this.activity = notificationSettingActivity;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        NotificationSettingActivity notificationSettingActivity;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            case 1: {
                notificationSettingActivity = this.activity;
                NotificationSettingTimeSetListener startTimeListener = new NotificationSettingTimeSetListener(notificationSettingActivity, 0);
                Lazy viewModelLazy = notificationSettingActivity.viewModelLazy;
                // The view model comes from the activity's lazy holder. reminderTimeRange is null
                // until the repository emits, so in that case the picker opens at 0:00.
                ReminderSchedule hourSchedule = (ReminderSchedule) ((NotificationSettingViewModel) viewModelLazy.getValue()).reminderTimeRange.getValue();
                int startHour = hourSchedule != null ? hourSchedule.getStartHourOfDay() : 0;
                ReminderSchedule minuteSchedule = (ReminderSchedule) ((NotificationSettingViewModel) viewModelLazy.getValue()).reminderTimeRange.getValue();
                int startMinute = minuteSchedule != null ? minuteSchedule.getStartMinute() : 0;
                // The 24-hour flag follows the device preference, so an hour of 13 shows as 13:00
                // or as 1:00 PM.
                new TimePickerDialog(notificationSettingActivity, startTimeListener, startHour, startMinute, DateFormat.is24HourFormat(notificationSettingActivity)).show();
                return Unit.INSTANCE;
            }
            default: {
                notificationSettingActivity = this.activity;
                NotificationSettingTimeSetListener endTimeListener = new NotificationSettingTimeSetListener(notificationSettingActivity, 1);
                Lazy viewModelLazy = notificationSettingActivity.viewModelLazy;
                ReminderSchedule hourSchedule = (ReminderSchedule) ((NotificationSettingViewModel) viewModelLazy.getValue()).reminderTimeRange.getValue();
                int endHour = hourSchedule != null ? hourSchedule.getEndHourOfDay() : 0;
                ReminderSchedule minuteSchedule = (ReminderSchedule) ((NotificationSettingViewModel) viewModelLazy.getValue()).reminderTimeRange.getValue();
                int endMinute = minuteSchedule != null ? minuteSchedule.getEndMinute() : 0;
                new TimePickerDialog(notificationSettingActivity, endTimeListener, endHour, endMinute, DateFormat.is24HourFormat(notificationSettingActivity)).show();
                return Unit.INSTANCE;
            }
        }
    }
}
