package com.syrorel.shakeit.feature.alarmlist;

import android.app.Activity;

import domain.AlarmDismisser;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(final Activity activity) {
        this.activity = activity;
    }

    /**
     * The dataSource argument is accepted but not kept, so this behaves the same as the
     * one-argument constructor.
     */
    public ActivityHolder(final AlarmDismisser dataSource, final Activity activity) {
        this.activity = activity;
    }
}
