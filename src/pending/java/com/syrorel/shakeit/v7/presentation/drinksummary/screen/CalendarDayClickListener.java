/*
 * Handles a tap on a calendar day cell. For a day of the shown month it stores the date, reports
 * it together with its summary entry, and asks the calendar to redraw.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import functions.Callback;

import android.view.View;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.b0_2;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import java.util.Map;

import kotlin.Pair;

import kotlinx.datetime.LocalDate;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarDay day;
    public final b0_2 selectedDate$delegate;
    public final Callback onSelect;
    public final V0_2 summaryMap$delegate;
    public final CalendarView calendarView;

    public CalendarDayClickListener(CalendarDay calendarDay, b0_2 selectedDate, Callback callback, V0_2 summaryMap, CalendarView calendarView) {
        this.day = calendarDay;
        this.selectedDate$delegate = selectedDate;
        this.onSelect = callback;
        this.summaryMap$delegate = summaryMap;
        this.calendarView = calendarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Days whose owner is anything other than THIS_MONTH ignore taps and leave all state
        // unchanged.
        if (this.day.getOwner() != DayOwner.THIS_MONTH) {
            return;
        }
        this.selectedDate$delegate.setValue(new LocalDate(this.day.getDate()));
        // Each new LocalDate wraps the same day value, so the map lookup matches by equality; a
        // day with no summary entry is reported with null as the pair's second value.
        this.onSelect.invoke(new Pair(new LocalDate(this.day.getDate()), ((Map) this.summaryMap$delegate.getValue()).get(new LocalDate(this.day.getDate()))));
        this.calendarView.notifyCalendarChanged();
    }
}
