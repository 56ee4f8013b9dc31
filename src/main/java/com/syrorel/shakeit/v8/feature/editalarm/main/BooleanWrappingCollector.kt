/*
 * Casts each emitted value to Boolean and forwards it wrapped in ToneSwitchUiState; null or
 * non-Boolean values make the cast throw.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class BooleanWrappingCollector(
    val upstream: FlowCollector<ToneSwitchUiState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val bool = value as Boolean
        upstream.emit(ToneSwitchUiState(bool))
    }
}
