/*
 * Turns the repository's two flows into reminder schedules and passes each non-null one to the
 * alarm scheduler.
 */
package startup

import alarm.AlarmScheduler
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import reminder.ReminderSchedule

/**
 * Started with the drink repository: while the drink reminder is on, its next ring is scheduled
 * from the stored window, again whenever the switch or the window changes.
 */
class DrinkInitializer(private val alarmScheduler: AlarmScheduler) {
    suspend fun start(repository: DrinkRepositoryImpl) {
        // combine emits once both flows have a value, then on every change. The schedule is null
        // unless the first value is true, so nothing is scheduled then. collectLatest drops a
        // scheduling call still running when a newer pair arrives, and start returns only when
        // both flows complete.
        combine(repository.oneCupSizeState, repository.drinkUnitState) { show, schedule ->
            (schedule as ReminderSchedule).takeIf { show == true }
        }.collectLatest { schedule -> schedule?.let { alarmScheduler.scheduleDrinkReminder(it) } }
    }
}
