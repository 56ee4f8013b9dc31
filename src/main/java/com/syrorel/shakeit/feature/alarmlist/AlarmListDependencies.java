package com.syrorel.shakeit.feature.alarmlist;

import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel;

import app.ui.DialogResultHandler;

/**
 * Holds the two values an alarm list item needs; both are stored as given, with no null check.
 */
public final class AlarmListDependencies {
    public final DialogResultHandler dataSource;
    public final AlarmListViewModel viewModel;

    public AlarmListDependencies(DialogResultHandler dataSource, AlarmListViewModel viewModel) {
        this.dataSource = dataSource;
        this.viewModel = viewModel;
    }
}
