/*
 * Displays an alarm time and records its hour and minute. setTime stores the 24-hour values and
 * renders them, showing a 12-hour hour with an AM/PM label unless the device uses 24-hour format.
 * A tap on the view goes to a TimeClickListener built with this view, and the optional
 * TimeListener set here is exposed through getTimeListener.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.frontend.alarm.setting.listener.TimeClickListener;

import com.syrorel.shakeit.R;

import java.util.Locale;

/**
 * 알람 설정 시 설정된 알람 시간을 보여주는 View
 */
public class TimeView extends RelativeLayout {
    public TextView timeText;
    public TextView amPmText;

    public int hour;
    public int minute;

    public TimeView(Context context) {
        super(context);
        initView(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 주어진 view에 설정된 리스너를 반환합니다.
     */
    public static TimeListener getTimeListener(TimeView view) {
        return view.timeListener;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * 시간을 설정하면 TimeView에 표시가 됩니다.
     * @param hour 0~23 값을 가집니다.
     * @param minute 0~59 값을 가집니다.
     */
    public void setTime(int hour, int minute) {
        // Stored before the local hour is reduced below, so getHour returns the 24-hour value even
        // when the display shows 12-hour time.
        this.hour = hour;
        this.minute = minute;
        if (DateFormat.is24HourFormat(getContext())) {
            amPmText.setVisibility(View.GONE);
        } else {
            String ampm;
            // Only hours above 12 are reduced: 13 becomes 1 PM, 12 stays 12 PM, and 0 stays 0 AM.
            // For example, 13:05 shows as "01 : 05" with "PM".
            if (hour >= 12) {
                ampm = "PM";
                if (hour > 12) {
                    hour -= 12;
                }
            } else {
                ampm = "AM";
            }
            amPmText.setText(ampm);
            amPmText.setVisibility(View.VISIBLE);
        }
        // Locale.US keeps the digits Western and zero-padded to two places.
        String hourText = String.format(Locale.US, "%02d", hour);
        String minuteText = String.format(Locale.US, "%02d", minute);
        String timeString = hourText + " : " + minuteText;
        timeText.setText(timeString);
    }

    public final void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.time_view, this, true);
        timeText = findViewById(R.id.time);
        amPmText = findViewById(R.id.ampm);
        this.setOnClickListener(clickListener);
    }

    public interface TimeListener {
        public void onTimeClick();
    }
    public TimeListener timeListener = null;

    /**
     * TimeView가 선택되었을 때 작업하기 위한 리스너를 넣어줍니다.
     */
    public void setTimeListener(TimeListener listener){
        timeListener = listener;
    }

    /**
     * Created in a field initializer that runs before the constructor body, so initView can attach
     * it.
     */
    public View.OnClickListener clickListener = new TimeClickListener(this);
}
