/*
 * Emits one app bar state carrying the morning-call flag and whether no alarm id is set.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitTopAppBarState(collector: FlowCollector<EditAlarmAppBarState>, viewModel: EditAlarmViewModel) {
    collector.emit(EditAlarmAppBarState(viewModel.isMorningCall, viewModel.alarmId == null))
}
