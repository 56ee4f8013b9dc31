/*
 * Zero-argument action that passes the held PickerState to one TimePickerUiKt helper chosen by
 * kind and returns whatever that helper returns. One class therefore covers every helper used by
 * the TimePicker12 and TimePicker24 lambdas.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerState;

public final class TimePickerLambda implements functions.UnitAction {
    public final int kind;
    public final PickerState pickerState;

    public TimePickerLambda(PickerState pickerState, int i) {
        this.kind = i;
        this.pickerState = pickerState;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        // Kinds 0 to 3 use the TimePicker12 $4$1 helpers, 4 and 5 use TimePicker12 $5$1, 6 and 7
        // use TimePicker24 $3$1, and 8 uses TimePicker24 $4$1. Kind 9, any larger value and any
        // negative value fall through to isMinuteScrolling of TimePicker24 $4$1.
        switch (this.kind) {
            case 0:
                return TimePickerUiKt$TimePicker12$1$4$1.currentHour(this.pickerState);
            case 1:
                return TimePickerUiKt$TimePicker12$1$4$1.hourItem(this.pickerState);
            case 2:
                return TimePickerUiKt$TimePicker12$1$4$1.isScrollingNow(this.pickerState);
            case 3:
                return TimePickerUiKt$TimePicker12$1$4$1.isScrolling(this.pickerState);
            case 4:
                return TimePickerUiKt$TimePicker12$1$5$1.currentMinute(this.pickerState);
            case 5:
                return TimePickerUiKt$TimePicker12$1$5$1.isMinuteScrolling(this.pickerState);
            case 6:
                return TimePickerUiKt$TimePicker24$1$3$1.currentHour(this.pickerState);
            case 7:
                return TimePickerUiKt$TimePicker24$1$3$1.isHourScrolling(this.pickerState);
            case 8:
                return TimePickerUiKt$TimePicker24$1$4$1.currentMinute(this.pickerState);
            default:
                return TimePickerUiKt$TimePicker24$1$4$1.isMinuteScrolling(this.pickerState);
        }
    }
}
