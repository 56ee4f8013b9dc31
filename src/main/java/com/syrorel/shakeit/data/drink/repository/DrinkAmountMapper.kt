/*
 * Sums amountMl over each emitted list of drink records and passes the total downstream; an empty
 * list emits 0.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkRecordEntity
import kotlinx.coroutines.flow.FlowCollector

class DrinkAmountMapper(private val upstream: FlowCollector<Float>) :
    FlowCollector<List<DrinkRecordEntity>> {
    override suspend fun emit(value: List<DrinkRecordEntity>) {
        upstream.emit(value.map { it.amountMl }.sum())
    }
}
