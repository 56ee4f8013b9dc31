// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.ui.DayBinder): creates
// and binds the day cells. It is a 2.x MonthDayBinder, so it is set as the 2.x calendar's
// dayBinder; each 2.x day reaches bind as a 1.x CalendarDay.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner

interface DayBinder<T : ViewContainer> : MonthDayBinder<T> {
    override fun create(view: View): T

    fun bind(container: T, day: CalendarDay)

    override fun bind(container: T, data: com.kizitonwose.calendar.core.CalendarDay) {
        bind(container, CalendarDay(data.date, DayOwner.of(data.position)))
    }
}
