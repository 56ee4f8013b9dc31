/*
 * Records the current time as the mission ad click, which restarts the mission banner cool time.
 */
package com.syrorel.shakeit.data.ad.repository

import kotlinx.coroutines.CoroutineScope

private suspend fun AdRepositoryImpl.saveMissionAdClickTimestamp(
    scope: CoroutineScope
) {
    adDataStore.saveMissionAdClickTimestamp(System.currentTimeMillis())
}
