// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.model.DayOwner): which
// month a shown day belongs to, as 2.x's DayPosition tells it.
package com.kizitonwose.calendarview.model

import com.kizitonwose.calendar.core.DayPosition

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH;

    companion object {
        @JvmStatic
        fun of(position: DayPosition): DayOwner = when (position) {
            DayPosition.InDate -> PREVIOUS_MONTH
            DayPosition.MonthDate -> THIS_MONTH
            DayPosition.OutDate -> NEXT_MONTH
        }
    }
}
