package com.syrorel.shakeit.data.alarm.repository

import g6.AlarmMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.k_2
import v6.Alarm

/**
 * 목록 변경 트리거마다 저장된 모든 알람을 도메인 모델로 바꿔 내보낸다.
 */
internal fun allAlarmsOnChangeBlock(
    owner: AlarmRepositoryImpl
): suspend FlowCollector<List<Alarm>>.(Unit) -> Unit = {
    val totalList = owner.alarmDao.selectAll().map { AlarmMapper.toDomain(it) }
    k_2.o(this)
    emit(totalList)
}
