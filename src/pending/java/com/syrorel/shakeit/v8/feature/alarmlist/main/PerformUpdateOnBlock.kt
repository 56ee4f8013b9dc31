/*
 * Sets the alarm with the stored id to the on-state given by toBe, through the view model's update
 * use case.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import kotlinx.coroutines.CoroutineScope

private class PerformUpdateOnBlock(
    private val viewModel: AlarmListViewModel,
    private val id: Int,
    private val toBe: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateAlarmOnUseCase(id = id, toBe = toBe)
    }
}
