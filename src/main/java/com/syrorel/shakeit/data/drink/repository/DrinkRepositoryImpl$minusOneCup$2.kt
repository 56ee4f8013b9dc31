/*
 * Runs under the repository's mutex, the same lock plusOneCup and saveDrinkGoal take, so reading
 * today's total and writing the negative record cannot interleave with another cup or goal change.
 * It reads today's records, the cup size and the current goal once each, stores today's goal, then
 * stores the capped negative amount.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkGoalEntity
import app.health.entity.DrinkRecordEntity
import com.syrorel.shakeit.data.drink.local.DrinkLocalFlow
import dates.AttributeUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import time.toLocalDateTime

/**
 * DrinkRepositoryImpl.minusOneCup's body: one cup is taken back from today's total, never more
 * than was drunk today (150 ml drunk with a 250 ml cup records -150, so the day ends at zero).
 */
class `DrinkRepositoryImpl$minusOneCup$2`(
    private val repository: DrinkRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutex.withLock {
            val store = repository.localDataStore
            // One clock reading serves both the day bounds and the new record's timestamp, so the
            // two always fall on the same date.
            val now = toLocalDateTime(System.currentTimeMillis())
            val dayStart = AttributeUtils.startOfDay(now.date)
            val records = repository.drinkRecordDao.observeDrinkRecords(dayStart, AttributeUtils.plusDays(dayStart, 1L))
            val drunkMl = DrinkSourceFlow(records, 1).first() as Float
            val cupMl = DrinkLocalFlow(store.dataStore.data, store, 1).first() as Float
            val goalMl = DrinkLocalFlow(store.dataStore.data, store, 0).first() as Float
            repository.drinkGoalDao.save(DrinkGoalEntity(now.date, goalMl))
            repository.drinkRecordDao.saveDrinkRecord(DrinkRecordEntity(now, -minOf(drunkMl, cupMl)))
        }
    }
}
