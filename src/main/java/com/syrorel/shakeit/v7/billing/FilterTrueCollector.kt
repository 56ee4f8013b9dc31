/*
 * Forwards each Boolean to the wrapped collector only when it is true; false values end there
 * without reaching downstream or raising errors.
 */
package com.syrorel.shakeit.v7.billing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out "false"
 */
class FilterTrueCollector internal constructor(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
