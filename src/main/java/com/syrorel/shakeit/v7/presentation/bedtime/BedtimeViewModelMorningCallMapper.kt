/*
 * Adapts a flow of nullable sleep schedules into nullable morning call info, converting each value
 * and forwarding it to the downstream collector. The view model's settings are passed along with
 * the alarm.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import com.facebook.imagepipeline.nativecode.b_2
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import kotlinx.coroutines.flow.FlowCollector
import alarm.SleepSchedule

// Maps each emitted schedule to morning call info before passing it downstream
class BedtimeViewModelMorningCallMapper(
    val downstream: FlowCollector<MorningCallInfo?>,
    val viewModel: BedtimeViewModel,
) : FlowCollector<SleepSchedule?> {
    /**
     * A null schedule is forwarded downstream as null, without any conversion.
     */
    override suspend fun emit(value: SleepSchedule?) {
        downstream.emit(
            value?.let {
                MorningCallInfo(
                    alarmEntity = b_2.P(it.alarm, viewModel.settings),
                    bedtimeInfo = b_2.N(it.bedtime),
                )
            },
        )
    }
}
