/*
 * Wraps each Boolean it receives in a HomeButtonProtectSwitchUiState and forwards it to upstream,
 * adapting a Boolean flow to that state type.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

class HomeButtonProtectSwitchCollector(
    @JvmField val upstream: FlowCollector<HomeButtonProtectSwitchUiState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        upstream.emit(
            HomeButtonProtectSwitchUiState(
                value
            )
        )
    }
}
