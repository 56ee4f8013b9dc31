/*
 * Turns each pair of stored goal in millilitres and chosen display unit into a LiquidVolume. The
 * conversion itself is VolumeConverter.convertFromMilliliters; this class only fixes the argument
 * order, millilitres first, then unit.
 */
package com.syrorel.shakeit.data.drink.repository

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import drink.volume.VolumeConverter
import kotlin.coroutines.Continuation
import model.LiquidVolume

/** DrinkRepositoryImpl's pairing of the stored goal in millilitres with the unit shown: the volume in that unit. */
class `DrinkRepositoryImpl$getCurrentDrinkGoalFlow$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Float, LiquidVolumeUnit) -> LiquidVolume {
    override suspend fun invoke(goalMl: Float, unit: LiquidVolumeUnit): LiquidVolume =
        VolumeConverter.convertFromMilliliters(goalMl, unit)
}
