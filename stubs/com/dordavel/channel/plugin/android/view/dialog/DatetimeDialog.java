// Stand-in for the channel chat plugin's date picker (com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog), which the tree lacks: it picks a
// date, starting from the given time or now, and hands on its time in milliseconds.
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import rx.functions.Action1;

public class DatetimeDialog {
    private final Context context;

    public DatetimeDialog(Context context) {
        this.context = context;
    }

    public void show(Long timestamp, Action1<Long> onPicked) {
        Calendar calendar = Calendar.getInstance();
        if (timestamp != null) {
            calendar.setTimeInMillis(timestamp);
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            onPicked.call(calendar.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
