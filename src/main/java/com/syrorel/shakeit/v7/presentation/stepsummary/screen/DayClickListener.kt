/*
 * Selects the tapped day and asks the calendar to rebind its cells so that the new selection
 * shows.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import android.view.View
import androidx.compose.runtime.MutableState
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import java.time.LocalDate

/** A tap on a day of the shown month selects it and redraws the calendar's badges. */
class DayClickListener(
    private val day: CalendarDay,
    private val selectedDate: MutableState<LocalDate?>,
    private val calendarView: CalendarView,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Padding days from the previous or next month are ignored, and the selection stays as it
        // was.
        if (day.owner == DayOwner.THIS_MONTH) {
            selectedDate.value = day.date
            calendarView.notifyCalendarChanged()
        }
    }
}
