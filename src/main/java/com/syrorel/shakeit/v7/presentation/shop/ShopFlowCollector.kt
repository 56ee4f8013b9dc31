/*
 * Adapts a wrapped String collector to accept String? emissions, so it can sit behind a flow of
 * optional strings.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-null values.
class NonNullStringCollector(
    val upstream: FlowCollector<String>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        if (value != null) {
            upstream.emit(value)
        }
    }
}
