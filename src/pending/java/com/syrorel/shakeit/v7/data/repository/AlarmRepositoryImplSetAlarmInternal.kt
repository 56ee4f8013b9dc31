/*
 * Schedules an alarm only when the device is interactive, and otherwise records it as an inexact
 * candidate. A non-interactive device first gets a one-second wait and is then checked again.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.ErrorLogger

internal suspend fun AlarmRepositoryImpl.setAlarmInternalDelayed(
    alarmEntity: AlarmEntity,
    bedtimeInfo: BedtimeInfo?,
) {
    // If the wait fails, the error is logged and the function returns without scheduling.
    runCatching {
        if (!this.isDeviceInteractive) {
            delay(1_000)
        }
    }.onFailure { ErrorLogger.error(it) }
        .getOrElse { return }

    // The interactive state is read again after the delay, so a device that wakes during that
    // second is scheduled exactly.
    runCatching {
        if (this.isDeviceInteractive) {
            // Log alarm ID when scheduling alarm
            ErrorLogger.log("setAlarmInternal2 ${alarmEntity.id}")
            alarmScheduler.schedule(alarmEntity, bedtimeInfo)
            // After exact scheduling the alarm is taken out of the inexact set, so it is not
            // tracked in both.
            removeFromInexactCandidates(alarmEntity)
        } else {
            // Log alarm ID when adding to inexact candidates
            ErrorLogger.log("add inexact candidates ${alarmEntity.id}")
            // The candidate is stored on the IO dispatcher; failures are logged and not rethrown.
            withContext(ioDispatcher) {
                addToInexactCandidates(alarmEntity)
            }
        }
    }.onFailure { ErrorLogger.error(it) }
}
