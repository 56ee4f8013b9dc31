/*
 * Builds the calendar view once per call and binds it to Compose state through small adapters. The
 * adapters convert between kotlinx and java.time dates on every read and write, so the binder
 * always sees the current values rather than copies.
 */
package stats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.kizitonwose.calendarview.CalendarView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.repository.DailySteps
import com.syrorel.shakeit.v7.presentation.stepsummary.screen.CalendarDayBinder
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import steps.DailyStepCount

/**
 * The month calendar's view (CommonUtils.CalendarMonthContent), as the step summary's monthly card
 * builds it: layout_calendar without item animations, its days bound by CalendarDayBinder over
 * today's date, the month's records and the date a tap picks (the binder reads them as java.time
 * values, so they are viewed through that type here), with the perfect and good badge thresholds.
 */
class MonthCalendarViewFactory(
    private val todayState: State<LocalDate>,
    private val recordsState: State<List<DailyStepCount>>,
    private val pickedDate: MutableState<LocalDate>,
    private val perfectThreshold: Int,
    private val goodThreshold: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // A null root with attach false returns the layout's own root, which must be a
        // CalendarView or the cast throws.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_calendar, null, false) as CalendarView
        // With no item animator, rebinding days does not animate.
        view.itemAnimator = null
        val today = object : State<java.time.LocalDate> {
            override val value: java.time.LocalDate get() = todayState.value.toJavaLocalDate()
        }
        val records = object : State<List<DailySteps>> {
            // The list is rebuilt on each read, keeping the date and the nullable step count of
            // every record.
            override val value: List<DailySteps>
                get() = recordsState.value.map { DailySteps(it.date.toJavaLocalDate(), it.steps) }
        }
        val picked = object : MutableState<java.time.LocalDate?> {
            override var value: java.time.LocalDate?
                get() = pickedDate.value.toJavaLocalDate()
                set(date) {
                    // A null written by the binder is ignored, leaving the earlier picked date in
                    // place.
                    if (date != null) pickedDate.value = date.toKotlinLocalDate()
                }

            // component1 and component2 allow destructuring; the setter function they give writes
            // back through value.
            override fun component1(): java.time.LocalDate? = value

            override fun component2(): (java.time.LocalDate?) -> Unit = { value = it }
        }
        view.dayBinder = CalendarDayBinder(today, records, picked, perfectThreshold, goodThreshold, view)
        return view
    }
}
