package com.syrorel.shakeit.feature.alarmlist;

import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel;

import domain.AlarmDismisser;

/**
 * Holds the two values an alarm list item needs; both are stored as given, with no null check.
 */
public final class AlarmListDependencies {
    public final AlarmDismisser dataSource;
    public final AlarmListViewModel viewModel;

    public AlarmListDependencies(AlarmDismisser dataSource, AlarmListViewModel viewModel) {
        this.dataSource = dataSource;
        this.viewModel = viewModel;
    }
}
