/*
 * Inverts each emitted Boolean before wrapping it, so an emitted true reaches the upstream
 * collector as SaveUiState(false), and false as SaveUiState(true).
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanCollector(
    val upstream: FlowCollector<SaveUiState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val bool = value as Boolean
        upstream.emit(SaveUiState(!bool))
    }
}
