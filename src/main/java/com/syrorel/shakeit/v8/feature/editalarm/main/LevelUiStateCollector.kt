/*
 * Wraps each Int emission in a SuccessLevelState before forwarding it to upstream.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class LevelUiStateCollector(
    @JvmField val upstream: FlowCollector<SuccessLevelState>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        upstream.emit(SuccessLevelState(value))
    }
}
