/*
 * Given an Android Context, builds and returns a new ClockSettings for the time-range picker from
 * the captured sizes, colors and start and end times. It connects drag and time-change listeners
 * to the captured EditAlarmUiActionListener, and the time-change listener also receives the
 * captured state, so changes on the picker reach the edit screen. Each call creates a fresh
 * ClockSettings; nothing is kept between calls.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import android.content.Context;

import androidx.compose.runtime.b0_2;

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;

import functions.Callback;

import nl.joery.timerangepicker.TimeRangePicker$ClockFace;
import nl.joery.timerangepicker.TimeRangePicker$HourFormat;

import timerange.ClockSettings;
import timerange.ClockTime;

/**
 * TimeRangePicker 컴포넌트 인스턴스 반환
 */
public final class TimeRangePickerFactory implements Callback {
    public final int sliderWidth;
    public final int rangeColor;
    public final int sliderColor;
    public final int thumbIconSize;
    public final int thumbIconColor;
    public final int clockLabelSize;
    public final int clockLabelColor;
    /**
     * The end time is kept as a separate hour and minute but handed to the picker as total
     * minutes, while the start is passed as a ClockTime.
     */
    public final int endHour;
    public final int endMinute;
    public final int startHour;
    public final int startMinute;
    public final EditAlarmUiActionListener owner;
    public final b0_2 state;

    public TimeRangePickerFactory(int sliderWidth,
                                  int rangeColor,
                                  int sliderColor,
                                  int thumbIconSize,
                                  int thumbIconColor,
                                  int clockLabelSize,
                                  int clockLabelColor,
                                  int endHour,
                                  int endMinute,
                                  int startHour,
                                  int startMinute,
                                  EditAlarmUiActionListener owner,
                                  b0_2 state) {
        this.sliderWidth = sliderWidth;
        this.rangeColor = rangeColor;
        this.sliderColor = sliderColor;
        this.thumbIconSize = thumbIconSize;
        this.thumbIconColor = thumbIconColor;
        this.clockLabelSize = clockLabelSize;
        this.clockLabelColor = clockLabelColor;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Context; anything else fails this cast before any settings are
        // built.
        Context context = (Context) obj;
        ClockSettings settings;
        settings = new ClockSettings(context);
        settings.setSliderWidth(sliderWidth);
        settings.setSliderRangeColor(rangeColor);
        settings.setSliderColor(sliderColor);
        // Thumb size reuses sliderWidth and thumb color reuses rangeColor, so changing either
        // field also resizes or recolors the thumb.
        settings.setThumbSize(sliderWidth);
        settings.setThumbIconSize(thumbIconSize);
        settings.setThumbColor(rangeColor);
        settings.setThumbIconColor(thumbIconColor);
        settings.setThumbIconStartRes((int) (2131231101));
        settings.setThumbIconEndRes((int) (2131231144));
                settings.setThumbSizeActiveGrow(1.0F);
        settings.setClockFace(TimeRangePicker$ClockFace.SAMSUNG);
        settings.setClockLabelSize(clockLabelSize);
        settings.setClockLabelColor(clockLabelColor);
        // Tick marks share clockLabelColor with the labels, so the two cannot be colored
        // separately here.
        settings.setClockTickColor(clockLabelColor);
        // Picked times move in 10-minute steps on a 24-hour face.
        settings.setTimeStepMinutes(10);
        settings.setHourFormat(TimeRangePicker$HourFormat.FORMAT_24);
        EditAlarmUiActionListener listener = this.owner;
        settings.setOnDragChangeListener(new com.facebook.imagepipeline.cache.m_2(listener, 27));
        settings.setOnTimeChangeListener(new com.google.firebase.crashlytics.internal.common.j(listener, 10, this.state, false));
        // For example, 7:30 gives 7 * 60 + 30 = 450 minutes. The end is applied before the start
        // in this sequence.
        settings.setEndTimeMinutes(endHour * 60 + endMinute);
        settings.setStartTime(new ClockTime(startHour, startMinute));
        return settings;
    }
}
