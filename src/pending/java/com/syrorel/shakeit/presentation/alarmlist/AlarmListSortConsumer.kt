/*
 * Copies each emitted alarm list, sorts the copy by AlarmEntity's natural order and hands it to
 * liveData.i, so the incoming list is never reordered.
 */
package com.syrorel.shakeit.presentation.alarmlist

import com.syrorel.shakeit.backend.db.model.AlarmEntity
import r.q.s_2
import v.c.v.g

class AlarmListSortConsumer(private val liveData: s_2<List<AlarmEntity>>) :
    g<List<AlarmEntity>> {
    override fun accept(t: List<AlarmEntity>) {
        // Empty and single-entry lists skip sorting but are still delivered, so an empty alarm
        // list still reaches liveData.i.
        ArrayList(t).also { if (it.size > 1) it.sort() }.let { liveData.i(it) }
    }
}
