package com.syrorel.shakeit.data.alarm.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.H0

/**
 * 알람 목록 변경 트리거에 [Unit] 을 한 번 내보내는 코루틴 블록
 */
internal fun listChangeTriggerBlock(flow: H0<Unit>): suspend CoroutineScope.() -> Unit = {
    flow.emit(Unit)
}
