/*
 * Suspends until dataFlow emits, then returns that first bedtime value.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import bedtime.BedtimeInfo2
import kotlinx.coroutines.flow.first

internal suspend fun AlarmPreferencesStore.getBedtime(): BedtimeInfo2? {
    return dataFlow.first()
}
