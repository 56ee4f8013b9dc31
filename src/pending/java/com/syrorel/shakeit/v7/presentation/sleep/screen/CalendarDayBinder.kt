/*
 * Binds calendar library day cells for a month view that shows days only up to a given date.
 * create wraps each cell in a CalendarDayViewHolder. bind attaches a fresh DayClickListener, hides
 * cells from other months and cells after date, and fills the rest with a weekday label colored by
 * weekday and a day number. A cell counts as selected when selectedDate's value equals its date;
 * that shows the badge and marks the view selected.
 */
package com.syrorel.shakeit.v7.presentation.sleep.screen

import android.content.Context
import android.view.View
import androidx.compose.runtime.l1_2
import com.syrorel.shakeit.R
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import dateutil.koreanString
import java.time.DayOfWeek
import java.time.LocalDate

class CalendarDayBinder(
    private val date: LocalDate,
    private val context: Context,
    private val selectedDate: l1_2<LocalDate?>,
    private val onDateClick: (LocalDate) -> Unit,
    private val calendarView: com.kizitonwose.calendarview.CalendarView
) : DayBinder<CalendarDayViewHolder> {

    override fun create(view: View): CalendarDayViewHolder {
        return CalendarDayViewHolder(view)
    }

    /**
     * Cells are reused, so every visible branch must set each view it touches; a cell set to GONE
     * here is made visible again when it is bound to a shown day.
     */
    override fun bind(container: CalendarDayViewHolder, day: CalendarDay) {
        with(container) {
            // The listener is replaced on every bind, so a reused cell never keeps a previous
            // day's click target.
            view.setOnClickListener(
                DayClickListener(day, onDateClick, calendarView)
            )

            if (day.owner == DayOwner.THIS_MONTH) {
                // Only day-of-month is compared. With date on the 10th, cells 11 through 31 of any
                // shown month are hidden, not just those of date's own month.
                if (day.day > date.dayOfMonth) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    val dayOfWeek = day.date.dayOfWeek
                    dayOfWeekText.text = dayOfWeek.koreanString
                    when (dayOfWeek) {
                        DayOfWeek.SUNDAY -> dayOfWeekText.setTextColor(context.getColor(R.color.common_sunday_color))
                        DayOfWeek.SATURDAY -> dayOfWeekText.setTextColor(context.getColor(R.color.common_saturday_color))
                        else -> dayOfWeekText.setTextColor(context.getColor(R.color.horizontal_calendar_item_text_color))
                    }
                    dayText.text = "%d".format(day.date.dayOfMonth)

                    val isSelected = selectedDate.value == day.date
                    dayBadgeView.visibility = if (isSelected) View.VISIBLE else View.GONE
                    view.isSelected = isSelected
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
