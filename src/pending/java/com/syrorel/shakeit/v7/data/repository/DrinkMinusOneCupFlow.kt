/*
 * Maps each upstream list of drink records to the sum of their amounts, one emission per list.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ub.DrinkRecord

internal class DrinkMinusOneCupFlow(
    private val upstream: Flow<List<DrinkRecord>>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // An empty list emits zero.
        upstream.collect { list ->
            collector.emit(list.map { it.amount }.sum())
        }
    }
}
