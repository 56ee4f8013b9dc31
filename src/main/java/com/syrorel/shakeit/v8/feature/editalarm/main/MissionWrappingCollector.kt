/*
 * Casts each emitted value to Mission and forwards it to the upstream collector as a
 * MissionSelectionState; null or any other type makes the cast throw.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.core.type.Mission
import kotlinx.coroutines.flow.FlowCollector

class MissionWrappingCollector(
    val upstream: FlowCollector<MissionSelectionState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mission = value as Mission
        upstream.emit(MissionSelectionState(mission))
    }
}
