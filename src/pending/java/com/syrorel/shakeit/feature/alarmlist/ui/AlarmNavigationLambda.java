package com.syrorel.shakeit.feature.alarmlist.ui;

import android.app.Activity;

import com.syrorel.shakeit.v7.presentation.common.DispatchingLambda;
import com.syrorel.shakeit.v7.presentation.setting.SettingActivity;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity;

import kotlin.Unit;

/**
 * Top-level navigation actions; kind 0 opens the new-alarm editor, 1 the settings screen, and any
 * other kind the shop.
 */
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
                dismiss.AlarmDismisser alarmDismisser = (dismiss.AlarmDismisser) holder.a;
                com.google.firebase.crashlytics.internal.settings.d_2 navHolder = (com.google.firebase.crashlytics.internal.settings.d_2) alarmDismisser.navigatorHolder;
                ((navigation.ActionRecorder) navHolder.a).c("edit_alarm/main/null?morning_call=false", new DispatchingLambda(5));
                return unit;
            case 1:
                // Kinds 1 and 2 require holder.b to be an Activity, or the cast throws.
                Activity activity = (Activity) holder.b;
                // The static field is read but unused; the read happens before the screen opens.
                int i = SettingActivity.stabilityFlags;
                androidx.databinding.g_2.openSettings(activity);
                return unit;
            default:
                Activity activity2 = (Activity) holder.b;
                // The value read here is not used; the read comes before the shop opens.
                int i2 = ShopActivity.stabilityFlags;
                app.util.CommonUtils.startShopActivity(activity2);
                return unit;
        }
    }
}
