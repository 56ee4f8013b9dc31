package com.syrorel.shakeit.v8.feature.diarylist.main;

import app.ui.DialogResultHandler;

import kotlinx.datetime.LocalDate;

public final class DiaryListActions {
    public final DialogResultHandler navigator;
    public final DiaryListViewModel viewModel;

    public DiaryListActions(DialogResultHandler navigator) {
        this.navigator = navigator;
        this.viewModel = null;
    }

    /** The diary screen's actions: its navigator and the view model whose month it shows. */
    public DiaryListActions(DialogResultHandler navigator, DiaryListViewModel viewModel) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    /** A day's cell opens that day's diary. */
    public void onSelectDate(LocalDate date) {
        navigator.navigator.navigate(coil3.network.DayNamesKt.editDiaryRoute(date));
    }

    /** The empty state's button opens the editor for a new alarm, as the alarm list's add button does. */
    public void onAddAlarmClick() {
        navigator.navigator.navigate("edit_alarm/main/null?morning_call=false");
    }
}
