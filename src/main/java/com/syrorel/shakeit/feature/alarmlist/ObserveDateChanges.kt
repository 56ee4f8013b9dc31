package com.syrorel.shakeit.feature.alarmlist

import android.app.Activity
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.torrovan.core.platform.datetime.DateTimeUtilKt.getDateChangedFlow as dateChangedFlow
import kotlinx.coroutines.flow.collectLatest
import util.AttributeUtils

/**
 * 날짜가 변경되었을 때 현재 날짜를 동기화하는 함수
 *
 * [AlarmListViewModel]의 현재 날짜를 업데이트함
 *
 * @param activity Android 시스템 자원에 접근하는 데 사용 [Activity]
 * @param viewModel 현재 날짜 상태를 업데이트할 [AlarmListViewModel]
 */
internal suspend fun observeDateChanges(activity: Activity?, viewModel: AlarmListViewModel) {
    // collectLatest drops an update still in progress when a newer date-change event arrives.
    dateChangedFlow(activity).collectLatest {
        // The date is read again on each event, so the value is the day the event is handled, not
        // the day the flow started.
        viewModel.currentDateTime.value = AttributeUtils.today()
    }
}
