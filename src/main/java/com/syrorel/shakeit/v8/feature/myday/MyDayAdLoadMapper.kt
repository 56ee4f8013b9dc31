/*
 * Converts nullable ad id strings into AdLoadState values for the wrapped collector. A missing id
 * yields AdIdEmpty, while any non-null id is forwarded inside AdIdSuccess.
 */
package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.core.admob.AdLoadState
import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import kotlinx.coroutines.flow.FlowCollector

class MyDayAdLoadMapper(val collector: FlowCollector<AdLoadState>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = collector.emit(
        when (value) {
            null -> AdIdEmpty
            else -> AdIdSuccess(value)
        }
    )
}
