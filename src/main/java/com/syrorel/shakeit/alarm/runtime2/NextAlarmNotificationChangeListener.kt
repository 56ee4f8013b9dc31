package com.syrorel.shakeit.alarm.runtime2

import alarm.state.AlarmStateSnapshot
import alarm.state.CoroutineAction
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.AdErrorLogger
import resource.ResourceHolder as MappingContext
import alarm.Alarm
import notification.NotificationBuilder

/**
 * Shared by show and cancel so both act on the same single notification.
 */
private const val ALARM_NEXT_NOTIFICATION_ID = -1000

/**
 * Listens for changes in the next upcoming alarm and updates (or cancels) the "next alarm"
 * persistent notification accordingly.
 *
 * On every [CoroutineAction.onAlarmStateChanged] call, the notification reflects
 * [AlarmStateSnapshot.next] if the preference is enabled. Additionally, the next alarm stream
 * from [getNextAlarmStreamUseCase] is combined with the preference and re-applied on every change.
 */
class NextAlarmNotificationChangeListener(
    scope: CoroutineScope,
    val alarmRepository: PreferenceRepository,
    val notificationBuilder: NotificationBuilder,
    val context: MappingContext,
    getNextAlarmStreamUseCase: AlarmObserveUseCase,
) : CoroutineAction {
    init {
        scope.launch {
            // collectLatest cancels an update still in progress when a newer value arrives, so
            // only the latest next alarm is shown.
            bindVisibleNextAlarmFlow(
                getNextAlarmStreamUseCase.repository.nextOnAlarm,
                alarmRepository.isPreferredNextAlarmObservePerLoopEnabled
            ).collectLatest(this@NextAlarmNotificationChangeListener::applyVisibleNext)
        }
    }

    override suspend fun execute(snapshot: AlarmStateSnapshot) {
        // The preference is read at each call, so a disabled preference yields null and cancels
        // the notification even when the snapshot has a next alarm.
        val preferredNextAlarm = snapshot.next.takeIf { alarmRepository.isPreferredNextAlarmObservePerLoop() }
        applyVisibleNext(preferredNextAlarm)
    }

    /** Shows the notification for [preferredNextAlarm], or cancels it when there is none. */
    suspend fun applyVisibleNext(preferredNextAlarm: Alarm?) {
        if (preferredNextAlarm == null) {
            // A null alarm, whether none is upcoming or the preference is off, cancels the
            // notification under the same fixed id.
            notificationBuilder.alertController.cancel(ALARM_NEXT_NOTIFICATION_ID)
        } else {
            val entity = com.syrorel.shakeit.v7.data.mapper.AlarmEntityMapper.toEntity(preferredNextAlarm, context)
            // A failure to build or show is logged and swallowed, so it never cancels the
            // collector in init or breaks the caller's state-change handling.
            runCatching {
                val notification = notificationBuilder.build(entity)
                notificationBuilder.alertController.show(ALARM_NEXT_NOTIFICATION_ID, notification)
            }.onFailure { e ->
                AdErrorLogger.errorThrowable(e)
            }
        }
    }
}

/** Emits the next alarm while the preference is enabled, `null` otherwise. */
private fun bindVisibleNextAlarmFlow(
    nextAlarmFlow: Flow<Alarm?>,
    isEnabledFlow: Flow<Boolean>,
): Flow<Alarm?> =
    combine(
        nextAlarmFlow.distinctUntilChanged(),
        isEnabledFlow
    ) { nextAlarm, isPreferredNextAlarmObservePerLoopEnabled ->
        if (isPreferredNextAlarmObservePerLoopEnabled) {
            nextAlarm
        } else {
            // Mapping to null while disabled means the trailing distinctUntilChanged drops
            // repeated next-alarm changes until the preference is enabled again.
            null
        }
    }.distinctUntilChanged()
