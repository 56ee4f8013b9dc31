/*
 * Reconciles the inexact-alarm candidate ids stored in DataStore with the alarm database under the
 * repository mutex. It collects ids that are missing, inactive, or just rescheduled while the
 * device is interactive, and passes them with the stored ids to one preferences edit.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.preferences.PreferenceKeys
import com.syrorel.shakeit.v7.util.ErrorLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock

// Drops stored candidates that are missing or inactive, and reschedules the active ones when allowed.
@Suppress("TooGenericExceptionCaught")
private suspend fun AlarmRepositoryImpl.refreshInactiveCandidatesBlock() {
    // Holding the mutex keeps this read-compare-write from interleaving with other work that locks
    // the same mutex.
    mutex.withLock {
        try {
            // A stored string that is not a number makes toInt throw, which sends the whole
            // refresh to the catch below.
            val ids = preferencesHolder.dataStore
                .data
                .map { it[PreferenceKeys.Alarm.inexactCandidates] }
                .first()?.map { it.toInt() }?.toSet() ?: emptySet()

            ErrorLogger.log("refreshInActiveCandidates $ids")
            val list = database.alarmDao.selectByIds(ids)
            ErrorLogger.log("refreshInActiveCandidates list : $list")

            // Example: stored {1,2,3}, database returns 1 active and 2 inactive, so errorIds
            // becomes {3}, then {3,2}.
            val errorIds = (ids - list.map { it.id }.toSet()).toMutableSet()
            val deactivatedIds = list.filter { !it.isActive }.map { it.id }.toMutableSet()
            errorIds.addAll(deactivatedIds)

            list.filter {
                it.isActive
            }.forEach {
                if (isDeviceInteractive()) {
                    val bedtimeInfo = getBedtimeInfo(it)
                    setAlarmInternal(it, bedtimeInfo)
                    errorIds.add(it.id)
                }
            }

            ErrorLogger.log("refreshInActiveCandidates deleted : $errorIds")

            preferencesHolder.dataStore
                .edit(refreshInactiveCandidatesEdit(ids, errorIds))
        } catch (t: Throwable) {
            ErrorLogger.logException(t)
        }
    }
}
