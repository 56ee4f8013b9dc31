package com.syrorel.shakeit.v7.presentation.notificationsetting;

import functions.Callback;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

/**
 * Value callback for the notification settings screen: kind 0 expects a Boolean for showing the
 * drink reminder, and any other kind expects an Integer interval.
 */
public final class NotificationSettingValueHandler implements Callback {
    public final NotificationSettingActivity activity;
    public final int kind;

    public NotificationSettingValueHandler(NotificationSettingActivity notificationSettingActivity, int i) {
        this.kind = i;
        this.activity = notificationSettingActivity;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // A null or non-Boolean argument throws here, before the view model is read.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel) this.activity.viewModelLazy.getValue();
                G_2.B(notificationSettingViewModel.scope(), null, null, new NotificationSettingViewModel$performSetShowDrinkReminderNotification$1(notificationSettingViewModel, booleanValue, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                // The interval is passed on unchanged. The values offered come from
                // intervalOptions.
                int intValue = ((Integer) obj).intValue();
                NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel) this.activity.viewModelLazy.getValue();
                G_2.B(notificationSettingViewModel.scope(), null, null, new NotificationSettingViewModel$performSetDrinkReminderInterval$1(notificationSettingViewModel, intValue, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
