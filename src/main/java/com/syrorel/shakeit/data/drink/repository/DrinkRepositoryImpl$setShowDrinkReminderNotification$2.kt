/*
 * Writes the reminder's on or off flag to the local store exactly as given. The schedule's times
 * and interval are not touched by this write.
 */
package com.syrorel.shakeit.data.drink.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DrinkRepositoryImpl.setShowDrinkReminderNotification's body: the reminder is stored as on or off. */
class `DrinkRepositoryImpl$setShowDrinkReminderNotification$2`(
    private val repository: DrinkRepositoryImpl,
    private val show: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localDataStore.setShowReminder(show)
    }
}
