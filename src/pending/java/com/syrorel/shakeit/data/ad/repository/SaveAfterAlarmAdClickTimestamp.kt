/*
 * Records the current time as the after-alarm ad click, which restarts the after-alarm banner cool
 * time.
 */
package com.syrorel.shakeit.data.ad.repository

import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.saveAfterAlarmAdClickTimestamp(
    scope: CoroutineScope
) {
    adDataStore.saveAfterAlarmAdClickTimestamp(System.currentTimeMillis())
}
