/*
 * Converts the day's drunk total, held in millilitres, into the unit picked for display through
 * VolumeConverter.convertFromMilliliters. The millilitre figure comes first and the unit second,
 * matching the conversion call, and nothing is written back.
 */
package com.syrorel.shakeit.data.drink.repository

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import drink.volume.VolumeConverter
import kotlin.coroutines.Continuation
import model.LiquidVolume

/** DrinkRepositoryImpl's pairing of the day's total drunk in millilitres with the unit shown: the volume in that unit. */
class `DrinkRepositoryImpl$getDrinkAmountFlow$2`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Float, LiquidVolumeUnit) -> LiquidVolume {
    override suspend fun invoke(amountMl: Float, unit: LiquidVolumeUnit): LiquidVolume =
        VolumeConverter.convertFromMilliliters(amountMl, unit)
}
