/*
 * Converts a stream of nullable ad unit ids into ad load states and forwards each one downstream
 * as it arrives.
 */
package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

// A missing ad unit id maps to the empty state
internal class AdUnitIdFlow(
    private val downstream: FlowCollector<AdLoadState>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Only null yields AdIdEmpty; every other string is wrapped as it is.
        val state = if (value == null) AdIdEmpty else AdIdSuccess(value)
        downstream.emit(state)
    }
}
