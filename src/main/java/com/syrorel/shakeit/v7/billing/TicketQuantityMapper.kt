/*
 * Connects a String flow of product ids to an Int collector, translating three fixed ids into
 * ticket counts.
 */
package com.syrorel.shakeit.v7.billing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Convert productId to ticket quantities; unknown ids are skipped.
 */
class TicketQuantityMapper internal constructor(
    private val collector: FlowCollector<Int>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val quantity = when (value) {
            "ticket.5x" -> 5
            "ticket.10x" -> 10
            "ticket.30x" -> 30
            else -> return
        }

        // Reached only for a matched id, because the else branch returns before emitting.
        collector.emit(quantity)
    }
}
