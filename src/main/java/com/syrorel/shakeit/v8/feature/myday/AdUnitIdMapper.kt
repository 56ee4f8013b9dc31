package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector and rewrites each value before forwarding it upstream.
 */
class AdUnitIdMapper(
    val upstream: FlowCollector<AdLoadState>,
    val adUnitId: String,
) : FlowCollector<AdLoadState> {
    // An incoming success maps to a success carrying this ad unit id; anything else maps to empty.
    override suspend fun emit(value: AdLoadState) {
        // Every value is forwarded; none is dropped.
        upstream.emit(
            if (value is AdIdSuccess) AdIdSuccess(adUnitId)
            else AdIdEmpty
        )
    }
}
