package com.syrorel.shakeit.alarm.runtime

import alarm.Alarm
import com.syrorel.shakeit.domain.alarm.service.AlarmOperations
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import alarm.request.AlarmDraft

/**
 * Alarm service that forwards to [AlarmOperations].
 *
 * @property service Low-level alarm operations.
 * @property scope Scope whose context the operations run in.
 */
class AlarmServiceImpl(
    private val service: AlarmOperations,
    private val scope: CoroutineScope,
) {
    /**
     * Helper to run all service functions on the IO dispatcher, within [scope]'s context
     * and without being cancelled.
     */
    private suspend fun <T> onIo(block: suspend () -> T): T =
        withContext(
            scope.coroutineContext + CoroutineDispatchers.io + NonCancellable
        ) {
            // Runs under NonCancellable, so cancelling the caller does not stop block part way;
            // the write finishes and the caller sees cancellation only after it returns. Elements
            // of scope's context are kept, while the dispatcher and Job given here override
            // scope's own, as later elements in a context sum win.
            block()
        }


    /**
     * Saves the draft on the IO dispatcher. Like every method here it cannot be cancelled once
     * started, so a save is never left half written.
     */
    suspend fun save(request: AlarmDraft) =
        onIo { service.save(request) }

    /**
     * Set an alarm on/off.
     *
     * @param id Alarm id.
     * @param on On/off flag.
     */
    suspend fun setOn(id: Int, on: Boolean) =
        onIo { service.setOn(id, on) }

    /**
     * Delete an alarm.
     *
     * @param id Alarm id.
     */
    suspend fun delete(id: Int) =
        onIo { service.delete(id) }

    /**
     * Reschedule an alarm.
     *
     * @param alarm Alarm to reschedule.
     */
    suspend fun reschedule(alarm: Alarm) =
        onIo { service.reschedule(alarm) }

    /**
     * Save the alarm that fired last.
     */
    suspend fun saveLastFired(alarmId: Int) =
        onIo { service.saveLastFired(alarmId) }

    /**
     * Set all alarms.
     */
    suspend fun setAllAlarms() =
        onIo { service.setAllAlarms() }

    /**
     * Reconcile alarms.
     */
    suspend fun refreshInactive() =
        onIo { service.reconcile() }

    /**
     * Notify change listeners of the current alarm state.
     *
     * This is main-safe and does not require the caller to use a specific dispatcher.
     */
    suspend fun publishCurrentState() =
        onIo { service.notifyChangeListeners() }
}
