/*
 * Stores the cup size as the millilitre figure VolumeConverter.value gives, without taking the
 * mutex. Records already saved keep their own amounts, since each DrinkRecordEntity carries its
 * own millilitres.
 */
package com.syrorel.shakeit.data.drink.repository

import drink.volume.VolumeConverter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.LiquidVolume

/** DrinkRepositoryImpl.saveOneCupSize's body: the cup size is stored in millilitres, whatever unit it was given in. */
class `DrinkRepositoryImpl$saveOneCupSize$2`(
    private val repository: DrinkRepositoryImpl,
    private val volume: LiquidVolume,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localDataStore.setOneCupMl(VolumeConverter.value(volume))
    }
}
