/*
 * Deletes the alarm with the stored id through the view model's delete use case.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import kotlinx.coroutines.CoroutineScope

private class PerformDeleteBlock(
    private val viewModel: AlarmListViewModel,
    private val id: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.deleteAlarmUseCase(id)
    }
}
