package com.syrorel.shakeit.v8.feature.myday

import drink.LiquidVolume
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every LiquidVolume as LiquidVolumeSuccess; this mapper never emits a failure state.
 */
class MyDayDrinkUiStateMapper(val collector: FlowCollector<DrinkUiState>) : FlowCollector<LiquidVolume> {
    override suspend fun emit(value: LiquidVolume) = collector.emit(
        LiquidVolumeSuccess(value)
    )
}
