/*
 * Builds the tone UI state: when enabled, the looked-up tone is paired with the vibration setting
 * as its volume percent; otherwise one disabled state is emitted.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

suspend fun emitSpecialTone(
    collector: FlowCollector<Any?>,
    enabled: Boolean,
    viewModel: EditAlarmViewModel,
    getAlarmToneUseCase: GetAlarmToneUseCase,
) {
    collector.emitAll(
        if (enabled) {
            // combine emits only after both sources have emitted once, then again on each new
            // value from either.
            combine(
                viewModel.toneSetting.map { getAlarmToneUseCase(it.toString()) },
                viewModel.vibrationSetting,
            ) { tone, volumePercent ->
                toneUiState(tone, volumePercent)
            }
        } else {
            flowOf(ToneDisabledUiState)
        },
    )
}
