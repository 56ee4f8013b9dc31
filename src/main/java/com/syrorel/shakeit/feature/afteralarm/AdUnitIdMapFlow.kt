/*
 * Maps each nullable ad unit id to an ad load state, null to AdIdEmpty and any string to
 * AdIdSuccess, and emits it downstream.
 */
package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

internal class AdUnitIdMapFlow(
    private val downstream: FlowCollector<AdLoadState>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val state = if (value == null) AdIdEmpty else AdIdSuccess(value)
        downstream.emit(state)
    }
}
