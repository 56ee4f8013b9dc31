package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

import functions.QuadFunction;

import androidx.compose.runtime.l_2;

import kotlin.Unit;

public final class DiaryListPlaceholder implements QuadFunction {
    public static final DiaryListPlaceholder INSTANCE = new DiaryListPlaceholder();

    @Override
    public Object invoke(Object scope, Object footerState, Object composerArg, Object changed) {
        l_2 composer = (l_2) composerArg;

        int flags = ((Number) changed).intValue();

        // Draws the weekday header unless nothing changed and the composer allows skipping.
        if ((flags & 0b1000_0001) != 0b1000_0000 || !((androidx.compose.runtime.r_2) composer).z())
            DiaryListUiKt.daysOfWeekHeader(composer, 0);
        else
            ((androidx.compose.runtime.r_2) composer).Q();

        return Unit.INSTANCE;
    }
}
