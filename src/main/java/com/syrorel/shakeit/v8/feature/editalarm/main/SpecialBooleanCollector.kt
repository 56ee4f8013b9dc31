/*
 * Wraps each Boolean emission in a SwitchSuccessState and forwards it to upstream, one for one.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class SpecialBooleanCollector(
    @JvmField val upstream: FlowCollector<SwitchSuccessState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        upstream.emit(SwitchSuccessState(value))
    }
}
