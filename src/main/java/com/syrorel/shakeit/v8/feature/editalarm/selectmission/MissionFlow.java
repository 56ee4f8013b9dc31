/*
 * Flow that collects source through a PermissionGrantedCollector wrapped around the downstream
 * collector. Values reach the caller only through that wrapper. It returns COROUTINE_SUSPENDED
 * while upstream is suspended and Unit once upstream completes.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MissionFlow implements Flow {
    public final Flow source;

    public MissionFlow(Flow source) {
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new PermissionGrantedCollector(collector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
