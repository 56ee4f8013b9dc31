/*
 * Pushes lists of stored records straight into DayCountFlowCollector and DrinkAmountMapper and
 * gathers what they emit downstream. Steps and drinks differ on an empty day: the step total
 * becomes null, while the drink total becomes 0.
 */
package com.syrorel.shakeit.data.step.repository

import app.health.entity.DrinkRecordEntity
import app.health.entity.StepCountEntity
import com.syrorel.shakeit.data.drink.repository.DrinkAmountMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The day's step and drink totals built from the stored records. */
class HealthTotalsTest {
    private val at = LocalDateTime(2026, 12, 14, 9, 0)

    /**
     * Runs the block to completion with a collector that appends each emitted value, so the list
     * holds the emissions in order.
     */
    private fun <T> collect(block: suspend (FlowCollector<T>) -> Unit): List<T> {
        val out = mutableListOf<T>()
        runBlocking { block(FlowCollector { out += it }) }
        return out
    }

    @Test
    fun stepTotalIsTheSumOrNothingWithoutRecords() {
        val totals = collect<Int?> {
            val collector = DayCountFlowCollector(it)
            collector.emit(listOf(StepCountEntity(at, 1200), StepCountEntity(at, 300)))
            collector.emit(emptyList())
        }
        // 1200 + 300 = 1500 for the first list.
        assertEquals(listOf(1500, null), totals)
    }

    @Test
    fun drinkTotalIsTheSumOfTheDaysRecords() {
        val totals = collect<Float> {
            val collector = DrinkAmountMapper(it)
            collector.emit(listOf(DrinkRecordEntity(at, 250f), DrinkRecordEntity(at, 330f)))
            collector.emit(emptyList())
        }
        // 250 + 330 = 580.
        assertEquals(listOf(580f, 0f), totals)
    }
}
