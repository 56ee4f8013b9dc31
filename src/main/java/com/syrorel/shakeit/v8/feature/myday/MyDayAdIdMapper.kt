/*
 * Wraps a downstream collector and converts each nullable ad id into an ad load state. A null id
 * becomes AdIdEmpty, and any other id becomes AdIdSuccess holding that id.
 */
package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.core.admob.AdLoadState
import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import kotlinx.coroutines.flow.FlowCollector

class MyDayAdIdMapper(val collector: FlowCollector<AdLoadState>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = collector.emit(
        when (value) {
            null -> AdIdEmpty
            else -> AdIdSuccess(value)
        }
    )
}
