/*
 * Sets the reminder interval with copy on the schedule updateReminder passes in, so the start, the
 * end and every other field stay as they were; the interval is written as given.
 */
package com.syrorel.shakeit.data.drink.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DrinkRepositoryImpl.setDrinkReminderInterval's body: only the reminder window's interval changes. */
class `DrinkRepositoryImpl$setDrinkReminderInterval$2`(
    private val repository: DrinkRepositoryImpl,
    private val interval: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localDataStore.updateReminder { it.copy(intervalMinutes = interval) }
    }
}
