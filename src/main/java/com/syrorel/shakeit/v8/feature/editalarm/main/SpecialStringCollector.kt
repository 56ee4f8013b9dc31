/*
 * Wraps each String emission in an AlarmTitleSuccessState and forwards it to upstream, one for
 * one.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class SpecialStringCollector(
    @JvmField val upstream: FlowCollector<AlarmTitleSuccessState>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        upstream.emit(AlarmTitleSuccessState(value))
    }
}
