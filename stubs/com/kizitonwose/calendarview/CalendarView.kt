// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview, served only outside
// Maven Central): the month calendar view under its 1.x name, the real CalendarView 2.x
// (com.kizitonwose.calendar.view) doing the work. setup, dayBinder, scrollToMonth, scrollToDate and
// notifyCalendarChanged are 2.x's own.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet

open class CalendarView : com.kizitonwose.calendar.view.CalendarView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
