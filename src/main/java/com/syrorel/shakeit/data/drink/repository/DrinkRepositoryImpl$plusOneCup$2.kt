/*
 * Adds one cup for the current moment while holding the repository's mutex, shared with
 * minusOneCup and saveDrinkGoal, so these steps never run alongside another cup or goal change on
 * the same repository. Cup size and goal are read as their current stored values with first(),
 * which stops collecting after one value.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkGoalEntity
import app.health.entity.DrinkRecordEntity
import com.syrorel.shakeit.data.drink.local.DrinkLocalFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import time.toLocalDateTime

/**
 * DrinkRepositoryImpl.plusOneCup's body: one cup of the stored size is recorded now, and the day
 * keeps the goal it was drunk against; cup changes run one at a time.
 */
class `DrinkRepositoryImpl$plusOneCup$2`(
    private val repository: DrinkRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutex.withLock {
            val store = repository.localDataStore
            val cupMl = DrinkLocalFlow(store.dataStore.data, store, 1).first() as Float
            val goalMl = DrinkLocalFlow(store.dataStore.data, store, 0).first() as Float
            val now = toLocalDateTime(System.currentTimeMillis())
            // The record is written before the goal, and both carry the same now.
            repository.drinkRecordDao.saveDrinkRecord(DrinkRecordEntity(now, cupMl))
            repository.drinkGoalDao.save(DrinkGoalEntity(now.date, goalMl))
        }
    }
}
