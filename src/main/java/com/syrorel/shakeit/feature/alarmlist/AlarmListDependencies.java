package com.syrorel.shakeit.feature.alarmlist;

import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel;
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListActionLambda;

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

    /** A tap on an alarm's card (AlarmListComposablesKt.AlarmEditButton): that alarm's editor. */
    public void onEditAlarmClicked(AlarmCardUiState alarm) {
        new AlarmListActionLambda(this, alarm, 0).invoke();
    }

    /** A tap on the morning-call card (AlarmDetailCard): its editor, as a morning call. */
    public void onAlarmDetailClicked(AlarmDetailSuccess alarmDetail) {
        dataSource.navigator.navigate(androidx.databinding.AppUiHelpers.editMorningCallAlarmRoute(alarmDetail.getId()));
    }

    /** The menu button of an alarm's card: the confirmation to delete that alarm. */
    public void onAlarmMenuClicked(AlarmCardUiState alarm) {
        new AlarmListActionLambda(this, alarm, 1).invoke();
    }
}
