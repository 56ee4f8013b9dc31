/*
 * Holds a calendar day cell's views, looked up once when the container is built, for the day
 * binder to fill.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer
import com.syrorel.shakeit.R

/** One cell of the step summary's month calendar (layout_calendar_step_day): the day number over its step badge. */
class DayViewHolder(view: View) : ViewContainer(view) {
    val root: View = view
    /**
     * requireViewById throws if the layout lacks the id, so a wrong layout fails at creation.
     */
    val dayText: TextView = view.requireViewById<TextView>(R.id.stepCalendarDayText)
    val badge: View = view.requireViewById<View>(R.id.stepCalendarDayBadge)
}
