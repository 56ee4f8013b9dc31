/*
 * Emits the summed amountMl of every record in each incoming list to the upstream collector, or 0
 * for an empty list.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkRecordEntity
import kotlinx.coroutines.flow.FlowCollector

class MinusOneCupMapper(private val upstream: FlowCollector<Float>) : FlowCollector<List<DrinkRecordEntity>> {
    override suspend fun emit(value: List<DrinkRecordEntity>) {
        upstream.emit(value.map { it.amountMl }.sum())
    }
}
