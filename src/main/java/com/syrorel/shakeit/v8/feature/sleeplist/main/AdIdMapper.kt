/*
 * Adapts an ad load state collector so that it can collect nullable id strings from another flow.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

class AdIdMapper(
    private val upstream: FlowCollector<AdLoadState>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id maps to AdIdEmpty, and any other string is wrapped in AdIdSuccess.
        upstream.emit(value?.let(::AdIdSuccess) ?: AdIdEmpty)
    }
}
