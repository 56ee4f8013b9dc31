/*
 * Turns a stream of alarm ids into the matching database rows, with one DAO lookup for each
 * emitted id.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class LastFiredAlarmFlow(
    private val upstream: Flow<Int>,
    private val repository: AlarmRepositoryImpl,
) : Flow<AlarmEntity?> {
    override suspend fun collect(collector: FlowCollector<AlarmEntity?>) {
        // A repeated id is queried again rather than cached.
        upstream.map { id ->
            repository.database.alarmDao.selectById(id)
        }.collect(collector)
    }
}
