/*
 * Flow that hands collection to an upstream flow, wrapping the downstream collector in one of
 * three collector types chosen by kind. collect passes back COROUTINE_SUSPENDED when the upstream
 * suspends, and otherwise returns Unit.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

public final class SwitchingFlow implements Flow {
    public final int kind;
    public final X0_2 upstream;

    public SwitchingFlow(X0_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kind 0 wraps the collector in ShakeitAnalytics, 1 in RemoteBypassCollector, and any
        // other value in MappingCollector. Each wrapper receives the same downstream collector.
        switch (this.kind) {
            case 0:
                Object result0 = this.upstream.collect(new ShakeitAnalytics(collector), continuation);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller's coroutine suspend. Any
                // other upstream result is replaced with Unit.
                return result0 == CoroutineSingletons.COROUTINE_SUSPENDED ? result0 : Unit.INSTANCE;
            case 1:
                Object result1 = this.upstream.collect(new RemoteBypassCollector(collector), continuation);
                return result1 == CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : Unit.INSTANCE;
            default:
                Object result2 = this.upstream.collect(new MappingCollector(collector), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
