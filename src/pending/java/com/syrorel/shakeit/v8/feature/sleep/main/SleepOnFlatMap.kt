/*
 * Turns the permission state stream into the sleep-on switch stream. Each new permission state
 * drops the stored-setting stream that was being followed.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import com.syrorel.shakeit.v8.domain.sleep.usecase.GetSleepOnStreamUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import permission.PermissionState

// Sleep stays off while the permission is known to be missing.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<PermissionState?>.sleepOnStream(
    getSleepOnStreamUseCase: GetSleepOnStreamUseCase,
): Flow<Boolean> = flatMapLatest { state ->
    if (state != null && !state.granted) {
        flowOf(false)
    } else {
        // A null state and a granted state both pass the stored setting through unchanged.
        getSleepOnStreamUseCase()
    }
}
