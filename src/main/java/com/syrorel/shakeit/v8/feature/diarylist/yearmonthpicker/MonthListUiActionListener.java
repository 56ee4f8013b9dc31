/*
 * Handles a tap on a month in the year-month picker. The tapped YearMonth is written into the view
 * model's mutable month flow, and then a coroutine is launched in the given scope with the sheet
 * state. The view model, scope and sheet state are fixed when the object is built.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker;

import androidx.annotation.NonNull;
import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.YearMonth;

public final class MonthListUiActionListener {

    /**
     * Picker view model whose mutable month flow receives each tapped month.
     */
    @NonNull
    public final YearMonthPickerViewModel actions;

    /**
     * Sheet state handed to the coroutine launched after each tap.
     */
    @NonNull
    public final SheetState listener;

    @NonNull
    public final CoroutineScope coroutineScope;

    public MonthListUiActionListener(@NonNull final YearMonthPickerViewModel actions,
                                     @NonNull final CoroutineScope coroutineScope,
                                     @NonNull final SheetState listener) {
        this.actions = actions;
        this.coroutineScope = coroutineScope;
        this.listener = listener;
    }

    /**
     * The month is stored before the launch, so the coroutine starts with the new month already in
     * the flow. Tapping the month that is already selected still stores it and launches again.
     */
    public void onItemClick(@NonNull final YearMonth month) {
        final MutableStateFlow selectedMonth = this.actions.getMutableMonth();
        Object current;
        // Retry until the new month is stored atomically
        do {
            current = selectedMonth.getValue();
        } while (!selectedMonth.compareAndSet(current, month));
        BuildersKt.launch(
                this.coroutineScope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new YearMonthPickerDialogKt$YearMonthPickerDialog$1$monthListUiActionListener$1$onItemClick$1(this.listener, null)
        );
    }
}
