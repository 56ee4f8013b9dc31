/*
 * Turns each emitted liquid volume into a Success holding a Volume of its amount and a unit chosen
 * by its state subtype, then forwards it downstream.
 */
package com.syrorel.shakeit.feature.afteralarm

import model.EmptyState
import model.ErrorState
import model.LiquidVolume
import model.LoadingState
import kotlinx.coroutines.flow.FlowCollector

// Wraps each volume with the unit matching its kind
internal class AdSizeStateFlow(
    private val downstream: FlowCollector<Success>
) : FlowCollector<LiquidVolume> {
    override suspend fun emit(value: LiquidVolume) {
        val drink = value
        // There is no else branch, so these three subtypes must cover LiquidVolume.
        val unit = when (drink) {
            is EmptyState -> LevelUnit
            is LoadingState -> AfterAlarmDrinkProgressZero
            is ErrorState -> PercentUnit
        }
        val liquidVolume = drink.amount()
        val volume = Volume(liquidVolume, unit)
        val liquidVolumeRow = Success(volume)

        downstream.emit(liquidVolumeRow)
    }
}
