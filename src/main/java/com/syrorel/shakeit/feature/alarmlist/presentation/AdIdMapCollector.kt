/*
 * Wraps each nullable ad id from an upstream flow in a status object: null becomes AdIdEmpty and
 * any string becomes AdIdSuccess.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import kotlinx.coroutines.flow.FlowCollector

class AdIdMapCollector(val downstream: FlowCollector<Any>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val status = if (value == null) AdIdEmpty else AdIdSuccess(value)
        downstream.emit(status)
    }
}
