/*
 * Only a true value reaches the downstream collector; false and null are dropped without any emit.
 */
package com.syrorel.shakeit.frontend

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values that are true.
class BooleanTrueFilterFlowCollector(val downstream: FlowCollector<Boolean?>) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) downstream.emit(value)
    }
}
