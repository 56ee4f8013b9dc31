/*
 * Pushes the mission from a mission dialog result into the view model; a null result or a null
 * mission leaves the current mission unchanged.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.feature.editalarm.navigation.SelectMissionDialogResult

suspend fun handleSelectMissionResult(
    viewModel: EditAlarmViewModel,
    result: SelectMissionDialogResult?,
) {
    if (result != null) {
        result.mission?.let {
            viewModel.mission.emit(it)
        }
    }
}
