/*
 * Wraps an upstream Flow so each collect call feeds it a fresh AlarmListFilterCollector around the
 * caller's collector and the enabled flag, sharing no state between collections.
 */
package com.syrorel.shakeit.domain.alarm.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// 상위 Flow를 AlarmListFilterCollector를 거쳐 수집하는 Flow (커스텀 flow-operator)
public final class AlarmFlowFilter implements Flow {
    public final Flow upstream;
    public final boolean enabled;

    public AlarmFlowFilter(Flow upstream, boolean enabled) {
        this.upstream = upstream;
        this.enabled = enabled;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        AlarmListFilterCollector alarmListFilterCollector = new AlarmListFilterCollector(collector, enabled);

        Object result = upstream.collect(alarmListFilterCollector, continuation);

        // A suspension marker goes back up unchanged; any other result means collection finished
        // and is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}
