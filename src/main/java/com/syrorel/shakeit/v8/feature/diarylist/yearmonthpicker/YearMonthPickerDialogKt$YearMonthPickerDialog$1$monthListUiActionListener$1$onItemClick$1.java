/*
 * Runs as the coroutine body launched after a month is picked, and does nothing but hide the given
 * sheet state.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker;

import androidx.compose.material3.SheetState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The year-month picker's coroutine after a month is picked: it closes the picker's sheet (the
 * call suspends until the sheet is hidden). The completion argument is not kept.
 */
public final class YearMonthPickerDialogKt$YearMonthPickerDialog$1$monthListUiActionListener$1$onItemClick$1
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SheetState sheetState;

    public YearMonthPickerDialogKt$YearMonthPickerDialog$1$monthListUiActionListener$1$onItemClick$1(SheetState sheetState,
            Continuation<?> completion) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope goes unused. Whatever hide returns, including the suspension marker while the
        // sheet animates, is handed straight back, so the coroutine resumes through the given
        // continuation.
        return sheetState.hide(continuation);
    }
}
