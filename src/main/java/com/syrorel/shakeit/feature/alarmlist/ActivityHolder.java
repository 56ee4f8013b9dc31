package com.syrorel.shakeit.feature.alarmlist;

import android.app.Activity;
import android.content.Intent;

import com.syrorel.shakeit.v7.presentation.setting.SettingActivity;
import com.syrorel.shakeit.v7.presentation.step.StepActivity;

import app.ui.DialogResultHandler;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(final Activity activity) {
        this.activity = activity;
    }

    /**
     * The dataSource argument is accepted but not kept, so this behaves the same as the
     * one-argument constructor.
     */
    public ActivityHolder(final DialogResultHandler dataSource, final Activity activity) {
        this.activity = activity;
    }

    /** The alarm list top bar's action (ConsentComposeUtils.AlarmListTopBar): opens the settings screen. */
    public void onTopBarActionClick() {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /** A tap on the my-day step card (ConsentComposeUtils.MyDayCard): opens the step screen. */
    public void onMyDayCardClick() {
        activity.startActivity(new Intent(activity, StepActivity.class));
    }
}
