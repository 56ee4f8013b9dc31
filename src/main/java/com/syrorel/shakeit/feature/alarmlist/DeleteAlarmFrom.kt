package com.syrorel.shakeit.feature.alarmlist

import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel

// 주어진 알람 ID로 삭제 로직 실행
internal fun deleteAlarmFrom(viewModel: AlarmListViewModel, alarmId: Int?) {
    // A null ID skips deletion silently.
    alarmId?.let { viewModel.performDelete(it) }
}
