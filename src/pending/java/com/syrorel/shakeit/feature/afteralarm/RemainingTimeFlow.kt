package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.feature.afteralarm.AlarmAction
import kotlinx.coroutines.flow.FlowCollector
import scheduler.AlarmTriggerCalculator

// Maps the next alarm to the time left until it rings, or to none when there is no alarm
internal class RemainingTimeFlow(
    private val downstream: FlowCollector<Any>,
    private val clock: AlarmTriggerCalculator
) : FlowCollector<AlarmAction?> {
    /**
     * A null alarm emits NoneAction and skips the time calculation.
     */
    override suspend fun emit(value: AlarmAction?) {
        val alarm = value ?: run {
            downstream.emit(NoneAction.instance)
            return
        }
        // The same instant is passed to the calculator and subtracted, so both use one clock
        // reading; a trigger in the past gives a negative remainder.
        val now = System.currentTimeMillis()
        val triggerTime = clock.calculateTriggerTime(alarm, now)
        val remainingTimeMillis = triggerTime - now

        downstream.emit(RemainingTime(remainingTimeMillis))
    }

}
