/*
 * Changes the reminder's start time through updateReminder, whose block maps a schedule to a new
 * one. The block delegates to DrinkReminderTimeAction and casts its result to ReminderSchedule,
 * which throws ClassCastException for any other type.
 */
package com.syrorel.shakeit.data.drink.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import reminder.ReminderSchedule

/** DrinkRepositoryImpl.setDrinkReminderStartTime's body: only the reminder window's start time changes. */
class `DrinkRepositoryImpl$setDrinkReminderStartTime$2`(
    private val repository: DrinkRepositoryImpl,
    private val hour: Int,
    private val minute: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = DrinkReminderTimeAction(hour, minute, 1)
        repository.localDataStore.updateReminder { action.invoke(it) as ReminderSchedule }
    }

    /**
     * copy keeps the interval and end fields; hour and minute pass through as given.
     */
    companion object {
        /** The schedule with its start time set to [hour]:[minute]. */
        @JvmStatic
        fun withHourAndMinute(hour: Int, minute: Int, schedule: ReminderSchedule): ReminderSchedule =
            schedule.copy(startHourOfDay = hour, startMinute = minute)
    }
}
