/*
 * Steps the month selected in a year-month picker one unit back or forward when invoked as a
 * no-argument action. The direction is fixed by kind at construction. The picker view model is
 * read from owner.value on each call, so the holder must contain a YearMonthPickerViewModel by
 * then or the cast fails.
 */
package ui;

import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder;

import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel;

import datetime.DateUnits;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.YearMonth;

import functions.UnitAction;

public final class YearMonthAdjuster implements UnitAction {
    public YearMonthAdjuster(ValueHolder owner, int value) {
        this.kind = value;
        this.owner = owner;
    }

    public final int kind;
    public final ValueHolder owner;

    /**
     * kind 0 moves back and any other kind moves forward, both by 1 DateUnits.stepUnit.
     */
    @Override
    public final Object invoke() {
        // Shifts the selected year-month by one unit, retrying until the state update wins.
        switch (kind) {
            case 0: {
                MutableStateFlow mutableMonth = ((YearMonthPickerViewModel) owner.value).getMutableMonth();
                Object previous;
                YearMonth month;
                // compareAndSet succeeds only if the flow still holds the value read at the top of
                // the loop; if another writer changed it in between, the loop reads the new value
                // and shifts that, so no concurrent change is overwritten.
                do {
                    previous = mutableMonth.getValue();
                    month = (YearMonth) previous;
                } while (!mutableMonth.compareAndSet(previous, kotlinx.datetime.YearMonthKt.minus(month, 1, DateUnits.stepUnit)));
                break;
            }
            default: {
                MutableStateFlow mutableMonth = ((YearMonthPickerViewModel) owner.value).getMutableMonth();
                Object previous;
                YearMonth month;
                do {
                    previous = mutableMonth.getValue();
                    month = (YearMonth) previous;
                } while (!mutableMonth.compareAndSet(previous, kotlinx.datetime.YearMonthKt.plus(month, 1, DateUnits.stepUnit)));
                break;
            }
        }
        // Returning Unit lets the action fit a Kotlin function type that returns Unit.
        return Unit.INSTANCE;
    }
}
