/*
 * Deletes the alarm and posts a FinishEvent without an id; with no alarm id, does nothing.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import app.trigger.FinishEvent

suspend fun performDeleteAlarm(viewModel: EditAlarmViewModel) {
    val alarmId = viewModel.alarmId ?: return

    viewModel.deleteAlarmUseCase(alarmId)

    viewModel.pendingMessage.value = FinishEvent(null)
}
