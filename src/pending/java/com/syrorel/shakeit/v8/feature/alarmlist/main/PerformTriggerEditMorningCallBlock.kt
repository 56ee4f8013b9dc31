/*
 * Loads the morning call info, then publishes it as an EditMorningCall event on the view model.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import event.Event
import kotlinx.coroutines.CoroutineScope

private class PerformTriggerEditMorningCallBlock(
    private val viewModel: AlarmListViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._event.value = Event.EditMorningCall(data = viewModel.getMorningCallInfoUseCase())
    }
}
