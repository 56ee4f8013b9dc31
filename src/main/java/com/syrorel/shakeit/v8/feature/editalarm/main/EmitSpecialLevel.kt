/*
 * Chooses the level UI state from the mission: a OneTouch mission yields one disabled state, while
 * any other mission follows the view model's level, each value cast to Int and marked enabled.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.core.type.Mission
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

suspend fun emitSpecialLevel(collector: FlowCollector<Any?>, mission: Mission, viewModel: EditAlarmViewModel) {
    collector.emitAll(
        when (mission) {
            is Mission.OneTouch -> flowOf(LevelDisabledUiState)
            else -> viewModel.level.map { level -> SpecialLevelUiState(true, level as Int) }
        },
    )
}
