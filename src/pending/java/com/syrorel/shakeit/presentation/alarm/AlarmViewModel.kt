/*
 * Holds one alarm, looked up by alarmId in the repository, in a lazily created holder.
 */
package com.syrorel.shakeit.presentation.alarm

import c.f.a.q.k.d
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import com.syrorel.shakeit.data.repository.AlarmDataSource
import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.internal.functions.Functions
import r.q.s_2

class AlarmViewModel(
    val repository: AlarmDataSource,
    val alarmId: Int
) : BaseViewModel() {
    /**
     * The load runs only on first access; each delivered entity is passed with liveData to d.c1,
     * and errors go to d0.a.a::h.
     */
    val alarm: s_2<AlarmEntity> by lazy {
        val liveData = s_2<AlarmEntity>()

        repository.getAlarm(alarmId).e(v.c.s.a.a.a())
                .g({ entity -> d.c1(liveData, entity) },
                        d0.a.a::h,
                        Functions.c_4)

        liveData
    }
}
