package com.syrorel.shakeit.v8.feature.enterchat.main

import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

// Wraps each emitted ad unit id in a success state.
class AdIdMappingCollector(val upstream: FlowCollector<AdLoadState>) :
    FlowCollector<String> {
    /**
     * Every id, an empty one included, becomes a success; no failure state is emitted here.
     */
    override suspend fun emit(value: String) {
        upstream.emit(
            AdIdSuccess(id = value)
        )
    }
}
