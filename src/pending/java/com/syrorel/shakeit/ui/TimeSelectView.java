/*
 * Shows a time as 12-hour text with an AM/PM label on a circle background, while keeping the hour
 * and minute exactly as given so getHour and getMin return 24-hour values.
 */
package com.syrorel.shakeit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

public class TimeSelectView extends RelativeLayout {

    private Context context = null;
    private RelativeLayout rootLayout = null;
    private TextView ampmText = null;
    private TextView timeText = null;
    /**
     * Hold the last values passed to setTime without any range check; both are 0 until setTime is
     * first called.
     */
    private int hour;
    private int minute;

    public TimeSelectView(Context context) {
        super(context);
        init(context);
    }

    public TimeSelectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public TimeSelectView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with attachToRoot true returns this view, so rootLayout and this are the same
        // RelativeLayout.
        rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.time_select_view, this, true);
        this.setBackgroundResource(R.drawable.timecircle);

        timeText = (TextView)rootLayout.findViewById(R.id.time_select_view_time);
        ampmText = (TextView)rootLayout.findViewById(R.id.time_select_view_ampm);
    }

    public void setTime(int hour, int min) {
        this.hour = hour;
        this.minute = min;

        // Display in 12-hour format; the stored hour stays in 24-hour form
        String ampm = "AM";
        // Hours 12 to 23 get PM, and only 13 to 23 are reduced: 12 stays 12, 15 becomes 3, and 0
        // stays 0 with AM, shown as 00.
        if (12 <= hour) {
            ampm = "PM";
            if (12 < hour) {
                hour = hour - 12;
            }
        }

        // Zero-padded to two digits, so setTime(23, 7) shows 11 : 07 with PM.
        String time = String.format("%02d : %02d", hour, min);
        timeText.setText(time);
        ampmText.setText(ampm);
    }

    public int getHour() {
        return this.hour;
    }

    public int getMin() {
        return this.minute;
    }
}
