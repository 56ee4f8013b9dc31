/*
 * Turns the home-button-protect switch into UI state: when enabled, every switch value is cast to
 * Boolean and wrapped; when disabled, a single off state is emitted instead.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

suspend fun emitSpecialHomeButtonProtect(
    collector: FlowCollector<Any?>,
    enabled: Boolean,
    viewModel: EditAlarmViewModel,
) {
    collector.emitAll(
        if (enabled) {
            viewModel.isHomeButtonProtectSwitchOn.map { HomeButtonProtectSwitchUiState(it as Boolean) }
        } else {
            flowOf(HomeButtonProtectSwitchUiState(false))
        },
    )
}
