/*
 * Converts the chosen goal to millilitres once and writes that figure both to the preferences
 * store and to today's goal row, under the mutex the cup changes also take.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkGoalEntity
import drink.volume.VolumeConverter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import model.LiquidVolume
import time.toLocalDateTime

/** DrinkRepositoryImpl.saveDrinkGoal's body: the goal is stored in millilitres and kept as today's goal. */
class `DrinkRepositoryImpl$saveDrinkGoal$2`(
    private val repository: DrinkRepositoryImpl,
    private val volume: LiquidVolume,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutex.withLock {
            val goalMl = VolumeConverter.value(volume)
            // The preference is written first, so a cup change waiting on the mutex reads the new
            // goal once it runs.
            repository.localDataStore.setGoalMl(goalMl)
            repository.drinkGoalDao.save(DrinkGoalEntity(toLocalDateTime(System.currentTimeMillis()).date, goalMl))
        }
    }
}
