/*
 * Computes the same per-list amount sum as DrinkMinusOneCupFlow, with one emission per upstream
 * list of drink records and zero for an empty list.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ub.DrinkRecord

internal class DrinkProgressFlow2(
    private val upstream: Flow<List<DrinkRecord>>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect { records ->
            collector.emit(records.map { it.amount }.sum())
        }
    }
}
