package com.syrorel.shakeit.v8.feature.diarylist.main;

import app.ui.DialogResultHandler;

public final class DiaryListActions {
    public final DialogResultHandler navigator;

    public DiaryListActions(DialogResultHandler navigator) {
        this.navigator = navigator;
    }
}
