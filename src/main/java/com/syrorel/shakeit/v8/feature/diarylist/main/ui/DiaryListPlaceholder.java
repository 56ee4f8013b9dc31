/*
 * Composable body that draws DiaryListUiKt.daysOfWeekHeader and ignores its scope and footerState
 * arguments.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

import functions.QuadFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class DiaryListPlaceholder implements QuadFunction {
    public static final DiaryListPlaceholder INSTANCE = new DiaryListPlaceholder();

    @Override
    public Object invoke(Object scope, Object footerState, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;

        int flags = ((Number) changed).intValue();

        // Skips only when bit 0 of changed is clear, bit 7 is set and the composer is skipping;
        // for example, 0b1000_0000 may skip, while 0b1000_0001 always draws.
        if ((flags & 0b1000_0001) != 0b1000_0000 || !composer.getSkipping())
            DiaryListUiKt.daysOfWeekHeader(composer, 0);
        else
            composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
