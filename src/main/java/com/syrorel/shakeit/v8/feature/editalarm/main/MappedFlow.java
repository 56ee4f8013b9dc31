/*
 * Adapts an upstream flow by wrapping the caller's collector in one of four collector classes,
 * chosen by kind, and then collecting the source through that wrapper. Values therefore pass from
 * source to wrapper to the caller's collector, and the wrapper decides what the caller sees. Kinds
 * 0, 1 and 2 use the home-button, level and home-button filter wrappers, and any other kind uses
 * NegatedBooleanCollector over a StateFlow.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedFlow implements Flow {
    public final int kind;

    public final Flow source;

    /**
     * The cast to Flow happens here, so a source that is not a flow fails at construction rather
     * than at collect.
     */
    public MappedFlow(Object source, int kind) {
        this.kind = kind;
        this.source = (Flow) source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
        case 0: {
        HomeButtonProtectSwitchCollector homeButtonProtectSwitchCollector = new HomeButtonProtectSwitchCollector(collector);
        Flow flow = source;
        Object object = flow.collect(homeButtonProtectSwitchCollector, continuation);
        // A suspended collection returns the COROUTINE_SUSPENDED marker so the coroutine machinery
        // can resume it later; any other result is turned into Unit. Every branch uses the same
        // pattern.
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return object;
    }
        case 1: {
        LevelUiStateCollector levelUiStateCollector = new LevelUiStateCollector(collector);
        Flow flow = source;
        Object object = flow.collect(levelUiStateCollector, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return object;
    }
        case 2: {
        Flow flow = source;
        HomeButtonProtectSwitchFilter homeButtonProtectSwitchFilter = new HomeButtonProtectSwitchFilter(collector);
        Object object = flow.collect(homeButtonProtectSwitchFilter, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
        default: {
        // This cast runs only on collect, so a kind of 3 or more paired with a plain Flow fails
        // with ClassCastException at that point, not when the object is built.
        StateFlow upstream = (StateFlow) source;
        Object object = upstream.collect(new NegatedBooleanCollector(collector), continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return object;
    }
    }
    }
}
