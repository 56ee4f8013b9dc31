/*
 * Handles a Boolean emitted by a settings toggle, and kind picks the effect. Kinds 0 and 1 launch
 * coroutines in the settings view model's scope that store the alarm and news notification
 * preferences. Any other kind ignores the value and opens the system screen where overlay
 * permission is granted for this app.
 */
package com.syrorel.shakeit.v7.presentation.setting;

import functions.Callback;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingToggleHandler implements Callback {
    public final SettingActivity activity;
    public final int kind;

    public SettingToggleHandler(SettingActivity settingActivity, int i) {
        this.kind = i;
        this.activity = settingActivity;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingActivity settingActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Unboxing throws if obj is null or not a Boolean. The primitive is captured by
                // value in the coroutine object, so a later toggle cannot change what this write
                // stores.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int defaultValue = SettingActivity.$stable;
                SettingViewModel viewModel = settingActivity.getSettingViewModel();
                BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingViewModel$performSetShowAlarmNotification$1(viewModel, booleanValue, null));
                return unit;
            }
            case 1: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int defaultValue = SettingActivity.$stable;
                SettingViewModel viewModel = settingActivity.getSettingViewModel();
                BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingViewModel$performSetShowNewsNotification$1(viewModel, booleanValue, null));
                return unit;
            }
            default: {
                ((Boolean) obj).getClass();
                int defaultValue = SettingActivity.$stable;
                // The package: URI scopes the settings screen to this app, using package: followed
                // by the result of getPackageName().
                settingActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + settingActivity.getPackageName())));
                return unit;
            }
        }
    }
}
