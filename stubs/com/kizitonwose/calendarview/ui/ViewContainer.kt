// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.ui.ViewContainer): the
// holder of one day cell's view, a 2.x ViewContainer so the 2.x calendar can bind it.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(view: View) : com.kizitonwose.calendar.view.ViewContainer(view)
