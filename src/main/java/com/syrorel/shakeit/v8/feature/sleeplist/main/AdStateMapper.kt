/*
 * Turns each nullable string it collects into an ad load state and passes that state on to the
 * wrapped collector.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

class AdStateMapper(
    private val upstream: FlowCollector<AdLoadState>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value yields AdIdEmpty.
        upstream.emit(value?.let(::AdIdSuccess) ?: AdIdEmpty)
    }
}
