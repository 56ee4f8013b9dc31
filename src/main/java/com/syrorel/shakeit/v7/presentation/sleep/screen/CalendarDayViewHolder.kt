/*
 * Holds the three child views of one calendar day cell. They are looked up by id once, when the
 * cell is created, so each bind reuses them.
 */
package com.syrorel.shakeit.v7.presentation.sleep.screen

import android.view.View
import android.widget.TextView
import com.syrorel.shakeit.R
import com.kizitonwose.calendarview.ui.ViewContainer

class CalendarDayViewHolder(view: View) : ViewContainer(view) {
        val dayOfWeekText = view.findViewById<TextView>(R.id.dayOfWeekView)
        val dayText = view.findViewById<TextView>(R.id.calendarDayTextView)
        val dayBadgeView = view.findViewById<View>(R.id.calendarDayBadgeView)
}
