/*
 * Bundles what the sleep list screen needs, built once from an activity, a dialog result handler
 * and the ad view model. Two separate ActivityHolder instances wrap the same activity.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import android.app.Activity;

import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;
import app.ui.DialogResultHandler;

public final class SleepListDependencies {

    public final ActivityHolder activityNavigator;
    public final androidx.datastore.core.n_2 sleepDataStore;
    public final ActivityHolder activityLauncher;
    public final androidx.datastore.core.n_2 adDataStore;

    public SleepListDependencies(Activity activity, DialogResultHandler dialogResultHandler,
            SleepListAdViewModel sleepListAdViewModel) {
        activityNavigator = new ActivityHolder(activity);
        sleepDataStore = new androidx.datastore.core.n_2(dialogResultHandler);
        // A second holder of the same activity, a different object from activityNavigator.
        activityLauncher = new ActivityHolder(activity);
        adDataStore = new androidx.datastore.core.n_2(sleepListAdViewModel);
    }
}
