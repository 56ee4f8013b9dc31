/*
 * Wraps each liquid volume in LiquidVolumeSuccess before emitting it, so every volume reaches the
 * MyDayMarker collector as a success.
 */
package com.syrorel.shakeit.v8.feature.myday

import model.LiquidVolume
import kotlinx.coroutines.flow.FlowCollector

class MyDayDrinkUiStateMapper(val collector: FlowCollector<MyDayMarker>) : FlowCollector<LiquidVolume> {
    override suspend fun emit(value: LiquidVolume) = collector.emit(
        LiquidVolumeSuccess(value)
    )
}
