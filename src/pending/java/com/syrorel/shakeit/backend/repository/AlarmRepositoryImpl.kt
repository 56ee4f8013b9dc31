/*
 * Saves an alarm entity by subscribing to the DAO's save call, doing nothing on success and
 * passing any error to a_2.b.g.
 */
package com.syrorel.shakeit.backend.repository

import android.annotation.SuppressLint
import com.syrorel.shakeit.backend.db.dao.AlarmDao
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import ke.a_2

class AlarmRepositoryImpl(@JvmField val alarmDao: AlarmDao) : AlarmRepository {
    @SuppressLint("CheckResult")
    override fun saveAlarm(entity: AlarmEntity) {
        alarmDao.saveAlarm(entity)
            .subscribe({}, { a_2.b.g(it) })
    }
}
