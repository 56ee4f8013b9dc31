/*
 * Bundles helpers for the My Day screen: n_2 wrappers around the dialog result handler and around
 * the ad view model, an ActivityHolder over the activity, and two ContextHolder objects.
 */
package com.syrorel.shakeit.v8.feature.myday;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.ContextHolder;

import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;

import app.ui.DialogResultHandler;

public final class MyDayModule {
    public final androidx.datastore.core.n_2 rewardStore;
    public final androidx.datastore.core.n_2 settingsStore;
    public final ActivityHolder alarmListHelper;
    public final ContextHolder activityHolder;
    public final ContextHolder contextHolder;

    public MyDayModule(DialogResultHandler dialogResultHandler, Context context, Activity activity, MyDayAdViewModel myDayAdViewModel) {
        this.settingsStore = new androidx.datastore.core.n_2(dialogResultHandler);
        this.contextHolder = new ContextHolder(context, false);
        this.alarmListHelper = new ActivityHolder(activity);
        // Despite its name, activityHolder wraps the context just as contextHolder does; the two
        // are separate instances made with the same arguments.
        this.activityHolder = new ContextHolder(context, false);
        this.rewardStore = new androidx.datastore.core.n_2(myDayAdViewModel);
    }
}
