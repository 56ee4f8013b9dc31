package com.syrorel.shakeit.feature.alarmlist

import androidx.compose.runtime.State
import dismissal.AlarmDismisser
import com.facebook.imagepipeline.nativecode.b_2
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import navigation.DeleteAlarmConfirmDialogTrigger
import dismissal.AlarmDismisser as Navigator
import androidx.navigation.NavController as ActionRecorder

/**
 * 알람 삭제 확인 트리거를 처리하는 함수
 *
 * 트리거에 담긴 알람 ID로 경로를 만들어 이동하고
 * 이후 뷰모델의 상태를 초기화함
 *
 * @param deleteAlarmConfirmDialogTrigger 알람 ID를 포함하고 있는 상태. 이 값이 null이면 아무 동작도 하지 않음
 * @param navigator 화면 이동을 담당 [Navigator]
 * @param viewModel 상태를 초기화하기 위한 [AlarmListViewModel]
 */
internal fun confirmDeleteAlarm(
    deleteAlarmConfirmDialogTrigger: State<DeleteAlarmConfirmDialogTrigger?>,
    navigator: Navigator,
    viewModel: AlarmListViewModel
) {
    // A null trigger does nothing; otherwise the app navigates (one copy of the dialog on top) and
    // then the trigger is reset.
    deleteAlarmConfirmDialogTrigger.value?.let {
        ((navigator as AlarmDismisser).controller as ActionRecorder).navigate(b_2.i(it.alarmId)) { launchSingleTop = true }
        viewModel._refreshMutable.value = null
    }
}
