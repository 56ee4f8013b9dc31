/*
 * Exposes the alarm list as an s_2 that is built and subscribed only when first requested. The
 * lazy block creates the s_2, subscribes to alarmRepository.getAlarms through BaseViewModel's
 * autoDisposeObservable, sends each emission to AlarmListSortConsumer and each failure to
 * AlarmListErrorConsumer.
 */
package com.syrorel.shakeit.presentation.alarmlist

import app.core.data.domain.repository.AlarmDataSource
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.internal.functions.Functions
import r.q.s_2

class AlarmListViewModel(val alarmRepository: AlarmDataSource) : BaseViewModel() {
    val alarmListLazy = lazy {
            s_2<List<AlarmEntity>>().also { liveData ->
                autoDisposeObservable(alarmRepository.getAlarms()
                        .k(v.c.s.a.a.a()))
                        .n(AlarmListSortConsumer(liveData), AlarmListErrorConsumer, Functions.c_4, Functions.d)
            }
        }
    /**
     * The first call runs the lazy block; later calls return the same s_2 without subscribing
     * again.
     */
    fun getAlarmList(): s_2<List<AlarmEntity>> = alarmListLazy.value
}
