/*
 * Passes every upstream float to a DrinkProgressFlow1Collector built around the downstream
 * collector; no values are handled here.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DrinkProgressFlow1(
    private val upstream: Flow<Float>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(DrinkProgressFlow1Collector(collector))
    }
}
