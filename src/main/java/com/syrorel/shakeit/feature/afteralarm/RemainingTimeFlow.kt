package com.syrorel.shakeit.feature.afteralarm

import alarm.Alarm
import kotlinx.coroutines.flow.FlowCollector
import calculator.AlarmTriggerCalculator

// Maps the next alarm to the time left until it rings, or to none when there is no alarm
internal class RemainingTimeFlow(
    private val downstream: FlowCollector<Any>,
    private val clock: AlarmTriggerCalculator
) : FlowCollector<Alarm?> {
    /**
     * A null alarm emits NoneAction and skips the time calculation.
     */
    override suspend fun emit(value: Alarm?) {
        val alarm = value ?: run {
            downstream.emit(NoneAction.instance)
            return
        }
        // The same instant is passed to the calculator and subtracted, so both use one clock
        // reading; a trigger in the past gives a negative remainder.
        val now = System.currentTimeMillis()
        val triggerTime = clock.nextTriggerTime(alarm, now)
        val remainingTimeMillis = triggerTime - now

        downstream.emit(RemainingTime(remainingTimeMillis))
    }

}
