/*
 * Gives the stored cup size in the unit picked for display. The cup is kept only in millilitres,
 * so each call converts afresh through VolumeConverter.convertFromMilliliters, millilitres first
 * and unit second.
 */
package com.syrorel.shakeit.data.drink.repository

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import drink.volume.VolumeConverter
import kotlin.coroutines.Continuation
import model.LiquidVolume

/** DrinkRepositoryImpl's pairing of the stored cup size in millilitres with the unit shown: the volume in that unit. */
class `DrinkRepositoryImpl$getOneCupSizeFlow$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Float, LiquidVolumeUnit) -> LiquidVolume {
    override suspend fun invoke(cupMl: Float, unit: LiquidVolumeUnit): LiquidVolume =
        VolumeConverter.convertFromMilliliters(cupMl, unit)
}
