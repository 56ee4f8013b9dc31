/*
 * Casts each emitted value to Boolean and forwards it wrapped in VibrationSwitchUiState; null or
 * any other type makes the cast throw.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class FlagWrappingCollector(
    val upstream: FlowCollector<VibrationSwitchUiState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val flag = value as Boolean
        upstream.emit(VibrationSwitchUiState(flag))
    }
}
