/*
 * Runs DrinkInitializer.start as the coroutine DrinkRepositoryImpl launches, handing over the
 * whole repository rather than single settings, so the initializer works from whatever the
 * repository exposes.
 */
package com.syrorel.shakeit.data.drink.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import startup.DrinkInitializer

/** The coroutine DrinkRepositoryImpl starts in its scope: the drink reminder follows the stored settings. */
class `DrinkRepositoryImpl$1`(
    private val repository: DrinkRepositoryImpl,
    private val initializer: DrinkInitializer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The launched coroutine lasts as long as start suspends and ends when start returns.
        initializer.start(repository)
    }
}
