/*
 * Wraps a Boolean FlowCollector and passes on only true values, dropping every false emission.
 */
package com.syrorel.shakeit.v7.work

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(
    val upstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            upstream.emit(value)
        }
    }
}
