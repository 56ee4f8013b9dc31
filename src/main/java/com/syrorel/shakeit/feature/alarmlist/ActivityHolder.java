package com.syrorel.shakeit.feature.alarmlist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syrorel.shakeit.feature.alarmlist.presentation.AdLinkSuccess;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded;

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

    /** A tap on the alarm list's link card (AlarmListComposablesKt.AlarmToggleButton): the linked page. */
    public void onEnableToggled(AdStatusLoaded item) {
        if (item instanceof AdLinkSuccess) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((AdLinkSuccess) item).getLinkUrl())));
        }
    }
}
