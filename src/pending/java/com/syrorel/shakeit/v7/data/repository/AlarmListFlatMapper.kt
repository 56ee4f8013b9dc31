/*
 * Emits the full alarm list from the database DAO, read once, into the given flow collector.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AlarmRepositoryImpl.selectAllAlarms(flowCollector: FlowCollector<List<AlarmEntity>>) {
    flowCollector.emit(database.alarmDao.selectAll())
}
