package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker;

import androidx.annotation.NonNull;
import androidx.compose.material3.N1_2;

import kotlinx.coroutines.E_2;
import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.datetime.YearMonth;

/**
 * Handles month clicks by storing the chosen month on the view model, then notifying the listener
 * from a coroutine.
 */
public final class MonthListUiActionListener {

    @NonNull
    public final YearMonthPickerViewModel actions;

    @NonNull
    public final N1_2 listener;

    @NonNull
    public final E_2 coroutineScope;

    public MonthListUiActionListener(@NonNull final YearMonthPickerViewModel actions,
                                     @NonNull final E_2 coroutineScope,
                                     @NonNull final N1_2 listener) {
        this.actions = actions;
        this.coroutineScope = coroutineScope;
        this.listener = listener;
    }

    /**
     * The compare-and-set loop keeps a concurrent writer from being overwritten with a stale read;
     * the listener is launched only after the month is stored.
     */
    public void onItemClick(@NonNull final YearMonth month) {
        final X0_2 selectedMonth = this.actions.selectedMonth;
        Object current;
        // Retry until the new month is stored atomically
        do {
            current = selectedMonth.getValue();
        } while (!selectedMonth.i(current, month));
        // The trailing 3 marks the two null arguments as defaults, so the coroutine runs with the
        // scope's own context and start mode.
        G_2.B(
                this.coroutineScope,
                null,
                null,
                new YearMonthPickerDialogKt$YearMonthPickerDialog$1$monthListUiActionListener$1$onItemClick$1(this.listener, null),
                3
        );
    }
}
