package com.syrorel.shakeit.data.alarm.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import m5.NextAlarmCalculator
import v6.Alarm

/**
 * 켜진 알람 중 다음 알람을 내보내고, 다음 갱신 시점까지 기다린 뒤 반복한다.
 */
internal fun nextAlarmFlowBlock(
    totalList: List<Alarm>,
    owner: AlarmRepositoryImpl
): suspend FlowCollector<Alarm?>.() -> Unit = {
    val on: List<Alarm> = totalList.filter { it.on }

    while (true) {
        // Recomputed on every pass with the current time, so after the delay the next alarm is
        // picked from the same filtered list, not a stale result.
        val nextAlarmInfo = NextAlarmCalculator.calculate(
            on,
            System.currentTimeMillis(),
            owner.tickCalculator
        )
        emit(nextAlarmInfo.alarm)

        // 다음 갱신 시점이 없으면 종료
        val delayMillis = nextAlarmInfo.delayMillis ?: break

        // Suspends until the next refresh; cancellation of the collector ends the loop here.
        delay(delayMillis)
    }
}
