/*
 * Drops null, empty and whitespace-only values and passes every other string unchanged to the
 * wrapped collector.
 */
package com.syrorel.shakeit.data.dream.repository

import kotlinx.coroutines.flow.FlowCollector

class NotBlankFlowFilter(val upstream: FlowCollector<String?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.takeIf { it.isNotBlank() }?.let {
            upstream.emit(value)
        }
    }
}
