/*
 * Writes the display unit to the local store without taking the mutex, as no millilitre figure
 * changes; the goal, amount and cup transforms convert with whichever unit they are handed.
 */
package com.syrorel.shakeit.data.drink.repository

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DrinkRepositoryImpl.saveDrinkUnit's body: the unit the amounts are shown in is stored. */
class `DrinkRepositoryImpl$saveDrinkUnit$2`(
    private val repository: DrinkRepositoryImpl,
    private val unit: LiquidVolumeUnit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localDataStore.setUnit(unit)
    }
}
