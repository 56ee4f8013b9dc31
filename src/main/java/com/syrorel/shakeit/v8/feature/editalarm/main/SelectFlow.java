/*
 * Derives six views of one MutableStateFlow. On collect, it wraps the caller's collector in the
 * class selected by kind and collects the state flow through it. Kinds 0 to 4 map to the
 * SpecialString, SpecialBoolean, SetWrapping, MissionWrapping and BooleanWrapping collectors, and
 * every other kind uses FlagWrappingCollector. Because the source is a state flow, each new
 * collector first receives its current value, and collection never completes normally: it ends
 * only by cancellation or by an exception.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectFlow implements Flow {
    public final int kind;

    public final MutableStateFlow source;

    /**
     * No cast is needed because the parameter already requires a MutableStateFlow, and one source
     * can back several SelectFlow instances with different kinds.
     */
    public SelectFlow(MutableStateFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
        case 0: {
        MutableStateFlow flow = source;
        SpecialStringCollector specialStringCollector = new SpecialStringCollector(collector);
        Object object = flow.collect(specialStringCollector, continuation);
        // The suspension marker is passed through so the caller suspends; otherwise the branch
        // returns Unit, the shape that each case repeats.
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
        case 1: {
        MutableStateFlow flow = source;
        SpecialBooleanCollector specialBooleanCollector = new SpecialBooleanCollector(collector);
        Object object = flow.collect(specialBooleanCollector, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
        case 2: {
        MutableStateFlow flow = source;
        SetWrappingCollector setWrappingCollector = new SetWrappingCollector(collector);
        Object object = flow.collect(setWrappingCollector, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
        case 3: {
        MutableStateFlow flow = source;
        MissionWrappingCollector missionWrappingCollector = new MissionWrappingCollector(collector);
        Object object = flow.collect(missionWrappingCollector, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
        case 4: {
        MutableStateFlow flow = source;
        BooleanWrappingCollector booleanWrappingCollector = new BooleanWrappingCollector(collector);
        Object object = flow.collect(booleanWrappingCollector, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
        // Kind 5 lands here, and so does any negative or larger kind, so an out-of-range kind gets
        // FlagWrappingCollector.
        default: {
        MutableStateFlow flow = source;
        FlagWrappingCollector flagWrappingCollector = new FlagWrappingCollector(collector);
        Object object = flow.collect(flagWrappingCollector, continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
    }
    }
}
