/*
 * Builds the helpers that the alarm list's lazy items call back into, all from one dataSource,
 * activity and pair of view models. AlarmListLazyContent, RewardLambda and ComposeContentLambda
 * receive the whole object and read the field they need.
 */
package com.syrorel.shakeit.feature.alarmlist;

import android.app.Activity;

import androidx.datastore.core.n_2;

import com.google.firebase.crashlytics.internal.settings.d_2;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel;

import app.ui.DialogResultHandler;

public final class AlarmListComponents {
    public final d_2 settingsProvider;
    public final AlarmListDependencies firstDependencies;
    public final AlarmListDependencies secondDependencies;
    public final ActivityHolder activityHolder;
    public final n_2 stateHolder;

    public AlarmListComponents(final DialogResultHandler dataSource, final Activity activity, final AlarmListViewModel viewModel, final AlarmListAdViewModel adViewModel) {
        settingsProvider = new d_2(dataSource, activity);
        // The two dependency objects are separate instances with identical inputs, so either one
        // routes taps to the same viewModel.
        firstDependencies = new AlarmListDependencies(dataSource, viewModel);
        secondDependencies = new AlarmListDependencies(dataSource, viewModel);
        activityHolder = new ActivityHolder(dataSource, activity);
        stateHolder = new n_2(adViewModel);
    }
}
