/*
 * Emits the alarms of a list one by one as an Observable, keeping list order.
 */
package com.syrorel.shakeit.backend.db.dao

import com.syrorel.shakeit.backend.db.model.AlarmEntity
import io.reactivex.Observable

object AlarmListToObservableCopy : (List<AlarmEntity>) -> Observable<AlarmEntity> {

    override fun invoke(source: List<AlarmEntity>): Observable<AlarmEntity> = Observable.fromIterable(source)
}
