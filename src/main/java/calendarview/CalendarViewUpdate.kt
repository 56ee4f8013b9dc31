/*
 * Runs as a view update that sets the calendar to a single month chosen from the step records.
 */
package calendarview

import android.view.View
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.datetime.toJavaLocalDate
import steps.DailyStepCount

/**
 * The month calendar's update (CommonUtils.CalendarMonthContent), as the step summary's monthly
 * card does it: the calendar shows the one month of the first record (this month when there is
 * none), from the locale's first day of the week. The optimizer's merged lambda class took a kind;
 * this is the only one the callers make.
 */
class CalendarViewUpdate(
    private val records: List<DailyStepCount>,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only the first record's date counts, so an unsorted list shows whichever month comes
        // first; with no records the device's current date is used.
        val firstDate = records.firstOrNull()?.date?.toJavaLocalDate() ?: java.time.LocalDate.now()
        val month = firstDate.yearMonth
        // Falls back to Sunday when the locale's week fields give nothing.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault())?.firstDayOfWeek ?: DayOfWeek.SUNDAY
        (view as CalendarView).apply {
            // The start and end month are the same, so there is exactly one month to show and
            // scroll to.
            setup(month, month, firstDayOfWeek)
            scrollToMonth(month)
        }
    }
}
