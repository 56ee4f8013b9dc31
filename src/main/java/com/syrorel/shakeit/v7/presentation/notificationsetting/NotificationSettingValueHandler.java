/*
 * Handles a single value emitted from the notification settings UI, and kind decides how to read
 * it. Kind 0 expects a Boolean and launches a coroutine that sets whether the drink reminder
 * notification is shown. Any other kind expects an Integer and launches a coroutine that sets the
 * reminder interval. Both branches return Unit at once without waiting for the write.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting;

import functions.Callback;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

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
                // The cast and unboxing throw if obj is null or of the wrong type, so callers must
                // pass the type that matches kind.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel) this.activity.viewModelLazy.getValue();
                BuildersKt.launch(notificationSettingViewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotificationSettingViewModelPerformKt.performSetShowDrinkReminderNotification(notificationSettingViewModel, booleanValue, continuation));
                return Unit.INSTANCE;
            }
            default: {
                // An Integer such as 30 is unboxed to the int 30 before the lambda captures it.
                int intValue = ((Integer) obj).intValue();
                NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel) this.activity.viewModelLazy.getValue();
                BuildersKt.launch(notificationSettingViewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotificationSettingViewModelPerformKt.performSetDrinkReminderInterval(notificationSettingViewModel, intValue, continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
