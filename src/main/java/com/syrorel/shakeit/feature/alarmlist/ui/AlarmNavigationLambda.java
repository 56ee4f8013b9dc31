/*
 * Turns three alarm-list actions into no-argument callbacks that share one holder: kind 0
 * navigates the holder's DialogResultHandler navigator to a fixed edit_alarm route, kind 1 opens
 * settings for the holder's Activity, and any other kind starts ShopActivity from that Activity.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import android.app.Activity;

import com.syrorel.shakeit.v7.presentation.setting.SettingActivity;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity;

import kotlin.Unit;

public final class AlarmNavigationLambda implements functions.UnitAction {
    public final int kind;
    public final com.google.firebase.crashlytics.internal.settings.d_2 viewModelHolder;

    public AlarmNavigationLambda(com.google.firebase.crashlytics.internal.settings.d_2 holder, int i) {
        this.kind = i;
        this.viewModelHolder = holder;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        com.google.firebase.crashlytics.internal.settings.d_2 holder = this.viewModelHolder;
        switch (this.kind) {
            case 0:
                // Requires holder.a to be a DialogResultHandler; the cast throws
                // ClassCastException otherwise.
                app.ui.DialogResultHandler alarmDismisser = (app.ui.DialogResultHandler) holder.a;
                androidx.navigation.NavController navHolder = alarmDismisser.navigator;
                // launchSingleTop keeps a second copy of the edit destination off the top of the
                // back stack when the action fires twice in a row.
                navHolder.navigate("edit_alarm/main/null?morning_call=false", (kotlin.jvm.functions.Function1<androidx.navigation.NavOptionsBuilder, Unit>) options -> { options.setLaunchSingleTop(true); return Unit.INSTANCE; });
                return unit;
            case 1:
                // Kinds 1 and 2 both require holder.b to be an Activity, or the cast throws.
                Activity activity = (Activity) holder.b;
                int i = SettingActivity.$stable;
                androidx.databinding.AppUiHelpers.openSettings(activity);
                return unit;
            default:
                Activity activity2 = (Activity) holder.b;
                int i2 = ShopActivity.$stable;
                activity2.startActivity(new android.content.Intent(activity2, ShopActivity.class));
                return unit;
        }
    }
}
