package com.syrorel.shakeit.data.alarm.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.L0_2
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.k_2
import v6.Alarm

/**
 * 알람 목록(totalList)이 바뀔 때마다 [nextAlarmFlowBlock] 으로 다음 알람 flow 를 만들어 내보낸다.
 */
internal fun nextAlarmOnChangeBlock(
    owner: AlarmRepositoryImpl
): suspend FlowCollector<Alarm?>.(List<Alarm>) -> Unit = { totalList ->
    val nextFlow = k_2.l(
        L0_2(
            nextAlarmFlowBlock(totalList, owner)
        )
    )
    emitAll(nextFlow)
}
