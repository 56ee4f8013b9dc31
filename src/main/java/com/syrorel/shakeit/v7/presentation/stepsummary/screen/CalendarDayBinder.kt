/*
 * Binds each day cell of a calendar view. It shows the day number only for days of the displayed
 * month, disables days after the selected date, attaches a click listener, and picks a badge
 * background from the step record for that date. A selected date takes precedence over the perfect
 * and good thresholds. The state values are read only when a cell is bound, so a cell shows a
 * later change only after it is bound again.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.repository.DailySteps
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate

class CalendarDayBinder(
    val selectedDate: State<LocalDate>,
    val chartData: State<List<DailySteps>>,
    val selectedDateHolder: MutableState<LocalDate?>,
    val perfectThreshold: Int,
    val goodThreshold: Int,
    val view: CalendarView,
) : DayBinder<ViewContainer> {
    override fun create(view: View): ViewContainer {
        return DayViewHolder(view)
    }

    override fun bind(holder: ViewContainer, day: CalendarDay) {
        // The cast holds because create always returns a DayViewHolder.
        val calendarDayHolder = holder as DayViewHolder
        val onClickListener =
            DayClickListener(day, selectedDateHolder, view)

        calendarDayHolder.root.setOnClickListener(onClickListener)

        if (day.owner == DayOwner.THIS_MONTH) {
            calendarDayHolder.dayText.text =
                String.format("%d", day.date.dayOfMonth)
        } else {
            calendarDayHolder.dayText.text = ""
        }

        // Only dates strictly after the selected date are disabled, so the selected date itself
        // stays clickable.
        calendarDayHolder.root.isEnabled = !day.date.isAfter(selectedDate.value)

        // Comparing year-month and day of month matches the same calendar date; the first matching
        // record wins, and the whole list is scanned for every cell.
        val stepRecord = chartData.value.find {
            it.date.yearMonth == day.date.yearMonth &&
                    it.date.dayOfMonth == day.date.dayOfMonth
        }
        // A day with no record counts as 0 steps; for example, with perfect 10000 and good 5000, a
        // day with 7000 steps gets the good badge.
        val stepCount = stepRecord?.stepCount ?: 0

        // The selected badge needs an existing record for that date, so a selected day with no
        // data falls through to the threshold checks.
        if (stepRecord != null && selectedDateHolder.value == stepRecord.date) {
            calendarDayHolder.badge.setBackgroundResource(R.drawable.shape_calendar_item_step_count_selected_badge)
        } else if (stepCount >= perfectThreshold) {
            calendarDayHolder.badge.setBackgroundResource(R.drawable.shape_calendar_item_step_count_perfect_badge)
        } else if (stepCount >= goodThreshold) {
            calendarDayHolder.badge.setBackgroundResource(R.drawable.shape_calendar_item_step_count_good_badge)
        } else {
            // Resource 0 clears the background, which stops a reused cell from keeping an old
            // badge.
            calendarDayHolder.badge.setBackgroundResource(0)
        }
    }
}
